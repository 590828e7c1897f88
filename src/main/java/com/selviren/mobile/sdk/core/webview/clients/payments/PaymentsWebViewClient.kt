package com.selviren.mobile.sdk.core.webview.clients.payments

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.trackEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

internal class PaymentsWebViewClient(commonSDKController: CommonSDKController, private val paymentView: PaymentViewAbstraction) : BaseComponentWebViewClient(commonSDKController, paymentView.context) {

    private fun handleUrl(view: WebView?, url: String?): Boolean {
        val isValidHttpUrl = url?.startsWith("http://") == true || url?.startsWith("https://") == true
        if (isValidHttpUrl) {
            if (Patterns.WEB_URL.matcher(url).matches()) {
                try {
                    paymentView.context?.let { context ->
                        // Walk up the context wrappers until an activity is found
                        var currentContext: Context = context
                        var activity: Activity? = null
                        while (currentContext is ContextWrapper) {
                            if (currentContext is Activity) {
                                activity = currentContext
                                break
                            }
                            // Stops when a wrapper's base context is the wrapper itself, so the
                            // loop cannot spin forever.
                            if (currentContext == currentContext.baseContext) {
                                break
                            }
                            currentContext = currentContext.baseContext
                        }
                        if (activity != null) {
                            val didOpenCustomTabs = commonSDKController?.launchInternalBrowser(activity, url) ?: false
                            if (didOpenCustomTabs) {
                                return true
                            }
                        }
                    }
                } catch (exception: Throwable) {
                    logError("Failed to load custom tabs intent for url $url, exception: ${exception.message}")
                }
            }
            // Reached when the pattern fails, no Activity is found, or the launch returns false or
            // throws. Returning false lets the WebView load the URL itself.
            return false
        }
        if (url?.contains("file://") == true) {
            return false
        }
        trackEvent(
            createErrorEvent(
                "failedToVerifyUrlForInternalBrowser",
                "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
            )
                .withParam("paymentView" to paymentView.javaClass.name)
                .withParams(mapOf("url" to (url ?: "not-available")))
        )

        return handleFullscreenUrl(view, url)
    }

    /**
     * Both overloads share handleUrl, so old and new API levels treat URLs the same way.
     */
    @TargetApi(21)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        return handleUrl(view, url)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url)
    }

}
