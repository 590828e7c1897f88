/*
 * Routes sign-in fragment clicks. Id 0 calls the static onSignInClick with the fragment, while any
 * other id calls onForgotPasswordClick directly on the fragment instance.
 */
package com.zalleren.android.business.signin;

import android.view.View;

public final class SignInChildClickListener implements View.OnClickListener {
    public final int id;
    public final SignInChildFragment fragment;

    public SignInChildClickListener(SignInChildFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            this.fragment.onForgotPasswordClick(view);
        } else {
            SignInChildFragment.onSignInClick(this.fragment, view);
        }
    }
}
