/* Stand-in for Firebase Auth's backend error (firebase-auth is not served): the error code the service answered with. */
package authapi;

public class ApiException extends Exception {
    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }
}
