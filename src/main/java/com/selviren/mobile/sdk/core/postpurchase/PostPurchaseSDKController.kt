/*
 * Builds and drives a post-purchase integration around one WebView. Construction runs in a fixed
 * order: the WebView is handed to `CommonSDKController` and assets are initialized, then the
 * common controller is initialized, message delegates are registered, the wrapper page is loaded
 * and an init analytics event is sent. After that, the public action methods pass merchant calls
 * to `PostPurchaseDelegate`, and `sendMessage` goes straight to the common controller. The
 * managers and controllers receive `this` as their root component. The SDK object is held only
 * through weak references, so the controller does not keep it alive.
 */
package com.selviren.mobile.sdk.core.postpurchase

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDK
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDKCallback
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.postpurchase.PostPurchaseControllerInitPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.PostPurchaseAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarn
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.selviren.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PostPurchaseDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.clients.postpurchase.PostPurchaseWebViewClient

/**
 * Controller that allows to manage Klarna Post Purchase.
 */
internal class PostPurchaseSDKController(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, hostActivity: Activity) :
    RootComponent {

    /**
     * Helper that allows you to get the [KlarnaComponent] without causing a circular/memory-leak.
     * Because of the circular connection between root components this delegate will use weak references.
     */
    private val klarnaComponentRef = WeakReferenceDelegate<KlarnaComponent>(klarnaPostPurchaseSDK)
    /**
     * Read through `klarnaComponentRef` on every access, so it becomes null once the SDK object is
     * no longer reachable.
     */
    override val klarnaComponent: KlarnaComponent? by klarnaComponentRef

    /**
     * Kotlin runs property initializers in declaration order before the `init` block, so this
     * manager and the ones below are built with `this` before the WebView exists and before any
     * delegate is registered.
     */
    override var networkManager: NetworkManager = NetworkManager(this)

    override var analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.getInstance(this))

    override val configManager = ConfigManager.getInstance(this)

    override val assetsController = PostPurchaseAssetsController(this)

    override val debugManager = DebugManager(this)

    override val optionsController = OptionsController(Integration.PostPurchase)

    override val permissionsController = PermissionsController(this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController = SandboxBrowserController(this)

    /**
     * The getter and setter only forward to the inherited `RootComponent` implementation.
     */
    override var parentComponent: SdkComponent?
        get() = super.parentComponent
        set(value) {
            super.parentComponent = value
        }

    val commonSdkController = CommonSDKController(this)

    /**
     * Helper that allows you to get the [KlarnaPostPurchaseSDK] without causing a circular/memory-leak.
     * Because of the circular connection between instance controller and instance API classes this delegate will use
     * weak references.
     */
    private val sdkRef = WeakReferenceDelegate<KlarnaPostPurchaseSDK>(klarnaPostPurchaseSDK)
    /**
     * Read through `sdkRef`, so `callback` also returns null once the SDK object has been
     * released.
     */
    internal var sdk: KlarnaPostPurchaseSDK? by sdkRef

    /**
     * A reference to the [KlarnaPostPurchaseSDK] callback
     */
    val callback: KlarnaPostPurchaseSDKCallback?
        get() = sdk?.callback

    /**
     * Constructed with this controller, which `renderOperation`, `initialize` and
     * `requestAuthorization` forward to; the other delegates below are constructed without
     * arguments.
     */
    private val postPurchaseDelegate = PostPurchaseDelegate(this)
    private val handshakeDelegate = HandshakeDelegate()
    private val separateFullscreenDelegate = SeparateFullscreenDelegate()
    private val externalAppDelegate = ExternalAppDelegate()
    private val internalBrowserDelegate = InternalBrowserDelegate()
    private var sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()
    private val externalBrowserDelegate = ExternalBrowserDelegate()
    private val experimentsDelegate = ExperimentsDelegate()
    private val apiFeaturesDelegate = ApiFeaturesDelegate()
    private val componentStatusDelegate = ComponentStatusDelegate()
    private val merchantEventDelegate = MerchantEventDelegate()
    private val loggingDelegate = LoggingDelegate()
    private val persistenceDelegate = PersistenceDelegate()
    private val httpRequestDelegate = HttpRequestDelegate()

    /**
     * The webview instance that will be rendered on screen and used for the Post Purchase integration.
     */
    val webView: WebView = KlarnaWebView(hostActivity, optionsController.integration)

    /**
     * Runs after all property initializers, so the WebView and every delegate already exist here.
     */
    init {
        // If there is no application or application context, the constructor throws
        // `NullPointerException` and no controller is produced. In that case the WebView is never
        // added and assets are never initialized.
        KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let {
            commonSdkController.addWebView(webView, null)
            /**
             * Initialise the assets.
             */
            try {
                // A failure here is only logged, so construction goes on to load the wrapper even
                // without initialized assets.
                assetsController.initialize()
            } catch (t: Throwable) {
                logError("Failed to initialize assets, error: $t")
            }
        }
            ?: throw NullPointerException("Failed to retrieve application context")
        // Called after the WebView has been added to the common controller and before delegates
        // are registered and the wrapper is loaded.
        commonSdkController.initialize()

        // Delegates are registered before the wrapper URL starts loading, so they are already in
        // place when the page begins exchanging messages.
        registerDelegates()
        // Passes the SDK object directly, a strong reference used only during this call, to read
        // environment, region and endpoint.
        loadWrapper(klarnaPostPurchaseSDK)

        // Applies the same fallbacks as `loadWrapper`, using the default environment and region
        // when the SDK leaves them null. Unlike `loadWrapper`, it logs no warning for them. The
        // endpoint is passed unchanged.
        this@PostPurchaseSDKController.sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.POSTPURCHASE_CONTROLLER_INIT)
                .withPayload(
                    PostPurchaseControllerInitPayload.create(
                        environment = (klarnaPostPurchaseSDK.environment)
                            ?: KlarnaEnvironment.default,
                        region = (klarnaPostPurchaseSDK.region)
                            ?: KlarnaRegion.default,
                        endpoint = klarnaPostPurchaseSDK.resourceEndpoint
                    )
                )
                .withWebView(webView)
        )
    }

    /**
     * Handler that configures and registers delegates for messages with this WebView.
     */
    private fun registerDelegates() {
        // Each of the fourteen delegates is registered exactly once, in the order listed.
        commonSdkController.registerDelegate(postPurchaseDelegate)
        commonSdkController.registerDelegate(handshakeDelegate)
        commonSdkController.registerDelegate(separateFullscreenDelegate)
        commonSdkController.registerDelegate(externalAppDelegate)
        commonSdkController.registerDelegate(internalBrowserDelegate)
        commonSdkController.registerDelegate(sandboxInternalBrowserDelegate)
        commonSdkController.registerDelegate(externalBrowserDelegate)
        commonSdkController.registerDelegate(experimentsDelegate)
        commonSdkController.registerDelegate(apiFeaturesDelegate)
        commonSdkController.registerDelegate(componentStatusDelegate)
        commonSdkController.registerDelegate(httpRequestDelegate)
        commonSdkController.registerDelegate(merchantEventDelegate)
        commonSdkController.registerDelegate(loggingDelegate)
        commonSdkController.registerDelegate(persistenceDelegate)
    }

    /**
     * Action method for triggering the rendering of a post purchase operation.
     */
    fun renderOperation(operationToken: String, locale: String? = null, redirectUri: String? = null) {
        // Optional locale and redirect URI are passed as given, and null stays null.
        postPurchaseDelegate.renderOperation(operationToken, locale, redirectUri)
    }

    /**
     * Handler used for load the wrapper code into the WebView. This handler will add required query params to enable
     * logging and analytics and set the environment, region and endpoint query params
     */
    private fun loadWrapper(klarnaComponent: KlarnaComponent) {
        // `webView` is never null, so the `?: run` branch below fires only when the inner `let`
        // yields null. That happens when `getWrapperPath()` returns null. When a path exists, the
        // block ends in the `try` expression, which yields a non-null value, so no error is
        // logged.
        webView.let { webView ->
            webView.webViewClient = PostPurchaseWebViewClient(commonSdkController)
            // The query parameters below are appended in call order. The result is the wrapper
            // path followed by `storeall`, `loglevel`, `analyticslevel`, `environment`, `region`
            // and `endpoint`.
            PostPurchaseWrapperManager.getWrapperPath()?.let { urlString ->
                val url = Uri.parse(urlString)
                    .buildUpon()
                    .apply {
                        // The first three parameters have fixed values and do not depend on the
                        // SDK configuration.
                        appendQueryParameter("storeall", "true")
                        appendQueryParameter("loglevel", "0")
                        appendQueryParameter("analyticslevel", "info")
                        // The parameter takes the chosen environment's `configName`. That name is
                        // read through a safe call on `value`, so it can be null.
                        appendQueryParameter(
                            "environment",
                            (
                                klarnaComponent.environment ?: run {
                                    // Warns, then falls back to the default, when the SDK was
                                    // created without an environment.
                                    logWarn("You have not set the environment parameter for KlarnaPostPurchaseSDK. Using default value... ${KlarnaEnvironment.default.name}")
                                    KlarnaEnvironment.default
                                }
                                ).value
                                ?.configName
                        )

                        (
                            klarnaComponent.region ?: run {
                                // Same fallback for region. Here `value` is used without a safe
                                // call, so the region's `configName` is appended directly.
                                logWarn("You have not set the region parameter for KlarnaPostPurchaseSDK. Using default value... ${KlarnaRegion.default.name}")
                                KlarnaRegion.default
                            }
                            ).value
                            .let {
                                appendQueryParameter("region", it.configName)
                            }

                        // Read from `resourceEndpoint` with no fallback; it is the only parameter
                        // not guarded against a missing value.
                        appendQueryParameter("endpoint", klarnaComponent.resourceEndpoint.alternative.wrapperName)
                    }
                    .build()
                    .toString()
                // The file access setting and the load share one `try`. Any throwable from either
                // is logged and swallowed, so the constructor still completes even when no wrapper
                // was loaded.
                try {
                    // File access is turned on for this WebView's settings just before the wrapper
                    // URL is loaded.
                    webView.settings.allowFileAccess = true
                    webView.loadUrl(url)
                } catch (exception: Throwable) {
                    logError("Failed to load url, exception: $exception")
                }
            }
        } ?: run {
            // Reached only when no wrapper path is available. The controller is still constructed
            // and the init analytics event is still sent, but the WebView holds no wrapper page.
            logError("Failed to get post purchase wrapper path, unable to initialize Klarna Post Purchase. This is a fatal error.")
        }
    }

    /**
     * Action method for initialising Klarna Post Purchase
     */
    fun initialize(locale: String, purchaseCountry: String, design: String? = null) {
        // Forwards all three values unchanged; a null design stays null.
        postPurchaseDelegate.initialize(locale, purchaseCountry, design)
    }

    /**
     * Action method for perform Klarna Post Purchase Authorization
     */
    fun requestAuthorization(
        clientId: String,
        scope: String,
        redirectUri: String,
        locale: String? = null,
        state: String? = null,
        loginHint: String? = null,
        responseType: String? = null
    ) {
        // Argument order matches `authorizationRequest`. Locale, state, login hint and response
        // type stay null when not given.
        postPurchaseDelegate.authorizationRequest(clientId, scope, redirectUri, locale, state, loginHint, responseType)
    }

    /**
     * Method for sending [WebViewMessage] to the PostPurchase client.
     */
    fun sendMessage(message: WebViewMessage) {
        // Passes the message straight to the common controller with no post-purchase handling of
        // its own.
        commonSdkController.sendMessage(message)
    }
}
