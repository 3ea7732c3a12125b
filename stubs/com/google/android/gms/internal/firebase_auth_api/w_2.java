/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a step that takes a phone number. */
package com.google.android.gms.internal.firebase_auth_api;

public interface w_2 {
    void zza(String phoneNumber);
}
