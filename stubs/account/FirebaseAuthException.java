/* Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth is not served): a sign-in error with its code, and the resolution when a second factor is needed. */
package account;

import com.google.firebase.FirebaseException;

import mfa.FactorResolution;

public class FirebaseAuthException extends FirebaseException {
    public final String errorCode;
    public final FactorResolution resolution;

    public FirebaseAuthException(String errorCode, String message) {
        this(errorCode, message, null);
    }

    public FirebaseAuthException(String errorCode, String message, FactorResolution resolution) {
        super(message);
        this.errorCode = errorCode;
        this.resolution = resolution;
    }
}
