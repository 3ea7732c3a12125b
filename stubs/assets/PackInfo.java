/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): an asset pack's state within a session. */
package assets;

import java.util.List;

public class PackInfo {
    public final String packName;
    public final long version;
    public int status;
    public final long totalBytes;
    public final List<SliceFile> slices;
    public final String versionTag;

    public PackInfo(String packName, long version, int status, long totalBytes, List<SliceFile> slices, String versionTag) {
        this.packName = packName;
        this.version = version;
        this.status = status;
        this.totalBytes = totalBytes;
        this.slices = slices;
        this.versionTag = versionTag;
    }
}
