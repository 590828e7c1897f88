package com.selviren.mobile.sdk.core.webview

import android.webkit.WebView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * The web view that a message came from, held weakly.
 */
internal class WebViewWrapper(webView: WebView) {
    val webView: WebView? by WeakReferenceDelegate(webView)
}
