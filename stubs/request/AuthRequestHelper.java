/*
 * Stand-in for Firebase Auth's request runner (firebase-auth is not served). There is no sign-in
 * service here: each request fails at once with API_NOT_CONNECTED through its callback.
 */
package request;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.a1_2;
import com.google.android.gms.internal.firebase_auth_api.d_2;
import com.google.android.gms.internal.firebase_auth_api.p0_2;
import com.google.android.gms.internal.firebase_auth_api.r5_2;
import com.google.android.gms.internal.firebase_auth_api.w_2;

public class AuthRequestHelper {
    public void signInWithToken(p0_2 token, Object credential, String provider, String phoneNumber, Object request, d_2 callback, w_2 next) {
        callback.d(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }

    public static void handleRequest(AuthRequestHelper helper, a1_2 request, d_2 callback, r5_2 next) {
        callback.d(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No sign-in service"));
    }
}
