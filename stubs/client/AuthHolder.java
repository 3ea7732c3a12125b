/* Stand-in for Firebase Auth's holder of its backend client (firebase-auth is not served). */
package client;

public class AuthHolder {
    public final Object client;

    public AuthHolder(Object client) {
        this.client = client;
    }
}
