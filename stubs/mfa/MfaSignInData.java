/* Stand-in for Firebase Auth's multi-factor sign-in data (firebase-auth is not served); the callers only cast to it. */
package mfa;

public class MfaSignInData {
}
