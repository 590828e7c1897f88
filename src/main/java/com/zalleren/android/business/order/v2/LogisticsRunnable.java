/*
 * Runnable over a BaseActivityV2 that, for kind 0, casts it to LogisticsActivity and restores
 * float images, and otherwise casts it to OrderDetailActivityV2 and forwards a float image scroll.
 */
package com.zalleren.android.business.order.v2;

import com.zalleren.android.base.BaseActivityV2;

public final class LogisticsRunnable implements Runnable {
    public final int kind;
    /**
     * The constructor accepts any BaseActivityV2, but run casts it according to kind, so the
     * concrete class must match.
     */
    public final Object owner;

    public LogisticsRunnable(BaseActivityV2 baseActivityV2, int kind) {
        this.kind = kind;
        this.owner = baseActivityV2;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            LogisticsActivity.restoreFloatImages((LogisticsActivity) owner);
        } else {
            OrderDetailActivityV2.forwardFloatImageScroll((OrderDetailActivityV2) owner);
        }
    }
}
