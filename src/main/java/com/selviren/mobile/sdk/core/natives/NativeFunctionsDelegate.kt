package com.selviren.mobile.sdk.core.natives

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Handles the messages of some actions that a component's web content sends to the native side.
 */
internal interface NativeFunctionsDelegate {
    fun canHandleMessage(message: WebViewMessage): Boolean

    fun handleMessage(message: WebViewMessage, controller: CommonSDKController)
}
