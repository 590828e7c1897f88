/*
 * Routes clicks from two views of AddedSuccessfuActivity to its static handlers: kind 0 to
 * onFabTopClick and any other kind to onCartIconClick, each given the activity and the clicked
 * view.
 */
package com.zalleren.android.business.order.ui;

import android.view.View;

public final class AddedSuccessClickListener implements View.OnClickListener {
    public final int kind;
    public final AddedSuccessfuActivity activity;

    public AddedSuccessClickListener(AddedSuccessfuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(kind == 0) {
            AddedSuccessfuActivity.onFabTopClick(activity, v);
        } else {
            AddedSuccessfuActivity.onCartIconClick(activity, v);
        }
    }
}
