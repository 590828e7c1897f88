/*
 * Answers a sandboxed-browser request by launching the controller's internal browser for the "url"
 * param and reporting whether it was shown.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import android.app.Activity

/**
 * Shows a URL of the web content in the sandboxed browser over the app.
 */
internal class SandboxInternalBrowserDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.showSandboxedInternalBrowser

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val url = message.params["url"]
        // Needs an Activity; with any other context or no URL nothing is launched and the page
        // gets "false" under the sandboxed response action.
        val activity = controller.context() as? Activity
        val shown = url != null && activity != null && controller.launchInternalBrowser(activity, url)
        controller.respond(message, WebViewMessageActions.showSandboxedInternalBrowserResponse, mapOf("success" to shown.toString()))
    }
}
