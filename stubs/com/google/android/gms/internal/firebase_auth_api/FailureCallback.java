/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a step that is told the name of the error a request failed with. */
package com.google.android.gms.internal.firebase_auth_api;

public interface FailureCallback {
    void onFailure(String error);
}
