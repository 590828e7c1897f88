package com.zalleren.android.business.signin;

import android.view.View;

/**
 * The id chooses the action. Zero registers, and any nonzero id opens the privacy policy.
 */
public final class RegisterChildClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ RegisterChildFragment fragment;

    public /* synthetic */ RegisterChildClickListener(RegisterChildFragment registerChildFragment, int i) {
        this.id = i;
        this.fragment = registerChildFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.id != 0) {
            RegisterChildFragment.onPrivacyPolicyClick(this.fragment, view);
        } else {
            RegisterChildFragment.onRegisterClick(this.fragment, view);
        }
    }
}
