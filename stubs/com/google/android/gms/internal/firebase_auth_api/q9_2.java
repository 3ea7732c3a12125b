/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the ECIES settings of its bundled crypto; the callers only keep it. */
package com.google.android.gms.internal.firebase_auth_api;

public class q9_2 {
}
