/*
 * Forwards a click on a policy entry in SettingsFragmentV2 to one of two static handlers, passing
 * the fragment, the Polices object captured at construction and the clicked view; type 0 picks
 * bindEventLambda16Lambda15 and any other type picks bindEventLambda8Lambda7Lambda6.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

import com.zalleren.android.entity.Polices;

public final class PolicesClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragmentV2 fragment;
    public final Polices polices;

    public PolicesClickListener(SettingsFragmentV2 fragment, Polices polices, int type) {
        this.type = type;
        this.fragment = fragment;
        this.polices = polices;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingsFragmentV2.bindEventLambda16Lambda15(this.fragment, this.polices, view);
                return;
            default:
                SettingsFragmentV2.bindEventLambda8Lambda7Lambda6(this.fragment, this.polices, view);
                return;
        }
    }
}
