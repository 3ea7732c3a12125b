/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the names of the fields a request leaves unset. */
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public class MissingFields {
    public final List<String> names = new ArrayList<>();
}
