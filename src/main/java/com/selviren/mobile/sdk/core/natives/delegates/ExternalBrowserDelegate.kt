/*
 * Opens the "url" param with an ACTION_VIEW intent and tells the page whether the start succeeded;
 * one handler, no state.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import android.content.Intent
import android.net.Uri

/**
 * Opens a URL of the web content in the browser app.
 */
internal class ExternalBrowserDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.openExternalBrowser

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val url = message.params["url"]
        val context = controller.context()
        // runCatching turns any exception from startActivity, such as no app that handles the
        // intent, into "false"; NEW_TASK is added because the context may not be an Activity.
        val opened = url != null && context != null && runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.isSuccess
        controller.respond(message, WebViewMessageActions.openExternalBrowserResponse, mapOf("success" to opened.toString()))
    }
}
