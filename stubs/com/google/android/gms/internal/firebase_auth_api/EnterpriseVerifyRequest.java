/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a reCAPTCHA Enterprise verification request. */
package com.google.android.gms.internal.firebase_auth_api;

import authapi.AuthPayload;

public class EnterpriseVerifyRequest {
    public final AuthPayload payload;
    public final String idToken;
    public final String tenant;

    public EnterpriseVerifyRequest(AuthPayload payload, String idToken, String tenant) {
        this.payload = payload;
        this.idToken = idToken;
        this.tenant = tenant;
    }
}
