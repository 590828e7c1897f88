/*
 * Wraps a web view for the merchant: it registers merchant-event and component-status delegates
 * with a CommonSDKController, gives the web view its own page client plus a chrome client that
 * records progress, and forwards the merchant's web-view calls to it. On each page start and
 * finish the stored user scripts for that moment run first, then the merchant's client is
 * notified, and only then is an analytics event logged. Navigation, script and interface calls are
 * logged after being passed on, while history, cache and drawing calls go straight through
 * unlogged. Events meant for the page leave as WebViewMessages through the common controller.
 */
package com.selviren.mobile.sdk.core.standalonewebview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewClient
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewError
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScript
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScriptInjectionTime
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.InternalErrors
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.LoadURLMethod
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewClientCalledPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewEvaluateJSPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewJSInterfaceAddedPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewJSInterfaceRemovedPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewNavigationLoadHTMLPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewNavigationLoadURLPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewUserScriptAddedPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.constants.anyOrigin
import com.selviren.mobile.sdk.core.constants.nativeSource
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.StandaloneWebViewAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.clients.BaseWebViewClient

/**
 * Runs a standalone web view: the merchant's pages load in a [KlarnaWebView] that the view holds,
 * with the merchant's user scripts injected and its events passed to the page as messages.
 */
