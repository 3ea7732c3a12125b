/* Stand-in for a Play measurement internal class (its internals are not public API): whether uploads may follow each other at once. */
package upload;

public class UploadPolicy {
    public final boolean frequent;

    public UploadPolicy(boolean frequent) {
        this.frequent = frequent;
    }

    public boolean isFrequent() {
        return frequent;
    }
}
