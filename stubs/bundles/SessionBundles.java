/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): the keys of a session Bundle, and which status updates come too late. */
package bundles;

public final class SessionBundles {
    public static String packKey(String key, String packName) {
        return key + ":" + packName;
    }

    public static String chunkKey(String key, String packName, String sliceName) {
        return key + ":" + packName + ":" + sliceName;
    }

    /** Installed (4), cancelled (5) and removed (6) are final: any other status after them is stale. */
    public static boolean isStale(int currentStatus, int newStatus) {
        return (currentStatus == 4 || currentStatus == 5 || currentStatus == 6) && newStatus != currentStatus;
    }
}
