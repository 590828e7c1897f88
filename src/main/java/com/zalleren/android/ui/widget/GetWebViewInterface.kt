package com.zalleren.android.ui.widget

import android.webkit.WebView

/**
 * A screen that holds a web view and hands it out.
 */
interface GetWebViewInterface {
    fun getWebView(): WebView?
}
