/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the answer to a phone sign-in request. */
package com.google.android.gms.internal.firebase_auth_api;

public class d1_2 implements AuthResponse {
    public String a;
    public String b;
    public long c;
    public String d;
    public String e;
    public String q;
}
