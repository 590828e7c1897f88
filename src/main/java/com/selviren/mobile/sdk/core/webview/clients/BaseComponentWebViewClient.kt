package com.selviren.mobile.sdk.core.webview.clients

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.openUrlExternally

/**
 * A base [WebViewClient] for the SDK components that handles events from the underlying web
 * content to handle navigation and screen drawing.
 *
 * Don't use this class for any WebView other than an SDK component. This class is closely
 * coupled with SDK's [CommonSDKController] that control the WebView.
 */
internal abstract class BaseComponentWebViewClient internal constructor(
        commonSDKController: CommonSDKController,
        context: Context
) : CardScanningWebViewClient(commonSDKController, context) {

    /**
     * A [CommonSDKController] property, held by a weak reference.
     */
    internal val commonSDKController: CommonSDKController? by WeakReferenceDelegate(commonSDKController)

    /**
     * Hook point to allow handling of navigation.
     *
     * @param view    The webView.
     * @param request [WebResourceRequest] with request data
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    abstract override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean

    /**
     * Opens the url externally or, failing that, through the [CommonSDKController] from the host activity.
     * Sends an error event if neither works.
     *
     * @param webView the [WebView] instance that loaded the URL.
     * @param url     the url to open
     * @return true if the url was handled
     */
    internal fun handleFullscreenUrl(webView: WebView?, url: String?): Boolean {
        if (url != null) {
            // Opening externally comes first. The host-activity lookup and the internal browser
            // are only a fallback when no external handler accepts the url.
            if (context.openUrlExternally(this, url, null, webView, "externalActivityNotFound",
                    "fullscreenLoadUriSyntaxException")) {
                return true
            }
            // look for the host activity through the wrapped contexts
            var currentContext: Context = context
            var activity: Activity? = null
            // Walks down the ContextWrapper chain until an Activity is found. A plain Context that
            // is not a wrapper ends the walk with no activity.
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    activity = currentContext
                    break
                }
                // A wrapper whose base context is itself would loop forever, so the walk stops
                // there.
                if (currentContext == currentContext.baseContext) {
                    break
                }
                currentContext = currentContext.baseContext
            }
            // A missing activity or a controller that has already been collected both count as not
            // handled. Control then falls through to the error event.
            if (activity != null && commonSDKController?.launchInternalBrowser(activity, url) == true) {
                return true
            }
        }
        // Reached for a null url and for every url that no handler accepted, so each failure is
        // reported exactly once.
        sendEvent(createErrorEvent(
            "failedToResolveFullscreenUrl",
            "Failed to resolve $url when overriding fullscreen url loading"
        ))
        return false
    }

    /**
     * Hook point to allow handling of navigation.
     *
     * @param view The webView.
     * @param url  The URL of the page being navigated to.
     */
    abstract override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    /**
     * Post page load lifecycle event callback with respect to the SdkComponentViewModel.
     *
     * @param view The [WebView] that is initiating the callback.
     * @param url  The url of the page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The controller is held weakly, so this notification is skipped once the controller has
        // been garbage collected.
        commonSDKController?.onPageFinished(view!!)
    }

    /**
     * Passes the request to the debug manager before the default handling.
     *
     * @param view    The [WebView] that is initiating the callback.
     * @param request The request being made.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Request data is collected before the default handling and does not change the returned
        // response.
        debugManager?.collectRequestData(request)
        return super.shouldInterceptRequest(view, request)
    }

}
