/* Stand-in for a Play measurement internal class (its internals are not public API): what the uploader's parts share. */
package upload;

public class AppRuntime {
    public final AppLogger logger = new AppLogger();

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
