/*
 * Builder type for sign-in API clients; it takes a Context, a Looper, client settings, options and
 * connection callbacks.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder<com.google.android.gms.common.api.Api.Client, com.google.android.gms.common.api.Api.ApiOptions> {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings,
                        com.google.android.gms.common.api.Api.ApiOptions options,
                        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options must be SignInOptions; any other ApiOptions type throws ClassCastException
        // here.
        SignInOptions signInOptions = (SignInOptions) options;
        throw null;
    }
}
