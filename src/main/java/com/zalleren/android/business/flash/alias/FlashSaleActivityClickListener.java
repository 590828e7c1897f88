/*
 * One click listener class serves five controls of the flash-sale screen. The mode fixed at
 * construction picks which static handler on the activity runs, and each handler receives the
 * stored activity plus the tapped view.
 */
package com.zalleren.android.business.flash.alias;

import android.view.View;

public final class FlashSaleActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final FlashSaleActivity activity;

    public FlashSaleActivityClickListener(FlashSaleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FlashSaleActivity.onCartIconClick(this.activity, view);
                return;
            case 1:
                FlashSaleActivity.onBackClick(this.activity, view);
                return;
            case 2:
                FlashSaleActivity.onSubscribeClick(this.activity, view);
                return;
            case 3:
                FlashSaleActivity.onCloseClick(this.activity, view);
                return;
            // Any mode outside 0 to 3, including 4, lands on the style button handler, so a new
            // control needs its own case above this one.
            default:
                FlashSaleActivity.onStyleButtonClick(this.activity, view);
                return;
        }
    }
}
