package com.zalleren.android.business.signin;

import android.view.View;

/**
 * Ids 0, 1 and 2 are close, sign-in tab and register tab. Every other value means skip.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final int id;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity, int i) {
        this.id = i;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            SignInActivity.onCloseClick(this.activity, view);
        } else if (i == 1) {
            SignInActivity.onSignInTabClick(this.activity, view);
        } else if (i != 2) {
            SignInActivity.onSkipClick(this.activity, view);
        } else {
            SignInActivity.onRegisterTabClick(this.activity, view);
        }
    }
}
