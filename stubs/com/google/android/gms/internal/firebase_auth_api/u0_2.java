/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a sign-up request (token, email, password, unset fields). */
package com.google.android.gms.internal.firebase_auth_api;

public class u0_2 {
    public String a;
    public String c;
    public String d;
    public Object s = new l0_2();
}
