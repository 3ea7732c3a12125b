/*
 * Stand-in for several small internals of the Firebase and Play libraries that R8 merged into one
 * class (none is public or served): the messaging client's answer unwrapper, a sign-in request's
 * default state and listener list, and the wall clock of the measurement uploader.
 */
package core;

import android.os.Bundle;

import com.google.android.gms.internal.firebase_auth_api.l6_2;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class RoutedClickListener {
    /** Hands the answer of a resent request on as the result. */
    public static final SuccessContinuation<Bundle, Bundle> SUCCESS_HANDLER = Tasks::forResult;

    public static final p_2 DEFAULT_STATE = new p_2();

    public static final List<l6_2> listeners = new ArrayList<>();

    public static void attachListener(l6_2 settings) {
        synchronized (listeners) {
            listeners.add(settings);
        }
    }
}
