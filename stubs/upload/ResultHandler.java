/* Stand-in for a Play measurement internal class (its internals are not public API): a callback that yields a value. */
package upload;

public interface ResultHandler {
    Object get();
}
