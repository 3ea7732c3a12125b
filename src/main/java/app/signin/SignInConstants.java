package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
    /**
     * Shared builder for the sign-in API.
     */
    public static final SignInClientBuilder SIGN_IN_API = new SignInClientBuilder();

    static {
        new SignInClientFactory();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
