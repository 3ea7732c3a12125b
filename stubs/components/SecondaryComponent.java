/* Stand-in for a part of an unidentified library that util.buffer.ExecutorFactory builds on (no served artifact is known to hold it): the second component the factory builds. */
package components;

public class SecondaryComponent {
}
