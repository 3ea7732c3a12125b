/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the source of the start-up value; without the service it has none. */
package com.google.android.gms.internal.firebase_auth_api;

public final class ValueSource {
    public static final ValueSource INSTANCE = new ValueSource();

    public DeferredValue value() {
        return () -> null;
    }
}
