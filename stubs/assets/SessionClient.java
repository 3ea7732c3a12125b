/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): who is told when a session ends. */
package assets;

import java.util.List;

public interface SessionClient {
    void onInstalled(int sessionId, String packName);

    void onCancelled(int sessionId);

    void onRemoved(List<String> packNames);
}
