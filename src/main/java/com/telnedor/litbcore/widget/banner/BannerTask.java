/*
 * Runnable that lets one class run three EzBannerView jobs, chosen by kind when it runs.
 */
package com.telnedor.litbcore.widget.banner;

public final class BannerTask
        implements Runnable {
    public final int kind;
    public final EzBannerView banner;

    public BannerTask(EzBannerView banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final void run() {
        // 0 runs the loop task, 1 the scroll task, any other value the refresh task.
        switch (kind) {
            case 0:
                EzBannerView.runLoopTask(banner);
                return;
            case 1:
                EzBannerView.runScrollTask(banner);
                return;
            default:
                EzBannerView.runRefreshTask(banner);
                return;
        }
    }
}
