package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.platform.openUrlExternally

/**
 * Opens the page that the web content asks to show in full screen outside the component.
 */
internal class SeparateFullscreenDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.fullscreenLoadUrl

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val url = message.params["url"] ?: return
        controller.context()?.openUrlExternally(controller, url, null, null, "separateFullscreenAppNotFoundError", "fullscreenLoadUriSyntaxException")
    }
}
