/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): one slice of an asset pack and its chunks. */
package assets;

import java.util.List;

public class SliceFile {
    public final String name;
    public final String uncompressedHash;
    public final long uncompressedSize;
    public final List<ChunkInfo> chunks;
    public final int compressionFormat;
    public final int patchFormat;

    public SliceFile(String name, String uncompressedHash, long uncompressedSize, List<ChunkInfo> chunks, int compressionFormat, int patchFormat) {
        this.name = name;
        this.uncompressedHash = uncompressedHash;
        this.uncompressedSize = uncompressedSize;
        this.chunks = chunks;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
