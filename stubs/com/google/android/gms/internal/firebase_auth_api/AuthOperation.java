/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): an operation on the sign-in service, with its app, result, error state (j) and request. */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseApp;

public class AuthOperation {
    public String operation;
    public FirebaseApp app;
    public Object result;
    public Object j;
    public SignInState request;

    /** The operation's name. */
    public String getOperation() {
        return operation;
    }
}
