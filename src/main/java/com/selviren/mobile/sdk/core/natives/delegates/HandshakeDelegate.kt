/*
 * Replies to each handshake with two fields, the platform constant and the analytics session id,
 * without reading any incoming param.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.constants.androidPlatform

/**
 * Answers the web content's handshake with the native side's platform and the session id.
 */
internal class HandshakeDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.handshake

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        // When there is no analytics manager, sessionId falls back to an empty string, so the
        // field is still sent.
        controller.respond(
            message,
            WebViewMessageActions.handshakeResponse,
            mapOf("platform" to androidPlatform, "sessionId" to (controller.analyticsManager?.getSessionId() ?: ""))
        )
    }
}
