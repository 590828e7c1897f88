package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Scrolls the web view that asks for it to the focused field, at the "y" (CSS pixels) it gives.
 */
internal class FocusScrollingDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.focusScroll

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val webView = message.wrapper?.webView ?: return
        val y = message.params["y"]?.toFloatOrNull() ?: return
        webView.scrollTo(webView.scrollX, (y * webView.resources.displayMetrics.density).toInt())
    }
}
