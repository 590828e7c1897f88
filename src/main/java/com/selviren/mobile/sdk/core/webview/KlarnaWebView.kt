package com.selviren.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.Integration

/**
 * The web view that shows a component's web content, with scripts and DOM storage on.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class KlarnaWebView(context: Context, val integration: Integration) : WebView(context) {
    init {
        KlarnaMobileSDKCommon.register(context)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
