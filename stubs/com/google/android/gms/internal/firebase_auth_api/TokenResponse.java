/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a token the backend issued (refresh token, access token, lifetime, type). */
package com.google.android.gms.internal.firebase_auth_api;

public class TokenResponse implements AuthResponse {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public TokenResponse(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
