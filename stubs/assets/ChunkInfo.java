/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): one chunk of a slice, and whether an intent for it has arrived. */
package assets;

public class ChunkInfo {
    public boolean hasIntent;

    public ChunkInfo(boolean hasIntent) {
        this.hasIntent = hasIntent;
    }
}
