/*
 * Handles two actions in one method. A test message gets back an availability name, and an open
 * message gets back whether opening succeeded. Both read the "url" param and the controller's
 * context, and both answer even when either is missing.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.Availability
import com.selviren.mobile.sdk.core.util.platform.UriUtils

/**
 * Tells the web content whether an app can open a URL, and opens it in that app.
 */
internal class ExternalAppDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.testExternalApp || message.action == WebViewMessageActions.openExternalApp

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val url = message.params["url"]
        val context = controller.context()
        if (message.action == WebViewMessageActions.testExternalApp) {
            // Without a URL or a context the answer is UNCERTAIN and UriUtils is not asked;
            // otherwise UriUtils decides the availability.
            val availability = if (url == null || context == null) Availability.UNCERTAIN else
                UriUtils.resolveAvailability(controller, context, url, null, "testExternalAppUriSyntaxException")
            controller.respond(message, WebViewMessageActions.testExternalAppResponse, mapOf("availability" to availability.name))
        } else {
            // Because of short-circuiting, openUri is called only when both the URL and the
            // context exist; any failure reaches the page as the string "false".
            val opened = url != null && context != null &&
                UriUtils.openUri(controller, context, url, null, null, "externalAppNotFound", "openExternalAppUriSyntaxException")
            controller.respond(message, WebViewMessageActions.openExternalAppResponse, mapOf("success" to opened.toString()))
        }
    }
}
