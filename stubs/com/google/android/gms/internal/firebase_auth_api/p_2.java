/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a request's starting state. */
package com.google.android.gms.internal.firebase_auth_api;

public class p_2 {
}
