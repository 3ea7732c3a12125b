/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a request for the sign-in methods of an account. */
package com.google.android.gms.internal.firebase_auth_api;

public class IdTokenRequest {
    public final String idToken;
    public final int kind;

    public IdTokenRequest(String idToken, int kind) {
        this.idToken = idToken;
        this.kind = kind;
    }
}
