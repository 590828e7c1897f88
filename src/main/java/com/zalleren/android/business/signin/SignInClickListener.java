/*
 * Dispatches SignInActivity clicks by id: 0 closes, 1 selects the sign-in tab, 2 selects the
 * register tab, and every other id skips.
 */
package com.zalleren.android.business.signin;

import android.view.View;

public final class SignInClickListener implements View.OnClickListener {
    public final int id;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            SignInActivity.onCloseClick(this.activity, view);
        } else if (id == 1) {
            SignInActivity.onSignInTabClick(this.activity, view);
        } else if (id != 2) {
            SignInActivity.onSkipClick(this.activity, view);
        } else {
            SignInActivity.onRegisterTabClick(this.activity, view);
        }
    }
}
