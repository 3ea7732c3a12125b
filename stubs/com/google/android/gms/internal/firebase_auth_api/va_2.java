/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the source of the start-up value; without the service it has none. */
package com.google.android.gms.internal.firebase_auth_api;

public final class va_2 {
    public static final va_2 b = new va_2();

    public sc a() {
        return () -> null;
    }
}
