/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): a sign-up request (token, email, password, unset fields). */
package com.google.android.gms.internal.firebase_auth_api;

public class SignUpRequest {
    public String idToken;
    public String email;
    public String password;
    public Object missingFields = new MissingFields();
}
