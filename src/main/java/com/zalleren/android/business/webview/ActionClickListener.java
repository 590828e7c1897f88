package com.zalleren.android.business.webview;

/**
 * A web page's deferred action, chosen by variant: 0 reloads the page, so that it shows what the
 * cookies synced after login allow.
 */
public final class ActionClickListener implements Runnable {
    private final QAWebViewActivity activity;
    private final int variant;

    public ActionClickListener(QAWebViewActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void run() {
        if (variant == 0 && activity.webView != null) {
            activity.webView.reload();
        }
    }
}
