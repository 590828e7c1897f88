package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * A fragment that shows web pages: syncCookies writes what a page needs before it loads, and
 * addUseShippingDecoupleCookie is left to subclasses to add their own cookie.
 */
public class BaseWebViewfragment extends BaseFragment {

    public void syncCookies(Context context, String webUrl) {
    }

    public void addUseShippingDecoupleCookie(CookieManager cookieManager, String url) {
    }
}
