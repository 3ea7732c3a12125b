/* Stand-in for Firebase Auth's request payload (firebase-auth is not served); the callers only pass it on. */
package authapi;

public class AuthPayload {
}
