/*
 * Holds the ClientKey that identifies the sign-in API client; the static block runs once, when the
 * class is first initialized.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
    /**
     * Shared client key for the sign-in API.
     */
    public static final Api.ClientKey SIGN_IN_API = new Api.ClientKey();

    static {
        new SignInClientFactory();
        new Scope("profile");
        new Scope("email");
    }
}
