package com.selviren.mobile.sdk.api.standalonewebview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import com.selviren.mobile.R
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaMultiComponent
import com.selviren.mobile.sdk.api.component.KlarnaStandaloneComponent
import com.selviren.mobile.sdk.api.component.logSetEnvironment
import com.selviren.mobile.sdk.api.component.logSetEventHandler
import com.selviren.mobile.sdk.api.component.logSetRegion
import com.selviren.mobile.sdk.api.component.logSetResourceEndpoint
import com.selviren.mobile.sdk.api.component.logSetReturnURL
import com.selviren.mobile.sdk.api.component.logSetTheme
import com.selviren.mobile.sdk.api.component.logSetLoadableProducts
import com.selviren.mobile.sdk.api.options.KlarnaProductOptions
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.extensions.createErrorAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MultiComponentEventSentPayload
import com.selviren.mobile.sdk.core.di.buildAnalyticsEvent
import com.selviren.mobile.sdk.core.di.logAnalyticsEvent
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.standalonewebview.StandaloneWebViewController
import com.selviren.mobile.sdk.core.util.platform.getEnvironmentOrNull
import com.selviren.mobile.sdk.core.util.platform.getRegionOrNull
import com.selviren.mobile.sdk.core.util.platform.getResourceEndpointOrNull
import com.selviren.mobile.sdk.core.util.platform.getStringOrNull
import com.selviren.mobile.sdk.core.util.platform.getThemeOrNull

