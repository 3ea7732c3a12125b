/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the answer to an account update request. */
package com.google.android.gms.internal.firebase_auth_api;

public class AccountUpdateResponse implements AuthResponse {
}
