/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): sign-in error codes and the errors made from them. */
package com.google.android.gms.internal.firebase_auth_api;

import account.FirebaseAuthException;

import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;
import com.google.firebase.FirebaseException;

/**
 * Looks up status codes in a table of only four error names and messages, far fewer than Firebase
 * Auth maps; any other code gives a plain FirebaseException and the name ERROR_INTERNAL_ERROR.
 */
public final class AuthErrors {
    /** Status code to (error name, message). */
    public static final SparseArray<Pair<String, String>> BY_CODE = new SparseArray<>();

    static {
        BY_CODE.put(FirebaseError.ERROR_EMAIL_ALREADY_IN_USE, Pair.create("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already used by another account."));
        BY_CODE.put(FirebaseError.ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL, Pair.create("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but other sign-in credentials."));
        BY_CODE.put(FirebaseError.ERROR_CREDENTIAL_ALREADY_IN_USE, Pair.create("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already linked to another account."));
        BY_CODE.put(17078, Pair.create("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "A second factor is needed to finish signing in."));
    }

    public static FirebaseException toException(Status status) {
        int code = status.getStatusCode();
        Pair<String, String> entry = BY_CODE.get(code);
        if (entry == null) {
            return new FirebaseException(message("An internal error has occurred.", status));
        }
        return new FirebaseAuthException(entry.first, message(entry.second, status));
    }

    public static String errorCode(int code) {
        Pair<String, String> entry = BY_CODE.get(code);
        return entry != null ? entry.first : "ERROR_INTERNAL_ERROR";
    }

    /** The message, with the status's own message after it when it has one. */
    public static String message(String message, Status status) {
        String detail = status.getStatusMessage();
        return detail == null || detail.isEmpty() ? message : message + " [ " + detail + " ]";
    }
}
