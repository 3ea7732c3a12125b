/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a deferred value. */
package com.google.android.gms.internal.firebase_auth_api;

public interface DeferredValue {
    Object get();
}