internal class StandaloneWebViewController(
    view: KlarnaStandaloneWebView,
    private var merchantClient: KlarnaStandaloneWebViewClient?
) : RootComponent {
    /**
     * Held weakly; once the view is collected, notifyClient and onLoadableProductsChanged return
     * without doing anything.
     */
    private val standaloneWebView: KlarnaStandaloneWebView? by WeakReferenceDelegate(view)
    override val klarnaComponent: KlarnaComponent? get() = standaloneWebView

    override val analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(null))
    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val assetsController = StandaloneWebViewAssetsController(this)
    override val debugManager = DebugManager(this)
    override val optionsController = OptionsController(Integration.StandaloneWebView)

    private val commonSdkController = CommonSDKController(this)
    private val webView = KlarnaWebView(view.context, Integration.StandaloneWebView)
    /**
     * Kept here instead of in the web view, so every page load runs them again; scripts run in the
     * order they were added.
     */
    private val userScripts = mutableListOf<KlarnaUserScript>()
    /**
     * The last progress the chrome client reported, 0 until the first report and not reset when a
     * new page starts.
     */
    private var progress = 0

    init {
        commonSdkController.registerDelegate(MerchantEventDelegate())
        commonSdkController.registerDelegate(ComponentStatusDelegate())
        commonSdkController.addWebView(webView, null)
        commonSdkController.initialize()
        webView.webViewClient = Client()
        // Only progress is recorded; no other chrome-client behaviour is overridden.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress = newProgress
            }
        }
    }

    /**
     * An inner class, so its callbacks can reach the user scripts and the merchant client.
     */
    private inner class Client : BaseWebViewClient(this@StandaloneWebViewController) {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Document-start scripts are evaluated from onPageStarted, before the merchant hears
            // of the page.
            inject(KlarnaUserScriptInjectionTime.AT_DOCUMENT_START)
            notifyClient("onPageStarted", url, null) { client, standalone -> client.onPageStarted(standalone, url) }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Document-end scripts run once the page has finished, again before the merchant's
            // callback.
            inject(KlarnaUserScriptInjectionTime.AT_DOCUMENT_END)
            notifyClient("onPageFinished", url, null) { client, standalone -> client.onPageFinished(standalone, url) }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Errors for sub-resources such as images are dropped; a null request also stops here,
            // since null is not true.
            if (request?.isForMainFrame != true) return
            // Without a description from WebView, the message names the failed URL.
            val description = error?.description?.toString() ?: "Failed to load ${request.url}"
            // The error passed on is not fatal and carries the analytics session id.
            notifyClient("onErrorOccurred", request.url?.toString(), description) { client, standalone ->
                client.onErrorOccurred(
                    standalone,
                    KlarnaStandaloneWebViewError("KlarnaStandaloneWebViewLoadError", description, false, this@StandaloneWebViewController.analyticsManager.getSessionId())
                )
            }
        }
    }

    /**
     * Nothing is called or logged when either the merchant client or the view is missing. The log
     * follows the call, so an exception thrown by the merchant's code skips it.
     */
    private fun notifyClient(
        method: String,
        url: String?,
        error: String?,
        call: (KlarnaStandaloneWebViewClient, KlarnaStandaloneWebView) -> Unit
    ) {
        val client = merchantClient ?: return
        val standalone = standaloneWebView ?: return
        call(client, standalone)
        log("standaloneWebViewClientCalled", StandaloneWebViewClientCalledPayload(method, url, error))
    }

    private fun inject(time: KlarnaUserScriptInjectionTime) {
        // Every script for this moment is evaluated with no result callback, in the order added.
        userScripts.filter { it.injectionTime == time }.forEach { webView.evaluateJavascript(it.source, null) }
    }

    private fun log(name: String, payload: AnalyticsPayload) =
        sendAnalyticsEvent(createAnalyticsEvent(name, null).withPayload(payload))

    /**
     * Calls made on the returned web view bypass this controller's analytics logging.
     */
    fun getWebView(): WebView = webView

    fun getWebViewClient(): KlarnaStandaloneWebViewClient? = merchantClient

    /**
     * Null stops all page callbacks to the merchant, starting with the next callback.
     */
    fun setWebViewClient(client: KlarnaStandaloneWebViewClient?) {
        merchantClient = client
    }

    fun getProgress(): Int = progress

    fun getTitle(): String? = webView.title

    fun getUrl(): String? = webView.url

    fun getContentHeight(): Int = webView.contentHeight

    /**
     * A copy, so later adds and clears do not change a list already returned.
     */
    fun getUserScripts(): List<KlarnaUserScript> = userScripts.toList()

    fun validateReturnUrl(url: String): Throwable? = commonSdkController.handleReturnUrl(url)

    fun onLoadableProductsChanged() {
        // Products are joined by name with commas and no spaces, so products named A and B send
        // "A,B"; a missing view or product list sends nothing.
        val products = standaloneWebView?.loadableProducts ?: return
        sendMessage(WebViewMessageActions.actionToComponent, mapOf("loadableProducts" to products.joinToString(",") { it.name }))
    }

    /**
     * Passes the merchant's [event] to every component of the page ("*" target); its params are
     * sent as text, other values as JSON.
     */
    fun sendEvent(event: KlarnaProductEvent) {
        // Only values that are already Strings skip toJson; a null value goes through it too.
        val params = event.params.mapValues { (_, value) -> value as? String ?: ParserUtil.toJson(value) }
        sendMessage(event.action, params)
    }

    /**
     * Each message gets a fresh id, the native source and the any-origin target.
     */
    private fun sendMessage(action: String, params: Map<String, String>) =
        commonSdkController.sendMessage(WebViewMessage(action, nativeSource, anyOrigin, WebViewMessage.generateMessageId(), params))

    fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        // Only the interface name is logged, not the object.
        webView.addJavascriptInterface(javascriptInterface, name)
        log("standaloneWebViewJSInterfaceAdded", StandaloneWebViewJSInterfaceAddedPayload(name))
    }

    fun removeJavascriptInterface(name: String) {
        webView.removeJavascriptInterface(name)
        log("standaloneWebViewJSInterfaceRemoved", StandaloneWebViewJSInterfaceRemovedPayload(name))
    }

    fun addUserScript(script: KlarnaUserScript) {
        // A new script takes effect from the next page start or finish; the current page does not
        // run it now.
        userScripts.add(script)
        log("standaloneWebViewUserScriptAdded", StandaloneWebViewUserScriptAddedPayload(script))
    }

    /**
     * Not logged, and scripts already evaluated in the current page keep their effects; only later
     * loads lose them.
     */
    fun removeAllUserScripts() = userScripts.clear()

    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        webView.evaluateJavascript(script, resultCallback)
        // The logged payload carries the script text itself.
        log("standaloneWebViewEvaluateJS", StandaloneWebViewEvaluateJSPayload(script))
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        // Null headers use the one-argument loadUrl, while an empty map still takes the header
        // overload.
        if (additionalHttpHeaders == null) webView.loadUrl(url) else webView.loadUrl(url, additionalHttpHeaders)
        log("standaloneWebViewNavigation", StandaloneWebViewNavigationLoadURLPayload(url, LoadURLMethod.LOAD_URL))
    }

    fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
        // Logged with the POST method and the URL; the body is not included.
        log("standaloneWebViewNavigation", StandaloneWebViewNavigationLoadURLPayload(url, LoadURLMethod.POST_URL))
    }

    fun loadData(data: String, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)
        // Both data loads log the content itself as the payload, without the base URL.
        log("standaloneWebViewNavigation", StandaloneWebViewNavigationLoadHTMLPayload(data))
    }

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        log("standaloneWebViewNavigation", StandaloneWebViewNavigationLoadHTMLPayload(data))
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    fun canGoForward(): Boolean = webView.canGoForward()

    fun goBack() = webView.goBack()

    fun goForward() = webView.goForward()

    fun reload() = webView.reload()

    fun stopLoading() = webView.stopLoading()

    fun clearCache(includeDiskFiles: Boolean) = webView.clearCache(includeDiskFiles)

    fun setBackgroundColor(color: Int) = webView.setBackgroundColor(color)

    fun setDownloadListener(listener: DownloadListener) = webView.setDownloadListener(listener)

    /**
     * A destroyed WebView must not be used again, so no method of this controller that touches it
     * should be called afterwards.
     */
    fun destroy() = webView.destroy()
}
