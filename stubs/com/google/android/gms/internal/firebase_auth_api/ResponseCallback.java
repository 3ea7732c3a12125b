/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the next step after a backend response. */
package com.google.android.gms.internal.firebase_auth_api;

public interface ResponseCallback {
    void onResponse(AuthResponse response);
}
