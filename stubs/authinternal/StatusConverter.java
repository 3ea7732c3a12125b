/* Stand-in for Firebase Auth's backend-error parser (firebase-auth is not served): an error name to its Status. */
package authinternal;

import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.AuthErrors;
import com.google.firebase.FirebaseError;

public final class StatusConverter {
    /** A known error name gives its code and message; any other text is an internal error. */
    public static Status toStatus(String error) {
        for (int i = 0; i < AuthErrors.BY_CODE.size(); i++) {
            Pair<String, String> entry = AuthErrors.BY_CODE.valueAt(i);
            if (entry.first.equals("ERROR_" + error)) {
                return new Status(AuthErrors.BY_CODE.keyAt(i), entry.second);
            }
        }
        return new Status(FirebaseError.ERROR_INTERNAL_ERROR, error);
    }
}
