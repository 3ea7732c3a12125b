/*
 * Stand-in for Firebase Auth's request runner (firebase-auth is not served). There is no sign-in
 * service here: each request fails at once with API_NOT_CONNECTED through its callback.
 */
package request;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.AccountUpdateResponse;
import com.google.android.gms.internal.firebase_auth_api.CallbackHolder;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.internal.firebase_auth_api.ResponseCallback;
import com.google.android.gms.internal.firebase_auth_api.FailureCallback;

public class AuthRequestHelper {
    public void signInWithToken(TokenResponse token, Object credential, String provider, String phoneNumber, Object request, CallbackHolder callback, FailureCallback next) {
        callback.onFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }

    public static void handleRequest(AuthRequestHelper helper, AccountUpdateResponse response, CallbackHolder callback, ResponseCallback next) {
        callback.onFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }
}
