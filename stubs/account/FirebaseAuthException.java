/* Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth is not served): a sign-in error with its code. */
package account;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
