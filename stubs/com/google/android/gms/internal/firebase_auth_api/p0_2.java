/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a token the backend issued (access token, refresh token, lifetime, type). */
package com.google.android.gms.internal.firebase_auth_api;

public class p0_2 implements AuthResponse {
    public final String a;
    public final String b;
    public final Long c;
    public final String d;

    public p0_2(String a, String b, Long c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
