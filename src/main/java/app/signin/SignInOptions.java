/*
 * Option type for the sign-in API; SignInClientFactory casts its options to this type.
 */
package app.signin;

public final class SignInOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
