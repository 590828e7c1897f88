// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: its
// sign-in intent opens SignInHubActivity, which cancels.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;
    final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent carries no sign-in options, unlike Play services'.
     */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }
}
