/*
 * Order-detail web screen that sends any URL containing signin to the login screen and re-syncs
 * cookies when that login returns. Request code 7 links handleUrlOverride to onActivityResult, so
 * changing one without the other breaks the return path.
 */
package com.zalleren.android.business.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.zalleren.android.business.order.MyOrderDetailWebViewActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.util.AppUtil;

public class QAWebViewActivity extends MyOrderDetailWebViewActivity {
    private static final ILogger logger = LoggerFactory.getLogger("[QAWebViewActivity]");

    @Override
    public void onPageStartedHook(WebView webView, String url) {
    }

    @Override
    public boolean handleUrlOverride(WebView webView, String url) {
        logger.v("url = " + url);
        // Returning false lets the WebView load the URL itself; returning true stops the load
        // because login is shown instead.
        if (!url.contains("signin")) {
            return false;
        }
        AppUtil.jumpLoginForResult(this, "fromJupiterWeb", 7);
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the login request is handled, whatever the resultCode, so a cancelled login also
        // re-syncs cookies and schedules the delayed ActionClickListener 2000 ms later.
        if (requestCode == 7) {
            logSyncCookies(this, this.mLoadUrl);
            WebView webView = this.webView;
            if (webView != null) {
                webView.postDelayed(new ActionClickListener(this, 0), 2000);
            }
        }
    }

    @Override
    public void onTitleReceived(String title) {
        super.onTitleReceived(title);
        this.titleView.setText(title);
    }
}
