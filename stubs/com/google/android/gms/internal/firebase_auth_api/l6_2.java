/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a request's settings. */
package com.google.android.gms.internal.firebase_auth_api;

public class l6_2 {
    public boolean enabled;

    /** Whether the request runs with its listener. */
    public boolean f() {
        return enabled;
    }
}
