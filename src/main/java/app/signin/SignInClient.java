/*
 * Sign-in client contract: an Api.Client that can also be disconnected and given a callbacks
 * object.
 */
package app.signin;

public interface SignInClient extends com.google.android.gms.common.api.Api.Client {
    void disconnect();
    void setCallbacks(com.google.android.gms.signin.internal.zae callbacks);
}
