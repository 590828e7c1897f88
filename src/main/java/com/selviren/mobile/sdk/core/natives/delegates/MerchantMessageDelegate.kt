package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.webview.WebViewNativeHookListener

/**
 * Hands the messages that the web content addresses to the native side to [listener], when there
 * is one.
 */
internal class MerchantMessageDelegate(private val listener: WebViewNativeHookListener?) : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.actionToNative

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        listener?.onWebViewMessage(message)
    }
}
