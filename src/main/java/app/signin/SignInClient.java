package app.signin;

/**
 * Sign-in client with disconnect and callback registration added.
 */
public interface SignInClient extends com.google.android.gms.common.api.a_2.e_2 {
    void disconnect();
    void setCallbacks(i4.f_2 callbacks);
}
