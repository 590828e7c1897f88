/*
 * Click listener that turns a flash-deal tap into navigation on the held layout: mode 0 calls the
 * plain flash-home route, and any other mode calls the route that also traces. Both pass the
 * stored tag and the tapped view.
 */
package com.zalleren.android.business.flash;

import android.view.View;

public final class FlashDealClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeFlashDealLayout layout;
    public final String tag;

    public FlashDealClickListener(HomeFlashDealLayout layout, String tag, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeFlashDealLayout.navigateToFlashHome(this.layout, this.tag, view);
                return;
            default:
                HomeFlashDealLayout.navigateToFlashHomeWithTrace(this.layout, this.tag, view);
                return;
        }
    }
}
