/*
 * Lets one listener class serve many settings rows in SettingsFragmentV2: each instance holds a
 * type code, and onClick forwards the fragment and the clicked view to the static handler mapped
 * to that code.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragmentV2 fragment;

    public SettingsClickListener(SettingsFragmentV2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 through 9 each map to one handler; for example, type 7 runs bindEventLambda29.
        // Any other code, such as 10 or -1, reaches bindEventLambda36 without an error, so a new
        // row needs its own case added before the default.
        switch (this.type) {
            case 0:
                SettingsFragmentV2.bindEventLambda12(this.fragment, view);
                return;
            case 1:
                SettingsFragmentV2.bindEventLambda11(this.fragment, view);
                return;
            case 2:
                SettingsFragmentV2.bindEventLambda19(this.fragment, view);
                return;
            case 3:
                SettingsFragmentV2.bindEventLambda20(this.fragment, view);
                return;
            case 4:
                SettingsFragmentV2.bindEventLambda21(this.fragment, view);
                return;
            case 5:
                SettingsFragmentV2.bindEventLambda23(this.fragment, view);
                return;
            case 6:
                SettingsFragmentV2.bindEventLambda24(this.fragment, view);
                return;
            case 7:
                SettingsFragmentV2.bindEventLambda29(this.fragment, view);
                return;
            case 8:
                SettingsFragmentV2.bindEventLambda32(this.fragment, view);
                return;
            case 9:
                SettingsFragmentV2.bindEventLambda33(this.fragment, view);
                return;
            default:
                SettingsFragmentV2.bindEventLambda36(this.fragment, view);
                return;
        }
    }
}
