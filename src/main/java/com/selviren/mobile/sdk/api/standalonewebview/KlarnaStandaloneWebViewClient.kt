package com.selviren.mobile.sdk.api.standalonewebview

/**
 * The merchant's listener of a standalone web view's page loads; every method is optional.
 */
interface KlarnaStandaloneWebViewClient {
    fun onPageStarted(view: KlarnaStandaloneWebView, url: String?) {}

    fun onPageFinished(view: KlarnaStandaloneWebView, url: String?) {}

    fun onErrorOccurred(view: KlarnaStandaloneWebView, error: KlarnaStandaloneWebViewError) {}
}
