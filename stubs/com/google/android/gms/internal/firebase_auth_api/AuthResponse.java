/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a response from the sign-in backend. */
package com.google.android.gms.internal.firebase_auth_api;

public interface AuthResponse {
}
