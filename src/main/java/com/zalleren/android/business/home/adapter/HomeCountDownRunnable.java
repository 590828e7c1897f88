/*
 * Shared deferred task carrying a target and two long values. Modes 0 and 1 treat the target as a
 * HomeCountDownLayout and pass current and total to the countdown updater of HomeAdapter or
 * HomeCollectionOneCard. Other modes treat it as a Facebook GraphRequest callback and report
 * progress through RequestProgress. The target's real type must match the mode, or the cast in run
 * throws.
 */
package com.zalleren.android.business.home.adapter;

import com.facebook.GraphRequest;
import com.facebook.RequestProgress;
import com.zalleren.android.business.home.main.floor.HomeCollectionOneCard;
import com.zalleren.android.business.home.widget.HomeCountDownLayout;

public final class HomeCountDownRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final long current;
    public final long total;

    public HomeCountDownRunnable(Object target, long current, long total, int mode) {
        this.mode = mode;
        this.target = target;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeAdapter.updateCountdown((HomeCountDownLayout) this.target, this.current, this.total);
                return;
            case 1:
                HomeCollectionOneCard.updateCountdown((HomeCountDownLayout) this.target, this.current, this.total);
                return;
            default:
                RequestProgress.reportProgress((GraphRequest.Callback) this.target, this.current, this.total);
                return;
        }
    }
}
