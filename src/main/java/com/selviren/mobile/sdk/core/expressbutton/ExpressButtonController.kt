/*
 * Runs an express button: it builds the button's web view, the shared SDK managers and a fixed set
 * of message delegates, and wires them into a CommonSDKController so that messages from the web
 * view reach those delegates. The init block does this in a set order: create the web view, load
 * assets, register the delegates, register the web view, initialize the common controller, hand
 * over the components, then register for permission requests. loadFullscreenUrl takes a custom
 * URL, or one from the configuration or a built-in per-environment URL. It adds query parameters
 * and sends the page a message to load the result, reporting any failure to the merchant's event
 * handler and to analytics. Permission requests go to the Activity found by unwrapping the
 * button's context.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.webkit.WebView
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButton
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton.ExpressButtonLoadURLPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.logEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.ExpressButtonAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.ExpressButtonComponents
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.FocusScrollingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.selviren.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SDKMovingFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsHandler
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.toParameterValue
import com.selviren.mobile.sdk.core.util.platform.PermissionsUtil
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import java.lang.ref.WeakReference

internal class ExpressButtonController(klarnaExpressButton: KlarnaExpressButton, clientId: String? = null, locale: String? = null) : RootComponent,
    PermissionsHandler {
    /**
     * Read through WeakReferenceDelegate, so it can be null. Every use in this class handles null:
     * it skips the step or falls back to a default environment, endpoint or region.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaExpressButton)

    /**
     * The Merchant identifier also known as Client Id.
     */
    var clientId: String? = clientId

    /**
     * The version of express button to load, e.g. v1.0.0
     */
    var version: String? = null

    override var networkManager = NetworkManager(this)

    /**
     * The session id from this manager is sent as the contextId query parameter and is also
     * carried by every KlarnaExpressButtonError built here.
     */
    override var analyticsManager =
        AnalyticsManager(this, AnalyticLogger.create(this))

    override val configManager = ConfigManager.withDefaultProducers(this)

    /**
     * Its initializeAssets is called only from init, and only when an application context is
     * available.
     */
    override val assetsController: AssetsController = ExpressButtonAssetsController(this)

    override val debugManager = DebugManager(this)

    /**
     * Its integration is read in init to build the web view. Kotlin runs property initializers and
     * init blocks in source order, so this line must stay above init.
     */
    override val optionsController = OptionsController(Integration.ExpressButton)

    override val permissionsController = PermissionsController(this)

    override val experimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController = SandboxBrowserController(this)

    /**
     * Null once the button has been collected or if the component is not a KlarnaExpressButton.
     * canHandlePermissions and the activity lookup both depend on this.
     */
    val context: Context?
        get() {
            return klarnaComponent
                ?.let { it as? KlarnaExpressButton }
                ?.context
        }

    /**
     * CommonSDKController
     */
    val commonSdkController: CommonSDKController
        get() = _commonSdkController

    /**
     * Provides Locale
     */
    var locale: String? = locale

    /**
     * Provides Custom Url if set
     */
    var customUrl: String? = null

    /**
     * The web view that is part of this Express Button component.
     */
    var webView: WebView? = null

    /**
     * Must match the placeholder written into each built-in URL in buildFallbackUrl, or
     * String.replace leaves the URL unchanged.
     */
    private val versionPlaceholder = "{VERSION}"

    /**
     * Constant keys for the query parameters
     */
    private val dataIdKey: String = "dataId"
    private val contextIdKey: String = "contextId"
    private val environmentKey: String = "environment"
    private val localeKey: String = "locale"
    private val shouldSendLoadTimeEventsKey: String = "shouldSendLoadTimeEvents"
    private val shouldSendOtherEventsKey: String = "shouldSendOtherEvents"

    /**
     * Each delegate instance is registered once, in registerDelegates. Since they are declared
     * above init, they already exist when init runs.
     */
    private var apiFeaturesDelegate: ApiFeaturesDelegate = ApiFeaturesDelegate()
    private var componentStatusDelegate: ComponentStatusDelegate = ComponentStatusDelegate()
    private var experimentsDelegate: ExperimentsDelegate = ExperimentsDelegate()
    private var externalAppDelegate: ExternalAppDelegate = ExternalAppDelegate()
    private var externalBrowserDelegate: ExternalBrowserDelegate = ExternalBrowserDelegate()
    private var focusScrollingDelegate: FocusScrollingDelegate = FocusScrollingDelegate()
    private var handshakeDelegate: HandshakeDelegate = HandshakeDelegate()
    private var httpRequestDelegate: HttpRequestDelegate = HttpRequestDelegate()
    private var internalBrowserDelegate: InternalBrowserDelegate = InternalBrowserDelegate()
    private var sandboxInternalBrowserDelegate: SandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()
    private var loggingDelegate: LoggingDelegate = LoggingDelegate()
    private var merchantEventDelegate: MerchantEventDelegate = MerchantEventDelegate()
    private var merchantMessageDelegate: MerchantMessageDelegate = MerchantMessageDelegate(null)
    private var sdkMovingFullscreenDelegate: SDKMovingFullscreenDelegate = SDKMovingFullscreenDelegate(false)
    private var persistenceDelegate: PersistenceDelegate = PersistenceDelegate()
    private var separateFullscreenDelegate: SeparateFullscreenDelegate = SeparateFullscreenDelegate()

    /**
     * Common functionalities between WebView components
     */
    private val _commonSdkController = CommonSDKController(this)

    /**
     * Try and fetch the Activity.
     */
    private val activity: Activity?
        get() {
            // Unwraps ContextWrapper layers until it reaches an Activity. For example, a
            // ContextThemeWrapper around an Activity returns the Activity on the second pass. A
            // context that is not a ContextWrapper gives null.
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                // Stop when the wrapper points to itself
                if (ctx == ctx.baseContext) {
                    break
                }
                ctx = ctx.baseContext
            }
            return null
        }

    init {
        // Initialize the WebView
        webView = KlarnaWebView(klarnaExpressButton.context, optionsController.integration)

        // Asset loading failures are only logged, so construction goes on and the button is still
        // built without assets.
        try {
            // Throwing here when there is no application context sends that case into the same
            // catch, so it is logged like any other asset failure.
            KlarnaMobileSDKCommon.application?.applicationContext?.let {
                assetsController.initializeAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (e: Throwable) {
           logError("Failed to initialize assets, error: ${e.message}")
        }
        // Register delegates on the common SDK controller, so this component
        // can react to WebView messages
        registerDelegates()

        // Here to initiate the webview
        webView?.let { _commonSdkController.registerWebView(it, null) }

        // Runs after the delegates and the web view are registered, so the controller starts with
        // both in place.
        _commonSdkController.initialize()

        // Set the all relevant components on the common SDK controller
        _commonSdkController.setComponents(
            ExpressButtonComponents(
                WeakReference(klarnaExpressButton),
                WeakReference(webView)
            )
        )
        // Registered last, after the common controller is fully set up. Permission requests are
        // then served by onPermissionsRequired.
        permissionsController.registerHandler(this)
    }

    /**
     * Register delegates on the common SDK controller, so that this component
     * can react to web view messages.
     */
    private fun registerDelegates() {
        _commonSdkController.registerDelegate(apiFeaturesDelegate)
        _commonSdkController.registerDelegate(componentStatusDelegate)
        _commonSdkController.registerDelegate(experimentsDelegate)
        _commonSdkController.registerDelegate(externalAppDelegate)
        _commonSdkController.registerDelegate(externalBrowserDelegate)
        _commonSdkController.registerDelegate(focusScrollingDelegate)
        _commonSdkController.registerDelegate(handshakeDelegate)
        _commonSdkController.registerDelegate(httpRequestDelegate)
        _commonSdkController.registerDelegate(internalBrowserDelegate)
        _commonSdkController.registerDelegate(sandboxInternalBrowserDelegate)
        _commonSdkController.registerDelegate(loggingDelegate)
        _commonSdkController.registerDelegate(merchantEventDelegate)
        _commonSdkController.registerDelegate(merchantMessageDelegate)
        _commonSdkController.registerDelegate(sdkMovingFullscreenDelegate)
        _commonSdkController.registerDelegate(persistenceDelegate)
        _commonSdkController.registerDelegate(separateFullscreenDelegate)
    }

    override fun canHandlePermissions(): Boolean {
        // Both parts come from the same context, and a non-null activity already implies a
        // non-null context.
        return context != null && activity != null
    }

    /**
     * Builds the fullscreen URL and asks the web view to load it.
     */
    fun loadFullscreenUrl() {
        try {
            // A null or blank customUrl falls through to resolution. For example, customUrl = "  "
            // with version "v2.0.0" resolves from the configuration, or from the fallback when the
            // configuration has no match.
            val fullscreenUrl = if(!customUrl.isNullOrBlank()) customUrl else resolveFullscreenUrl(version)
            // buildUpon keeps any query the source URL already has, and appendQueryParameter adds
            // to it rather than replacing. A custom URL that already carries dataId would end up
            // with both.
            val builder = Uri.parse(fullscreenUrl).buildUpon()
            with(builder) {
                appendQueryParameter(dataIdKey, clientId)
                appendQueryParameter(contextIdKey, analyticsManager.getSessionId())
                appendQueryParameter(
                    environmentKey,
                    (klarnaComponent?.environment ?: KlarnaEnvironment.default).name.toParameterValue()
                )
                // An unset locale is sent as "en-US".
                appendQueryParameter(localeKey, locale ?: "en-US")
                appendQueryParameter(shouldSendOtherEventsKey, "true")
                appendQueryParameter(shouldSendLoadTimeEventsKey, "true")
            }

            val url = builder.build().toString()
            // The URL is not loaded on webView directly. It goes as a "fullscreenLoadUrl" message
            // through the common controller, whose delegates and web page act on it.
            _commonSdkController.sendMessage(
                WebViewMessage(
                    "fullscreenLoadUrl",
                    "Native",
                    "Native",
                    WebViewMessage.generateMessageId(),
                    mapOf("url" to url)
                )
            )
            // Logged only when building and sending the message did not throw.
            logEvent(
                createAnalyticsEvent(Analytics.Event.KEB_LOAD_URL)
                    .withPayload(ExpressButtonLoadURLPayload(url))
            )
        } catch (throwable: Throwable) {
            // Any throwable above, from URL resolution, parsing or sending, lands here. The raw
            // throwable's message goes only to the analytics error event, not to the merchant.
            val error = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorRender",
                "Failed to load Klarna Express Button.",
                true,
                analyticsManager.getSessionId()
            )
            // The merchant is told only while the button and its event handler still exist. The
            // MERCHANT_CALLBACK_CALLED event is logged only when onError was actually called.
            klarnaComponent?.let { component ->
                component.eventHandler?.let { eventHandler ->
                    eventHandler.onError(component, error)
                    logEvent(
                        createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                            .withPayload(
                                MerchantCallbackCalledPayload.create(
                                    KlarnaEventHandler::class.java,
                                    "onError",
                                    error.name
                                )
                            )
                    )
                }
            }
            // Logged whether or not the merchant was notified.
            logEvent(
                createErrorEvent(
                    "kebErrorRender",
                    "${error.message} Error: ${throwable.message}"
                )
            )
        }
    }

    /**
     * Validate client id
     */
    internal fun validateClientId(): KlarnaMobileSDKError? {
        // Only null is rejected, so an empty or blank client id passes. In the null case the error
        // event is logged before the error is returned.
        return if (clientId == null) {
            KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorInvalidParams",
                "Missing Merchant Identifier (Client ID) value.",
                true,
                analyticsManager.getSessionId()
            ).also {
                logEvent(
                    createErrorEvent("kebErrorInvalidParams", it.message)
                )
            }
        } else {
            null
        }
    }

    /**
     * The callback's first value is forwarded and the other three are ignored. When no Activity
     * can be found, no request is made and resultCallback is not invoked.
     */
    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        activity?.let {
            PermissionsUtil
                .requestPermissions(this, it, permissions) { grant,_,_,_ ->
                    resultCallback.onResult(grant)
                }
        }
    }

    /**
     * The when covers every environment and null, so a missing component uses the same URL as DEMO
     * and PRODUCTION.
     */
    private fun buildFallbackUrl(version: String?): String {
        val baseUrl = when (klarnaComponent?.environment) {
            KlarnaEnvironment.PLAYGROUND -> {
                "https://js.playground.selviren.com/express-button/{VERSION}/fullscreen.html"
            }
            KlarnaEnvironment.STAGING -> {
                "https://s3.int.klarna.net/instant-shopping/express-button/{VERSION}/fullscreen.html"
            }
            KlarnaEnvironment.DEMO, KlarnaEnvironment.PRODUCTION, null -> {
                "https://js.selviren.com/express-button/{VERSION}/fullscreen.html"
            }
        }
        // A null or blank version is replaced by getDefaultVersion. For example, PLAYGROUND with
        // version "v2.0.0" gives a URL whose path holds "/express-button/v2.0.0/fullscreen.html".
        val finalVersion =
            if (version.isNullOrBlank()) getDefaultVersion()
            else version
        val url = baseUrl.replace(versionPlaceholder, finalVersion)
        // Logged on every fallback build, so analytics show when the configuration gave no URL.
        logEvent(
            createAnalyticsEvent(Analytics.Event.KEB_LOADED_FALLBACK_URL)
                .withPayload(ExpressButtonLoadURLPayload(url))
        )
        return url
    }

    /**
     * Looks up the fullscreen URL in the configuration and falls back to the built-in URL.
     */
    private fun resolveFullscreenUrl(version: String?): String {
        // Any null along this chain makes the final line use buildFallbackUrl: no asset, no
        // configuration, no ExpressButtonFullscreen entry, or no match from findUrl. A missing
        // component falls back to the default endpoint, environment and region.
        val url: String? = configManager.getAsset()
            ?.configuration?.assets
            ?.findUrls(ConfigConstants.UrlNames.Assets.ExpressButtonFullscreen)?.urls?.let {
                findUrl(
                    it,
                    (klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.default).alternative,
                    (klarnaComponent?.environment ?: KlarnaEnvironment.default).value,
                    (klarnaComponent?.region ?: ExpressButtonDefaultValues.defaultRegion()).value
                )?.endpoint?.toUrlString()
            }?.let {
                // A blank version keeps whatever version the configured URL already has. Unlike
                // the fallback path, getDefaultVersion is not used here.
                if (!version.isNullOrBlank()) it.replaceUrlVersion(version) else it
            }
        return url ?: buildFallbackUrl(version)
    }

    /**
     * Every environment and null map to the same string, so the environment does not change the
     * result.
     */
    private fun getDefaultVersion(): String = when (klarnaComponent?.environment) {
        KlarnaEnvironment.PLAYGROUND,
        KlarnaEnvironment.STAGING,
        KlarnaEnvironment.DEMO,
        KlarnaEnvironment.PRODUCTION,
        null -> "v1.0.0-1245-g15f56fe"
    }

    /**
     * Replaces the version segment in the URL path with the desired version.
     */
    private fun String.replaceUrlVersion(desiredVersion: String): String {
        var url = this
        try {
            // Replaces each path segment shaped like "/v1.2.3-4-gabc/". For example, with
            // desiredVersion "v2.0.0" or "2.0.0", it becomes "/v2.0.0/" because a leading "v" is
            // removed first. A plain segment such as "/v1.2.3/" does not match and is left
            // unchanged.
            url = Regex("/v(\\d+(\\.\\d+)+)-[A-Za-z0-9]+-[A-Za-z0-9]+/").replace(url, "/v${desiredVersion.removePrefix("v")}/")
        } catch (e: Throwable) {
            // On failure the error is logged and the URL is returned unchanged, so loading still
            // goes on with the configured version.
            this@ExpressButtonController.logEvent(
                this@ExpressButtonController.createErrorEvent(
                    "kebErrorRender",
                    "Failed to replace fullscreen URL version. Error: ${e.message}"
                )
            )
        }
        return url
    }

    fun processReturnUrl(returnURL:String):Throwable?{
        // Passes the URL straight to the common controller and returns its Throwable, or null.
        return commonSdkController.handleReturnUrl(returnURL)
    }

    fun showFullscreen(){
        // Sends a "fullscreenShow" message with no data. This is separate from loadFullscreenUrl,
        // which only asks the page to load.
        _commonSdkController.sendMessage(
            WebViewMessage(
                "fullscreenShow",
                "Native",
                "Native",
                WebViewMessage.generateMessageId(),
                emptyMap()
            )
        )
    }
}
