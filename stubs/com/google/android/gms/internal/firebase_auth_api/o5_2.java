/* Stand-in for a Firebase Auth internal class (firebase-auth is not served); the callers only pass it on. */
package com.google.android.gms.internal.firebase_auth_api;

public class o5_2 {
}
