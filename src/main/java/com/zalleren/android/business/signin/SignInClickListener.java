package com.zalleren.android.business.signin;

import android.view.View;

/**
 * Ids 0, 1 and 2 are close, sign-in tab and register tab. Every other value means skip.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ SignInActivity activity;

    public /* synthetic */ SignInClickListener(SignInActivity signInActivity, int i) {
        this.id = i;
        this.activity = signInActivity;
    }

    @Override // android.view.View.OnClickListener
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
