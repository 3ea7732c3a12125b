/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): an operation on the sign-in service, with its app (c), result (d), error state (j) and request (k). */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseApp;

public class t_2 {
    public String operation;
    public FirebaseApp c;
    public Object d;
    public Object j;
    public jh k;

    /** The operation's name. */
    public String a() {
        return operation;
    }
}
