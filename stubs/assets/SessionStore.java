/* Stand-in for a Play Asset Delivery internal class (asset-delivery is not served): the sessions by id, the client to tell, and the thread their work runs on. */
package assets;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

public class SessionStore {
    public static final SessionLog logger = new SessionLog();

    public final Map<Integer, SessionEntry> sessions = new HashMap<>();
    public final Provider<SessionClient> clientProvider;
    public final PackHandler handler;

    public SessionStore(Provider<SessionClient> clientProvider, Looper looper) {
        this.clientProvider = clientProvider;
        this.handler = new PackHandler(looper);
    }

    public SessionEntry getSession(int sessionId) {
        SessionEntry entry = sessions.get(sessionId);
        if (entry == null) {
            throw new IllegalStateException("No session " + sessionId);
        }
        return entry;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /** A session's Bundle names its pack first in "pack_names". */
    public static String getPackName(Bundle data) {
        ArrayList<String> names = data.getStringArrayList("pack_names");
        if (names == null || names.isEmpty()) {
            throw new IllegalArgumentException("Session without a pack");
        }
        return names.get(0);
    }

    public static final class SessionLog {
        public void log(String format, Object[] args) {
            Log.i("AssetPackSessions", String.format(Locale.US, format, args));
        }
    }

    /** Runs session work; work posted with a pack's name as token is cancelled by that name. */
    public static final class PackHandler extends Handler {
        public PackHandler(Looper looper) {
            super(looper);
        }

        public void cancel(String packName) {
            removeCallbacksAndMessages(packName);
        }
    }
}
