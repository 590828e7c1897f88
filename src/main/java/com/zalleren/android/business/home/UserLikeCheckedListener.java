/*
 * Check-state listener for a single like entry. It remembers the activity, the UserLikeBean and a
 * related view. On each toggle it forwards them, with the button and the new checked state, to the
 * shopping handler for mode 0 or the interest handler otherwise.
 */
package com.zalleren.android.business.home;

import android.view.View;
import android.widget.CompoundButton;

public final class UserLikeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final UserLikesActivity activity;
    public final UserLikeBean bean;
    public final View view;

    public UserLikeCheckedListener(UserLikesActivity activity, UserLikeBean bean, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                UserLikesActivity.onShoppingChecked(this.activity, this.bean, this.view, buttonView, isChecked);
                return;
            default:
                UserLikesActivity.onInterestChecked(this.activity, this.bean, this.view, buttonView, isChecked);
                return;
        }
    }
}
