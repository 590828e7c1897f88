/*
 * Forwards clicks from RegisterChildFragment views: id 0 runs onRegisterClick and any other id
 * runs onPrivacyPolicyClick. Both static handlers receive the fragment and the clicked view.
 */
package com.zalleren.android.business.signin;

import android.view.View;

public final class RegisterChildClickListener implements View.OnClickListener {
    public final int id;
    public final RegisterChildFragment fragment;

    public RegisterChildClickListener(RegisterChildFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            RegisterChildFragment.onPrivacyPolicyClick(this.fragment, view);
        } else {
            RegisterChildFragment.onRegisterClick(this.fragment, view);
        }
    }
}
