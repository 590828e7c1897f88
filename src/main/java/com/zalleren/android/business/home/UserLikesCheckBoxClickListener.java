/*
 * Lets a surrounding view stand in for its CheckBox. Whatever the mode, a click on the view calls
 * performClick on the stored box, which toggles it and runs the box's own listeners.
 */
package com.zalleren.android.business.home;

import android.view.View;
import android.widget.CheckBox;

public final class UserLikesCheckBoxClickListener implements View.OnClickListener {

    public final int mode;
    public final CheckBox checkBox;

    public UserLikesCheckBoxClickListener(CheckBox checkBox, int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.checkBox.performClick();
                return;
            default:
                this.checkBox.performClick();
                return;
        }
    }
}