/**
 * A [FrameLayout] that contains a [WebView] that has standalone capabilities with the Klarna SDK.
 *
 * @see [KlarnaStandaloneWebViewClient]
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
open class KlarnaStandaloneWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    webViewClient: KlarnaStandaloneWebViewClient? = null,
    eventHandler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme? = null,
    resourceEndpoint: KlarnaResourceEndpoint? = null,
    returnURL: String? = null
) : FrameLayout(context, attrs, defStyleAttr),
    KlarnaMultiComponent,
    KlarnaStandaloneComponent {

    /**
     * Controller that initiates the [WebView] and handles different methods.
     */
    internal var controller: StandaloneWebViewController? = null

    /**
     * All products are supported, and this set cannot be changed after construction.
     */
    final override val products: Set<KlarnaProduct> = KlarnaProduct.all()

    final override var eventHandler: KlarnaEventHandler? = null
        set(newValue) {
            field = newValue
            logSetEventHandler(newValue, controller)
        }

    final override var environment: KlarnaEnvironment? = null
        set(newValue) {
            field = newValue
            logSetEnvironment(newValue, controller)
        }

    final override var region: KlarnaRegion? = null
        set(newValue) {
            field = newValue
            logSetRegion(newValue, controller)
        }

    final override var returnURL: String? = null
        set(newValue) {
            // The setter is logged for every value, including ones that are then rejected.
            logSetReturnURL(newValue, controller)

            // An invalid url is rejected and not stored, whether or not an event handler is set
            newValue?.let { url ->
                controller?.validateReturnUrl(url)?.let { error ->
                    val errorMessage = error.message ?: "Invalid returnUrl value: $url"
                    logError(errorMessage)
                    // Without an event handler, a rejected URL is only written to the log.
                    eventHandler?.let { eventHandler ->
                        val standaloneEventHandlerError = KlarnaStandaloneWebViewError(
                            "InvalidReturnUrlError",
                            errorMessage,
                            false,
                            controller?.analyticsManager?.getSenderId()
                        )
                        // The error is created with false as its third argument, unlike the
                        // SDK-not-available error, which uses true.
                        eventHandler.onError(this, standaloneEventHandlerError)
                        controller.logAnalyticsEvent(
                            controller.buildAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).addPayload(
                                MerchantCallbackCalledPayload.create(
                                    KlarnaEventHandler::class.java,
                                    "onError",
                                    standaloneEventHandlerError.name
                                )
                            )
                        )
                    }
                    Unit
                } ?: run { field = newValue }
            } ?: run { field = newValue }
        }

    final override var theme: KlarnaTheme = KlarnaTheme.default
        set(newValue) {
            field = newValue
            logSetTheme(newValue, controller)
        }

    final override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.default
        set(newValue) {
            field = newValue
            logSetResourceEndpoint(newValue, controller)
        }

    /**
     * The default set allows every product to be loaded.
     */
    final override var loadableProducts: Set<KlarnaProduct> = KlarnaProduct.all()
        set(newValue) {
            logSetLoadableProducts(newValue, controller)
            // This is an identity check. An equal set in a new instance still counts as a change
            // and triggers onLoadableProductsChanged, while passing the same instance again does
            // nothing beyond logging.
            if (field !== newValue) {
                field = newValue
                controller?.onLoadableProductsChanged()
            }
        }

    /**
     * Decides what messages to include in the log on prints and log catches. See [KlarnaLoggingLevel] for supported levels.
     */
    final override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLoggingLevel()
        set(newLevel) = Logger.setLoggingLevel(newLevel, ConsoleLoggerModifier.MERCHANT)

    /**
     * Product options of this component.
     */
    final override var productOptions: KlarnaProductOptions
        get() {
            // Without a controller, each read returns a fresh default KlarnaProductOptions, and
            // the setter below discards the value.
            return controller?.optionsController?.productOptions
                ?: KlarnaProductOptions()
        }

        set(value) {
            controller?.optionsController?.productOptions = value
        }

    /**
     * WebViewClient used by this component.
     */
    var webViewClient: KlarnaStandaloneWebViewClient?
        get() {
            return controller?.getWebViewClient()
        }
        set(value) {
            controller?.setWebViewClient(value)
        }

    /**
     * Current loading progress of this component.
     */
    val progress: Int
        get() {
            // Progress, title and url return 0 or null without a controller, and unlike the other
            // accessors they do not report the SDK as unavailable.
            return controller?.getProgress() ?: 0
        }

    /**
     * Current title of this component.
     */
    val title: String?
        get() {
            return controller?.getTitle()
        }

    /**
     * Current url of this component.
     */
    val url: String?
        get() {
            return controller?.getUrl()
        }

    /**
     * Returns the height, in pixels, of the HTML content.
     * Just like [WebView.getContentHeight] it returns a value derived from the height of the document. This does not take into account the scale of the displayed content.
     */
    val contentHeight: Int
        get() {
            // Without a controller, the absence is reported and 0 is returned.
            controller?.let {
                return it.getContentHeight()
            }

            val javascriptInterface = "getContentHeight"
            reportSdkNotAvailable(javascriptInterface)
            return 0
        }

    /**
     * Returns list of user scripts that have been added to this web view.
     *
     * @return list of user scripts that have been added to this web view.
     */
    val userScripts: List<KlarnaUserScript>
        get() {
            // Without a controller, the absence is reported and an empty list is returned.
            controller?.let {
                return it.getUserScripts()
            }

            val javascriptInterface = "getUserScripts"
            reportSdkNotAvailable(javascriptInterface)
            return emptyList()
        }

    init {
        try {
            // The controller is created first so that the property setters below can log through
            // it and validate the return URL. If creation throws, every later call falls back to
            // reportSdkNotAvailable.
            controller = StandaloneWebViewController(this, webViewClient)
        } catch (throwable: Throwable) {
            // The eventHandler property has not been assigned yet at this point, so a failed
            // instantiation is only logged and sent to analytics, never passed to onError.
            reportSdkNotAvailable("instantiate", throwable.message)
        }

        // Apply properties if they were set programmatically
        eventHandler?.let {
            // The handler is assigned before applyAttributes so that an invalid returnURL from XML
            // or the constructor can already be reported to it.
            this.eventHandler = it
        }

        // Apply attributes to override the properties if set from xml
        applyAttributes(attrs, environment, region, theme, resourceEndpoint, returnURL)

        // Set unique id to the components
        if (id == NO_ID) {
            // A generated id keeps the view distinct in the hierarchy when the layout gave it
            // none.
            id = View.generateViewId()
        }

        // Extract the direct child web view
        val webView = controller?.getWebView()
        // Add the view for visual representation
        addWebView(webView)
    }

    /**
     * Values read from XML take precedence over the matching constructor arguments. Theme and
     * resource endpoint fall back to their defaults, while environment and region may end up null.
     */
    private fun applyAttributes(
        attrs: AttributeSet?,
        environment: KlarnaEnvironment?,
        region: KlarnaRegion?,
        theme: KlarnaTheme?,
        resourceEndpoint: KlarnaResourceEndpoint?,
        returnUrl: String?
    ) {
        // The typed array must be recycled after the reads below. Any new attribute read has to go
        // before that recycle call.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.KlarnaStandaloneWebView
        )

        this.environment = typedArray.getEnvironmentOrNull(
            R.styleable.KlarnaStandaloneWebView_klarnaEnvironment
        ) ?: environment
        this.region = typedArray.getRegionOrNull(
            R.styleable.KlarnaStandaloneWebView_klarnaRegion
        ) ?: region
        this.theme = typedArray.getThemeOrNull(
            R.styleable.KlarnaStandaloneWebView_klarnaTheme
        ) ?: theme ?: KlarnaTheme.default

        this.resourceEndpoint = typedArray.getResourceEndpointOrNull(
            R.styleable.KlarnaStandaloneWebView_klarnaResourceEndpoint
        ) ?: resourceEndpoint ?: KlarnaResourceEndpoint.default

        this.returnURL = typedArray.getStringOrNull(
            R.styleable.KlarnaStandaloneWebView_klarnaReturnUrl
        ) ?: returnUrl

        typedArray.recycle()
    }

    /**
     * Adds a [WebView] to the viewgroup of the [FrameLayout].
     * @param webView: the [WebView] configured by the [KlarnaStandaloneWebView].
     *
     */
    private fun addWebView(webView: WebView?) {
        // A null web view, which happens when the controller is missing, leaves this layout empty.
        if (webView != null) {
            val layoutParams = FrameLayout.LayoutParams(
                /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
                /* height = */ FrameLayout.LayoutParams.MATCH_PARENT
            )

            // The web view fills the whole layout.
            addView(webView, layoutParams)
        }
    }

    /**
     * Logs message to dev console and calls onError in eventHandler if set.
     * @param javascriptInterface: the action that was attempted on the web view.
     * @param errorMessage: the message of the error that occurred, if any.
     *
     */
    private fun reportSdkNotAvailable(
        javascriptInterface: String? = null,
        errorMessage: String? = null
    ) {
        // onError and its analytics event are produced only when a handler is set. The console log
        // and the sdkNotAvailable analytics event below are always produced.
        eventHandler?.let {
            val senderId = controller?.analyticsManager?.getSenderId()
            val sdkNotAvailableError = object : KlarnaMobileSDKError(
                "SdkNotAvailableError",
                "Klarna SDK is not available",
                true,
                senderId
            ) {}

            it.onError(this, sdkNotAvailableError)
            val onErrorName = "onError"
            AnalyticLogger.logEvent(
                createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                    .addPayload(
                        MerchantCallbackCalledPayload.create(
                            KlarnaEventHandler::class.java,
                            onErrorName,
                            sdkNotAvailableError.name
                        )
                    )
            )
        }
        // For action "loadUrl" with error "boom", this builds "Klarna SDK is not available for
        // action: loadUrl. Error: boom".
        val message = buildString {
            append("Klarna SDK is not available")
            append(javascriptInterface?.let { " for action: $it" })
            append('.')
            append(errorMessage?.let { " Error: $it" } ?: "")
        }

        logError(message)
        val sdkNotAvailableEvent = createErrorAnalyticsEvent("sdkNotAvailable", message)
            .addParam("loggedFrom" to javaClass.name)
        // The action parameter is added only when the action name is non-blank.
        if (!javascriptInterface.isNullOrBlank()) {
            sdkNotAvailableEvent.addParam("action" to javascriptInterface)
        }
        AnalyticLogger.logEvent(sdkNotAvailableEvent)
    }

    /**
     * Calling this method will send a message from the hosting app to listeners to this event.
     * Multiple components with event listeners in the same screen will all listen to this message.
     *
     * @see [KlarnaProductEvent]
     *
     * @param event the event you want to send to the components.
     *
     */
    final override fun sendEvent(event: KlarnaProductEvent) {
        // The analytics event is logged only after the controller has dispatched the event.
        controller?.let {
            it.sendEvent(event)
            it.logAnalyticsEvent(
                it.buildAnalyticsEvent(Analytics.Event.MULTI_COMPONENT_EVENT_SENT).addPayload(
                    MultiComponentEventSentPayload(
                        event
                    )
                )
            )
        } ?: reportSdkNotAvailable("sendEvent")
    }

    /**
     * Adds the given JavaScript interface to this web view under the given name.
     *
     * @param javascriptInterface the inline JavaScript interface to add.
     * @param name the interface name for the above JavaScript interface.
     *
     */
    fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        controller?.addJavascriptInterface(javascriptInterface, name)
            ?: reportSdkNotAvailable("addJavascriptInterface")
    }

    /**
     * Adds a user script to this web view.
     *
     * @param script the user script that should be added.
     *
     */
    fun addUserScript(script: KlarnaUserScript) {
        controller?.addUserScript(script) ?: reportSdkNotAvailable("addUserScript")
    }

    /**
     * Determines if the web view can navigate back.
     *
     * @return True if there is a back history item; otherwise false
     *
     */
    fun canGoBack(): Boolean {
        // The failure is reported only when there is no controller. A controller answering false
        // is not reported.
        return controller?.canGoBack() ?: false.also { reportSdkNotAvailable("canGoBack") }
    }

    /**
     * Determines if the web view can navigate forward.
     *
     * @return True if there is a forward history item; otherwise false
     *
     */
    fun canGoForward(): Boolean {
        return controller?.canGoForward() ?: false.also { reportSdkNotAvailable("canGoForward") }
    }

    /**
     * Clears the resource cache.
     *
     * @param includeDiskFiles if false, only the RAM cache is cleared.
     *
     */
    fun clearCache(includeDiskFiles: Boolean) {
        controller?.clearCache(includeDiskFiles) ?: reportSdkNotAvailable("clearCache")
    }

    /**
     * Destroys the internal state of this Klarna Standalone WebView.
     *
     */
    fun destroy() {
        // Child views are removed before the controller is destroyed. Any exception is logged and
        // not rethrown, so destroy never throws to the caller.
        try {
            // Remove all child views
            removeAllViews()

            // Destroy view
            controller?.destroy() ?: reportSdkNotAvailable("destroy")
        } catch (throwable: Throwable) {
            logError(throwable.message ?: "Failed to destroy standalone web view.")
        }
    }

    /**
     * Asynchronously evaluates JavaScript in the context of the currently displayed page.
     * If non-null, resultCallback will be invoked with any result returned from that execution.
     *
     * @param script the JavaScript to execute.
     * @param resultCallback a callback to be invoked when the script execution completes with the result of the execution.
     *
     */
    @JvmOverloads
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>? = null) {
        controller?.evaluateJavascript(script, resultCallback) ?: reportSdkNotAvailable("evaluateJavascript")
    }

    /**
     * Goes back in the history of this WebView.
     *
     */
    fun goBack() {
        controller?.goBack() ?: reportSdkNotAvailable("goBack")
    }

    /**
     * Goes forward in the history of this WebView.
     *
     */
    fun goForward() {
        controller?.goForward() ?: reportSdkNotAvailable("goForward")
    }

    /**
     * Loads and displays the provided HTML data.
     *
     * @param data a String consisting of the data to load.
     * @param mimeType the MIME type of the data.
     * @param encoding the encoding of the data.
     *
     */
    @JvmOverloads
    fun loadData(data: String, mimeType: String? = null, encoding: String? = null) {
        controller?.loadData(data, mimeType, encoding) ?: reportSdkNotAvailable("loadData")
    }

    /**
     * Loads the provided HTML data, using a specified base URL.
     *
     * @param baseUrl the URL to use as the page's base URL.
     * @param data a String containing the page content.
     * @param mimeType the MIME type of the data.
     * @param encoding the encoding of the data.
     * @param historyUrl the URL to use as the history entry.
     *
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmOverloads
    fun loadDataWithBaseURL(
        baseUrl: String? = null,
        data: String,
        mimeType: String? = null,
        encoding: String? = null,
        historyUrl: String? = null
    ) {
        controller?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            ?: reportSdkNotAvailable("loadDataWithBaseURL")
    }

    /**
     * Loads the given URL.
     * @param url The url to load in the KlarnaStandaloneWebView.
     * @param additionalHttpHeaders the additional headers to send with the request.
     *
     */
    @JvmOverloads
    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>? = null) {
        controller?.loadUrl(url, additionalHttpHeaders) ?: reportSdkNotAvailable("loadUrl")
    }

    /**
     * Loads the given URL with the specified POST data.
     *
     * @param url the url to load.
     * @param postData the data will be passed to "POST" request.
     *
     */
    fun postUrl(url: String, postData: ByteArray) {
        controller?.postUrl(url, postData) ?: reportSdkNotAvailable("postUrl")
    }

    /**
     * Reloads the current URL.
     *
     */
    fun reload() {
        controller?.reload() ?: reportSdkNotAvailable("reload")
    }

    /**
     * Removes all previously added user scripts from this web view.
     *
     */
    fun removeAllUserScripts() {
        controller?.removeAllUserScripts() ?: reportSdkNotAvailable("removeAllUserScripts")
    }

    /**
     * Removes the JavaScript interface with the given name.
     *
     * @param name the interface name corresponding to the interface to be removed.
     *
     */
    fun removeJavascriptInterface(name: String) {
        controller?.removeJavascriptInterface(name) ?: reportSdkNotAvailable("removeJavascriptInterface")
    }

    /**
     * Sets the background color for KlarnaStandaloneWebView.
     *
     * @param color the new background color.
     *
     */
    final override fun setBackgroundColor(color: Int) {
        // This does not call the FrameLayout implementation. The color goes to the controller, and
        // without one nothing is changed and the failure is reported.
        controller?.setBackgroundColor(color) ?: reportSdkNotAvailable("setBackgroundColor")
    }

    /**
     * Registers a DownloadListener to receive notifications of downloads.
     *
     * @param listener the listener to be notified when a download starts.
     *
     */
    fun setDownloadListener(listener: DownloadListener) {
        controller?.setDownloadListener(listener) ?: reportSdkNotAvailable("setDownloadListener")
    }

    /**
     * Stops the current load.
     *
     */
    fun stopLoading() {
        controller?.stopLoading() ?: reportSdkNotAvailable("stopLoading")
    }
}
