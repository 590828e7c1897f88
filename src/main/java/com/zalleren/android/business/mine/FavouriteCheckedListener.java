/*
 * Routes a CompoundButton's checked-state change to one of two static FavouriteBActivity handlers,
 * passing the held activity, the button and its new state.
 */
package com.zalleren.android.business.mine;

import android.widget.CompoundButton;

public final class FavouriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final FavouriteBActivity activity;

    public FavouriteCheckedListener(FavouriteBActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 0 selects onSelectAllToggled; any other value, not just 1, selects
        // onSelectAllCheckedChanged.
        if(kind == 0) {
            FavouriteBActivity.onSelectAllToggled(activity, button, isChecked);
        } else {
            FavouriteBActivity.onSelectAllCheckedChanged(activity, button, isChecked);
        }
    }
}
