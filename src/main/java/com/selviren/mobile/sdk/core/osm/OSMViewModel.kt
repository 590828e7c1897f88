/*
 * Holds the state of one on-site messaging placement: client parameters, the fetched placement
 * config, the current URL and a weakly held host activity. render() checks a remote feature toggle
 * and validates the parameters. It then fetches the placement config on a background coroutine and
 * reports the result or error through the caller's callbacks on the main dispatcher, sending an
 * analytics event for each outcome. openUrl() opens links in an internal browser session. Every
 * manager and controller is built with this instance as its RootComponent.
 */
package com.selviren.mobile.sdk.core.osm

import android.app.Activity
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createOSMError
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.version.SDKVersionController
import com.selviren.mobile.sdk.core.ui.dialog.internalbrowser.InternalBrowserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.WebViewUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The class is its own coroutine scope, and its context joins the background dispatcher with a
 * private Job. Coroutines launched by render therefore become children of that Job.
 */
internal class OSMViewModel(klarnaComponent: KlarnaComponent) : CoroutineScope, RootComponent {

    /**
     * The component is held through a weak reference, so this view model does not keep it alive,
     * and the getter can return null once the component is collected.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaComponent)

    /**
     * Each manager receives this instance as its root. Property initializers run in declaration
     * order before the init block, so assetsController already exists when init uses it.
     */
    override var networkManager: NetworkManager = NetworkManager(this)
    override var analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(this))
    override val configManager: ConfigManager = ConfigManager.create(this)
    override val assetsController: OSMAssetsController = OSMAssetsController(this)
    override val debugManager: DebugManager = DebugManager(this)
    override val optionsController = OptionsController(Integration.OSM)
    override val permissionsController: PermissionsController = PermissionsController(this)
    /**
     * Both optional managers start as null here and are only ever assigned through their public
     * setters.
     */
    override var experimentsManager: ExperimentsManager? = null
    override var apiFeaturesManager: ApiFeaturesManager? = null
    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)
    private val osmConfigManager = OSMConfigManager(this)
    private val sdkVersionController = SDKVersionController(this)

    private val job: Job = Job()

    /**
     * The getter builds a new context on each read, but every context uses the same job instance.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.background() + job

    /**
     * render and openUrl read whichever OSMClientParams instance is current when they run.
     * setClientParams replaces this default as a whole.
     */
    private var clientParams = OSMClientParams(
        null,
        null,
        "en-US",
        null,
        OSMDefaultValues.theme(),
        OSMDefaultValues.colorScheme(),
        OSMDefaultValues.fontScale()
    )

    /**
     * The activity is held weakly, so it can become null after the host is destroyed.
     * validateParams and openUrl both check for that.
     */
    var hostActivity: Activity? by WeakReferenceDelegate()

    private var placementConfig: PlacementConfig? = null
    private var currentUrl: String? = null

    init {
        // Any failure here, including a missing application, is logged and swallowed, so the view
        // model is still built. The version check below runs either way.
        try {
            val applicationContext = KlarnaMobileSDKCommon.application?.applicationContext
                ?: throw NullPointerException("Failed to retrieve application context")
            assetsController.initializeAssets()
        } catch (throwable: Throwable) {
            logError("Failed to initialize assets, error: ${throwable.message}")
        }
        sdkVersionController.checkVersion()
    }

    /**
     * Returns only the first problem, in a fixed order: client ID, placement key, host activity,
     * region. For example, if the placement key and activity are both missing, it returns only the
     * missing-placement-key error. A missing environment only logs a warning and still yields
     * null.
     */
    private fun validateParams(): KlarnaOSMError? {
        var error: KlarnaOSMError? = null
        if (clientParams.clientId == null) {
            error = KlarnaOSMError(
                "KlarnaOSMErrorMissingClientId",
                "Client ID was not set",
                false,
                analyticsManager.analyticsPayload()
            )
        } else if (clientParams.placementKey == null) {
            error = KlarnaOSMError(
                "KlarnaOSMErrorMissingPlacementKey",
                "Placement Key was not set",
                false,
                analyticsManager.analyticsPayload()
            )
        } else if (hostActivity == null) {
            error = KlarnaOSMError(
                "KlarnaOSMErrorMissingHost",
                "Host Activity was not set",
                false,
                analyticsManager.analyticsPayload()
            )
        } else if (clientParams.region == null) {
            error = KlarnaOSMError(
                "KlarnaOSMErrorMissingRegion",
                "Region was not set",
                false,
                analyticsManager.analyticsPayload()
            )
        } else if (clientParams.environment == null) {
            logWarning(
                "You have not set the environment parameter for KlarnaOSMView. " +
                    "Using default value... ${KlarnaEnvironment.default.name}"
            )
        }
        return error
    }

    fun getClientParams(): OSMClientParams {
        return clientParams
    }

    /**
     * This only stores the parameters and does not re-render. Call render again for them to take
     * effect.
     */
    fun setClientParams(params: OSMClientParams) {
        clientParams = params
    }

    fun getOsmConfigManager(): OSMConfigManager {
        return osmConfigManager
    }

    fun getPlacementConfig(): PlacementConfig? {
        return placementConfig
    }

    fun getCurrentUrl(): String? {
        return currentUrl
    }

    fun setPlacementConfig(config: PlacementConfig?) {
        placementConfig = config
    }

    /**
     * Opens a given url on an internal dialog.
     * @param url the url to open.
     */
    fun openUrl(url: String) {
        // The weak reference is read once into a local, so the null check and the later
        // startSession call see the same activity.
        val hostActivity = hostActivity
        if (hostActivity == null) {
            val error = createOSMError(
                "osmFailedToOpenUrl",
                "OSM tried to open a url but the host activity was null."
            )
            sendAnalyticsEvent(error)
            return
        }
        if (!WebViewUtil.isWebViewAvailable()) {
            logError("OSM tried to open a url but failed. Error: WebView not available on the device.")
            val error = createOSMError(
                "webViewNotAvailable",
                "OSM tried to open a url but failed. Error: WebView not available on the device."
            )
            sendAnalyticsEvent(error)
            return
        }
        // The success event is sent only if startSession returns without throwing. Any exception
        // becomes an analytics error and is not rethrown to the caller.
        try {
            InternalBrowserUtil.startSession(hostActivity, this, url, null, true)
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.OSM_OPEN_URL_SUCCESS)
                    .withPayload(OSMPayload.create(clientParams, url))
            )
        } catch (t: Throwable) {
            val error = createOSMError(
                "osmFailedToOpenUrl",
                "OSM tried to open a url but failed. Error: ${t.message}"
            )
            sendAnalyticsEvent(error)
        }
    }

    fun setCurrentUrl(url: String?) {
        currentUrl = url
    }

    fun render(failCallback: (KlarnaMobileSDKError) -> Unit, successCallback: (PlacementConfig) -> Unit) {
        // Cleared first, so getPlacementConfig returns null while a fetch is in flight and also
        // after an early return below.
        placementConfig = null
        val configFile = configManager.getAsset()
        // A missing config file or any missing part of the toggle path counts as enabled. Only an
        // explicit false disables rendering.
        val isOSMEnabled = configFile?.configuration?.featureToggles?.osm?.enabled ?: true

        if (!isOSMEnabled) {
            val error = KlarnaOSMError(
                "KlarnaOSMErrorDisabled",
                "Klarna OSM rendering is disabled.",
                true,
                analyticsManager.analyticsPayload()
            )
            // Early failures call failCallback synchronously on the caller's thread. Fetch
            // results, by contrast, arrive on the main dispatcher.
            failCallback(error)
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.OSM_RENDER_DISABLED)
                    .withPayload(OSMPayload.create(clientParams))
            )
            return
        }

        val validationError = validateParams()
        if (validationError != null) {
            failCallback(validationError)
            // The analytics error reuses the validation error's message, so both report the same
            // missing parameter.
            val error = createOSMError("osmInvalidClientParams", validationError.message)
            sendAnalyticsEvent(error)
            return
        }

        // Launched in this scope, so the fetch runs as a child of job on the background
        // dispatcher.
        this@OSMViewModel.launch(Dispatchers.background()) {
            osmConfigManager.fetchPlacementConfig(
                clientParams,
                { config ->
                    // Callbacks run in the scope of the fetching coroutine
                    launch(Dispatchers.main()) {
                        // The config is stored even when it is null or has no content, so
                        // getPlacementConfig can return a config without content after this fails.
                        placementConfig = config
                        // Success needs both a non-null config and non-null content. Otherwise the
                        // caller gets an invalid-placement error.
                        if (config?.content != null) {
                            successCallback(config)
                            sendAnalyticsEvent(
                                createAnalyticsEvent(Analytics.Event.OSM_RENDER_SUCCESS)
                                    .withPayload(OSMPayload.create(clientParams))
                            )
                        } else {
                            val error = KlarnaOSMError(
                                "KlarnaOSMErrorInvalidPlacementConfig",
                                "Placement config is invalid.",
                                false,
                                analyticsManager.analyticsPayload()
                            )
                            failCallback(error)
                            val analyticError = createOSMError(
                                "osmFetchedInvalidPlacement",
                                "Placement config is invalid."
                            )
                            sendAnalyticsEvent(analyticError)
                        }
                    }
                },
                { error ->
                    launch(Dispatchers.main()) {
                        // Fetch errors are passed to the caller unchanged, and their message is
                        // copied into a separate analytics error.
                        failCallback(error)
                        val analyticError = createOSMError("osmFailedToFetchPlacement", error.message)
                        sendAnalyticsEvent(analyticError)
                    }
                }
            )
        }
    }
}
