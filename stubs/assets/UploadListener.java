/* Stand-in for a Play measurement internal interface (its internals are not public): told how an upload went. */
package assets;

import java.util.Map;

public interface UploadListener {
    void onUploadResponse(String path, int code, Throwable throwable, byte[] data, Map map);
}
