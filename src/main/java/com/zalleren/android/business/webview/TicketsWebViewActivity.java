/*
 * Support-ticket web screen that retitles itself per page and can close itself when navigation
 * reaches an order URL. handleIntent reads a close flag and a ticket id from the Intent, and
 * handleUrlOverride uses both. While the defaults hold (flag false, id -1000), no URL is
 * intercepted.
 */
package com.zalleren.android.business.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalleren.android.R;
import com.zalleren.android.business.order.MyOrderDetailWebViewActivity;
import com.zalleren.android.business.order.OrderTrackHelper;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.util.FileUtil;

public class TicketsWebViewActivity extends MyOrderDetailWebViewActivity {
    private static final ILogger logger = LoggerFactory.getLogger("[TicketsWebView]");
    private boolean mSetResultAndFinish = false;
    private int ticketId = -1000;

    @Override
    public void onPageStartedHook(WebView webView, String url) {
        // The detail check is a substring match and wins. The list check needs the URL to end
        // exactly with /ticket/list, so a list URL that has a query string sets no title.
        if (url.contains("/ticket/detail/")) {
            this.titleView.setText(R.string.TicketDetail);
        } else if (url.endsWith("/ticket/list")) {
            this.titleView.setText(R.string.customer_service);
            // Stores the current time, in milliseconds as a string, each time the list page
            // starts.
            FileUtil.saveString("pref_last_refresh_customer_service", String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public boolean handleUrlOverride(WebView webView, String url) {
        logger.v("url = " + url);
        // Both conditions are needed. Without the flag, an /order URL loads normally. With it, the
        // caller gets RESULT_OK, and ticket id 1 also fires a tracking call.
        if (!url.contains("/order") || !this.mSetResultAndFinish) {
            return false;
        }
        setResult(RESULT_OK);
        if (this.ticketId == 1) {
            OrderTrackHelper.INSTANCE.getOrderDetail().cspSubmitClickFeatureATrack();
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.mSetResultAndFinish = intent.getBooleanExtra("extra_key_setresult_finish", false);
        this.ticketId = intent.getIntExtra("ticket_id", -1000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
