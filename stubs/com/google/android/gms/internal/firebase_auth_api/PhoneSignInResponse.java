/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the answer to a phone sign-in request. */
package com.google.android.gms.internal.firebase_auth_api;

public class PhoneSignInResponse implements AuthResponse {
    public String accessToken;
    public String refreshToken;
    public long expiresIn;
    public String d;
    public String temporaryProof;
    public String phoneNumber;
}
