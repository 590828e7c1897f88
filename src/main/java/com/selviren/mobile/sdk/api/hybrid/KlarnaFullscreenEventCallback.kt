package com.selviren.mobile.sdk.api.hybrid

import android.webkit.WebView

/**
 * The merchant's part in showing a hybrid web view's content in full screen: each call gets the
 * merchant's web view and a completion to run once the merchant has done its part.
 */
interface KlarnaFullscreenEventCallback {
    fun willShowFullscreenContent(webView: WebView, completion: Runnable)

    fun didShowFullscreenContent(webView: WebView, completion: Runnable)

    fun willHideFullscreenContent(webView: WebView, completion: Runnable)

    fun didHideFullscreenContent(webView: WebView, completion: Runnable)
}
