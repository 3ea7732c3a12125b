/* Stand-in for a Firebase Auth internal class (firebase-auth is not served): the callback that receives a failed sign-in. */
package com.google.android.gms.internal.firebase_auth_api;

import account.PhoneCredential;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface SignInCallback {
    void onFailure(Status status, PhoneCredential credential) throws RemoteException;
}
