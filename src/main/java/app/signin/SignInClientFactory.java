package app.signin;

import android.content.Context;
import android.os.Looper;

/**
 * Factory for sign-in clients. It receives the options as SignInOptions.
 */
public final class SignInClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, p3.c clientSettings,
                        com.google.android.gms.common.api.a_2.c options,
                        com.google.android.gms.common.api.d_2.a_2 apiOptions,
                        com.google.android.gms.common.api.d_2.b_2 callback) {
        SignInOptions signInOptions = (SignInOptions) options;
        throw null;
    }
}
