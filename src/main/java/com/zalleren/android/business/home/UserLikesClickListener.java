/*
 * Click listener for the likes screen's actions: mode 0 runs the skip handler and any other mode
 * the confirm handler. Each is a static method given the stored activity and the tapped view.
 */
package com.zalleren.android.business.home;

import android.view.View;

public final class UserLikesClickListener implements View.OnClickListener {

    public final int mode;
    public final UserLikesActivity activity;

    public UserLikesClickListener(UserLikesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UserLikesActivity.skipClick(this.activity, view);
                return;
            default:
                UserLikesActivity.onConfirmClick(this.activity, view);
                return;
        }
    }
}
