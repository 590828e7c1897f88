/*
 * Web view activity that, once the inherited web view reports ready, adds a fixed Referer entry to
 * the inherited extraHeaders map.
 */
package com.zalleren.android.business.order;

import com.zalleren.android.business.webview.LitbWebViewActivity;

public class Order17TrackWebViewActivity extends LitbWebViewActivity {

    @Override
    public void onWebViewReady() {
        extraHeaders.put("Referer", "http://shop.example");
    }
}
