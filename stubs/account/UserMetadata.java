/* Stand-in for Firebase Auth's user metadata (firebase-auth is not served); the callers only cast to it. */
package account;

public class UserMetadata {
}
