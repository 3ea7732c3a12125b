/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): one download session. */
package assets;

public class SessionEntry {
    public final int sessionId;
    public final int appVersionCode;
    public final PackInfo packInfo;

    public SessionEntry(int sessionId, int appVersionCode, PackInfo packInfo) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.packInfo = packInfo;
    }
}
