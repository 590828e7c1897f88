// Stand-in for Play services' com.google.android.gms.auth.api.identity.SignInClient (a sign-in
// service, not rebuilt): there are no Google accounts here, so One Tap finds no credential and
// fails as cancelled (16).
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    SignInClient() {
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(new Status(CommonStatusCodes.CANCELED, "The sign-in was cancelled."));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
