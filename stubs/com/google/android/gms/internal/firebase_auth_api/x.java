/*
 * Stand-in for Firebase Auth's backend client (firebase-auth is not served). There is no sign-in
 * service here: each request fails at once with API_NOT_CONNECTED through its callback.
 */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class x {
    public void b(g0_2 request, VerifyCallback callback) {
        callback.completer.onFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }

    public void d(i0_2 request, l6_2 callback) {
        callback.completer.onFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }
}
