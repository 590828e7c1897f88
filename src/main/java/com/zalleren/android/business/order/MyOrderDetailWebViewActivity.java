package com.zalleren.android.business.order;

import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;

/**
 * Web page of the signed-in user's own records (questions, tickets): the session's cookies go
 * with every page it loads.
 */
public class MyOrderDetailWebViewActivity extends WebViewCookiesBaseActivity {
}
