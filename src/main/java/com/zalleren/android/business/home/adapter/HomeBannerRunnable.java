/*
 * Deferred banner height update. run hands the stored EzBannerView and height to the home
 * adapter's applyBannerHeight for mode 0, or to HomeAutoPlayRatioBannerCard's version otherwise,
 * so the height is fixed when the task is created.
 */
package com.zalleren.android.business.home.adapter;

import com.telnedor.litbcore.widget.banner.EzBannerView;
import com.zalleren.android.business.home.main.floor.HomeAutoPlayRatioBannerCard;

public final class HomeBannerRunnable implements Runnable {

    public final int mode;
    public final EzBannerView banner;
    public final int height;

    public HomeBannerRunnable(EzBannerView banner, int height, int mode) {
        this.mode = mode;
        this.banner = banner;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeAdapter.applyBannerHeight(this.banner, this.height);
                return;
            default:
                HomeAutoPlayRatioBannerCard.applyBannerHeight(this.banner, this.height);
                return;
        }
    }
}
