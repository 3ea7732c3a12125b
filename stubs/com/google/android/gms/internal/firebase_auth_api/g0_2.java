/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a reCAPTCHA Enterprise verification request. */
package com.google.android.gms.internal.firebase_auth_api;

import authapi.AuthPayload;

public class g0_2 {
    public final AuthPayload payload;
    public final String idToken;
    public final String tenant;

    public g0_2(AuthPayload payload, String idToken, String tenant) {
        this.payload = payload;
        this.idToken = idToken;
        this.tenant = tenant;
    }
}
