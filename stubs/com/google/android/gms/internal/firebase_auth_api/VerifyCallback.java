/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the callback of a verification request. */
package com.google.android.gms.internal.firebase_auth_api;

import client.AuthHolder;

public class VerifyCallback {
    public final AuthHolder holder;
    public final CallbackHolder completer;
    public final int kind;

    public VerifyCallback(AuthHolder holder, CallbackHolder completer, int kind) {
        this.holder = holder;
        this.completer = completer;
        this.kind = kind;
    }
}
