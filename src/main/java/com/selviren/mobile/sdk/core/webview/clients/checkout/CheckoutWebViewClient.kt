package com.selviren.mobile.sdk.core.webview.clients.checkout

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

/**
 * A [WebViewClient] for the Klarna checkout that handles events from the underlying web
 * content to handle navigation and screen drawing.
 *
 * Don't use this class for any WebView other than a checkout. This class is closely
 * coupled with SDK's [KlarnaCheckoutView] that control the WebView.
 *
 * @param checkoutView The [KlarnaCheckoutView] to get the [Context]
 */
internal class CheckoutWebViewClient(
    commonSDKController: CommonSDKController,
    checkoutView: KlarnaCheckoutView
) : BaseComponentWebViewClient(commonSDKController, checkoutView.context) {

    /**
     * A [KlarnaCheckoutView] property, held by a weak reference.
     */
    private val checkoutView: KlarnaCheckoutView? by WeakReferenceDelegate(checkoutView)

    /**
     * Handle the url that was loaded from the WebView. The url can be:
     * 1. Fullscreen url
     * 2. Custom tab url
     *
     */
    private fun handleCustomTabUrl(
        view: WebView?,
        url: String?,
    ): Boolean {
        // Only http and https urls are considered for the internal browser.
        return if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
            // A url with the right scheme that fails Patterns.WEB_URL is not handled, and it is
            // not sent to the fullscreen fallback either.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                try {
                    val checkoutView = checkoutView
                    // The view is held weakly. If it has been collected, there is no context and
                    // the url is left unhandled.
                    val context = checkoutView?.context
                    if (context != null) {
                        // look for the host activity through the wrapped contexts
                        var currentContext: Context = context
                        var activity: Activity? = null
                        while (currentContext is ContextWrapper) {
                            if (currentContext is Activity) {
                                activity = currentContext
                                break
                            }
                            // Stops on a wrapper that wraps itself, which would otherwise loop
                            // forever.
                            if (currentContext == currentContext.baseContext) {
                                break
                            }
                            currentContext = currentContext.baseContext
                        }
                        if (activity != null) {
                            // Handled only when the controller is still alive and reports that it
                            // launched the internal browser.
                            commonSDKController?.launchInternalBrowser(activity, url) == true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } catch (ex: Throwable) {
                    // Any failure while launching is logged and reported as not handled, so the
                    // WebView loads the url itself.
                    logError("Failed to load custom tabs intent for url $url, exception: $ex")
                    false
                }
            } else {
                false
            }
        } else if (url?.contains("file://") == true) {
            return false
        } else {
            // Not a url that we want to show in a custom tab
            sendEvent(
                createErrorEvent(
                    "failedToVerifyUrlForInternalBrowser",
                    "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
                )
                    .addComponentData(checkoutView)
                    .addAnalyticsProperties(
                        mapOf("url" to (url ?: "not-available"))
                    )
            )
            // Any other scheme, or a null url, is reported and then passed to the fullscreen
            // handling, which tries an external app first.
            handleFullscreenUrl(view, url)
        }
    }

    /**
     * Hook point to allow handling of fullscreen url.
     *
     * @param view    The webView.
     * @param request [WebResourceRequest] with request data
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return handleCustomTabUrl(view, url)
    }

    /**
     * Hook point to allow handling of fullscreen url.
     *
     * @param view The webView.
     * @param url  the url that was loaded/clicked inside the WebView
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleCustomTabUrl(view, url)
    }
}
