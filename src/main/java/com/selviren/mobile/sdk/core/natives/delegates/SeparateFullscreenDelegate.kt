/*
 * Handles four fullscreen actions against one web view: the components' web view when set,
 * otherwise a web view this delegate creates once and registers with the controller. The load
 * actions fill that view with a URL or with HTML; show moves it into a full-screen dialog and hide
 * dismisses the dialog. The dialog and the created view stay in fields across messages, so show
 * and hide pair up on the same instance.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.webkit.WebView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.InternalErrors
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.constants.nativeSource
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.webview.KlarnaWebView

/**
 * Shows content in full screen in a web view of its own, over the app: the express button's web
 * view, or one made for the component. It loads the URL or HTML it is given, and shows and hides.
 */
internal class SeparateFullscreenDelegate : NativeFunctionsDelegate {
    /**
     * Set by show and cleared by hide.
     */
    private var dialog: Dialog? = null
    /**
     * Created at most once and reused; used only when the components give no web view.
     */
    private var ownWebView: WebView? = null

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in ACTIONS

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val activity = controller.context() as? Activity
        // Creating a web view needs an Activity; the integration comes from the options, with
        // ExpressButton when there is none.
        val webView = controller.components?.webView?.get() ?: activity?.let { context ->
            ownWebView ?: KlarnaWebView(context, controller.optionsController?.integration ?: Integration.ExpressButton).also {
                ownWebView = it
                controller.addWebView(it, null)
            }
        }
        // Reached only when there is no components web view and no Activity; an internal error is
        // reported and the answer is failure.
        if (webView == null) {
            controller.sendAnalyticsEvent(controller.createErrorEvent(InternalErrors.failedToShowSeparateFullscreen, "No activity for ${message.action}"))
            respond(message, controller, false)
            return
        }
        when (message.action) {
            // The load actions send no answer and do nothing when their param is missing.
            WebViewMessageActions.fullscreenLoadUrl -> message.params["url"]?.let { webView.loadUrl(it) }
            // The HTML is loaded with no base URL, as text/html in UTF-8.
            WebViewMessageActions.fullscreenLoadHtml ->
                message.params["html"]?.let { webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
            WebViewMessageActions.fullscreenShow -> respond(message, controller, show(activity, webView))
            WebViewMessageActions.fullscreenHide -> {
                dialog?.dismiss()
                dialog = null
                respond(message, controller, true)
            }
        }
    }

    private fun show(activity: Activity?, webView: WebView): Boolean {
        // A dialog that is already showing counts as success, and the view is not moved again.
        if (dialog?.isShowing == true) return true
        // activity is null when the components' web view is used and the context is not an
        // Activity; then show fails.
        activity ?: return false
        (webView.parent as? ViewGroup)?.removeView(webView)
        dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(webView)
            show()
        }
        return true
    }

    private fun respond(message: WebViewMessage, controller: CommonSDKController, success: Boolean) {
        // Messages sent from the native source get no answer; any other gets the action string
        // with "Response" appended.
        if (message.sender != nativeSource) {
            controller.respond(message, "${message.action}Response", mapOf("success" to success.toString()))
        }
    }

    private companion object {
        val ACTIONS = setOf(
            WebViewMessageActions.fullscreenLoadUrl,
            WebViewMessageActions.fullscreenLoadHtml,
            WebViewMessageActions.fullscreenShow,
            WebViewMessageActions.fullscreenHide
        )
    }
}
