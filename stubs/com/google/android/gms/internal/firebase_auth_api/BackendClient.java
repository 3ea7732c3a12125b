/*
 * Stand-in for Firebase Auth's backend client (firebase-auth is not served). There is no sign-in
 * service here: each request fails at once with API_NOT_CONNECTED through its callback.
 */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class BackendClient {
    public void verify(EnterpriseVerifyRequest request, VerifyCallback callback) {
        callback.completer.onFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }

    public void send(IdTokenRequest request, l6_2 callback) {
        callback.completer.onFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }
}
