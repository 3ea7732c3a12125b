/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a pending request's callback and logger. */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public class CallbackHolder {
    public Object callback;
    public Object logger;

    /** Hands a failure to the callback. */
    public void onFailure(Status status) {
        try {
            ((SignInCallback) callback).onFailure(status, null);
        } catch (RemoteException ex) {
            ((Logger) logger).e("RemoteException when sending failure result.", ex);
        }
    }
}
