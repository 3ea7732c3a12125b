/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the state of one sign-in request. */
package com.google.android.gms.internal.firebase_auth_api;

public class SignInState {
    public Object b;
    public Object c;
    public Object d;
}
