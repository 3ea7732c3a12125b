/* Stand-in for a part of an unidentified library that R8 merged into util.buffer.ExecutorFactory (no served artifact is known to hold it): the first component the factory builds. */
package components;

public class PrimaryComponent {
}
