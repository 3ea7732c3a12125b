/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a pending request's callback (a) and logger (b). */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public class d_2 {
    public Object a;
    public Object b;

    /** Hands a failure to the callback. */
    public void d(Status status) {
        try {
            ((c) a).e(status, null);
        } catch (RemoteException ex) {
            ((Logger) b).e("RemoteException when sending failure result.", ex);
        }
    }
}
