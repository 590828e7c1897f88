package com.zalleren.android.business.webview;

/**
 * A web page's deferred action, chosen by variant: 0 loads the page again (reloadWebPage), so
 * that it shows what the cookies synced after login allow.
 */
public final class ActionClickListener implements Runnable {
    private final LitbWebViewActivity activity;
    private final int variant;

    public ActionClickListener(LitbWebViewActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void run() {
        if (variant == 0) {
            activity.reloadWebPage();
        }
    }
}
