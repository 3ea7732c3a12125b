/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): tells the client that a session reached its final status. */
package work;

import assets.PackInfo;
import assets.SessionClient;
import assets.SessionStore;

import java.util.Collections;

public class FinalStatusNotifier implements Runnable {
    public final SessionStore store;
    public final int sessionId;

    public FinalStatusNotifier(SessionStore store, int sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        PackInfo pack = store.getSession(sessionId).packInfo;
        SessionClient client = store.clientProvider.get();
        if (pack.status == 4) {
            client.onInstalled(sessionId, pack.packName);
        } else if (pack.status == 5) {
            client.onCancelled(sessionId);
        } else if (pack.status == 6) {
            client.onRemoved(Collections.singletonList(pack.packName));
        }
    }
}
