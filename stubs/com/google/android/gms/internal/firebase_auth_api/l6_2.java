/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a request's settings, or the callback of a sign-up request. */
package com.google.android.gms.internal.firebase_auth_api;

import app.auth.RecaptchaCallWrapper;

import client.AuthHolder;

public class l6_2 {
    public boolean enabled;
    public final AuthHolder holder;
    public final CallbackHolder completer;
    public final RecaptchaCallWrapper wrapper;
    public final TokenResponse token;
    public final SignUpRequest request;

    public l6_2(AuthHolder holder, CallbackHolder completer, RecaptchaCallWrapper wrapper, TokenResponse token, SignUpRequest request) {
        this.holder = holder;
        this.completer = completer;
        this.wrapper = wrapper;
        this.token = token;
        this.request = request;
    }

    /** Whether the request runs with its listener. */
    public boolean isEnabled() {
        return enabled;
    }
}
