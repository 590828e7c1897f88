/*
 * Runs a checkout view as the root of its object tree. It owns the managers, places one
 * KlarnaWebView filling the view, and routes the merchant's calls through CommonSDKController.
 * setSnippet loads the checkout HTML into the web view, while suspend and resume send messages to
 * the page. Each of these three also logs an analytics event through this controller's own
 * analytics manager.
 */
package com.selviren.mobile.sdk.core.checkout

import android.net.Uri
import android.view.ViewGroup
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.InternalErrors
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutApiResumePayload
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutApiSetSnippetPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutApiSuspendPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.constants.kco
import com.selviren.mobile.sdk.core.constants.nativeSource
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.CheckoutAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.instanceIdOf
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.clients.checkout.CheckoutWebViewClient

/**
 * Runs a checkout view: shows the merchant's checkout snippet in a web view inside it and passes
 * the view's suspend and resume calls to the snippet as messages.
 */
internal class CheckoutSDKController(component: KlarnaCheckoutView, integration: Integration) : RootComponent {
    /**
     * Held weakly, so the controller does not keep the view alive; once the view is collected this
     * reads null, and events then carry instanceIdOf(null).
     */
    private val checkoutView: KlarnaCheckoutView? by WeakReferenceDelegate(component)
    override val klarnaComponent: KlarnaComponent? get() = checkoutView

    /**
     * A logger made with no component gets a fresh random session id, so each checkout controller
     * logs under its own session.
     */
    override val analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(null))
    /**
     * Kotlin runs these initializers in declaration order, so anything built here with this finds
     * only the properties above it already set.
     */
    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val assetsController = CheckoutAssetsController(this)
    override val debugManager = DebugManager(this)
    override val optionsController = OptionsController(integration)

    val commonSdkController = CommonSDKController(this)
    val webView = KlarnaWebView(component.context, integration)

    /**
     * Runs after every property above, so the web view and the common controller already exist.
     * The delegates are registered and the web view is added before initialize() is called. The
     * view is attached last, sized to fill the checkout view.
     */
    init {
        commonSdkController.registerDelegate(MerchantEventDelegate())
        commonSdkController.registerDelegate(ComponentStatusDelegate())
        commonSdkController.addWebView(webView, null)
        commonSdkController.initialize()
        webView.webViewClient = CheckoutWebViewClient(commonSdkController, component)
        component.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun validateReturnUrl(url: String): Throwable? = commonSdkController.handleReturnUrl(url)

    fun setSnippet(snippet: String) {
        // A null base URL loads the snippet under about:blank.
        webView.loadDataWithBaseURL(null, snippet, "text/html", "utf-8", null)
        sendAnalyticsEvent(
            createAnalyticsEvent("checkoutApiSetSnippet", null)
                .withPayload(CheckoutApiSetSnippetPayload(instanceIdOf(checkoutView)))
        )
    }

    fun suspend() {
        sendToSnippet(SUSPEND)
        sendAnalyticsEvent(createAnalyticsEvent("checkoutApiSuspend", null).withPayload(CheckoutApiSuspendPayload(instanceIdOf(checkoutView))))
    }

    fun resume() {
        sendToSnippet(RESUME)
        sendAnalyticsEvent(createAnalyticsEvent("checkoutApiResume", null).withPayload(CheckoutApiResumePayload(instanceIdOf(checkoutView))))
    }

    /**
     * Each message gets a fresh UUID id and no parameters, and is sent from the native side to the
     * kco target.
     */
    private fun sendToSnippet(action: String) =
        commonSdkController.sendMessage(WebViewMessage(action, nativeSource, kco, WebViewMessage.generateMessageId(), emptyMap()))

    companion object {
        const val SUSPEND = "suspend"
        const val RESUME = "resume"
    }
}
