/* Stand-in for a part of an unidentified library that util.buffer.ExecutorFactory builds on (no served artifact is known to hold it): a measuring callback; the callers only pass it. */
package callbacks;

public interface Callback {
}
