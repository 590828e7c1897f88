/*
 * Wraps a PostPurchaseSDKController behind a merchant-facing API for Klarna post-purchase flows:
 * authorization requests, initialization and rendering of operations. Configuration setters store
 * each value and report it through the matching log helper along with the controller. The init
 * block creates the controller and registers the callback. If creating the controller throws, the
 * controller stays null. From then on, every action routes to notifySdkNotAvailable, which sends a
 * SdkNotAvailable error to the registered callback and writes an analytics log entry.
 */
package com.selviren.mobile.sdk.api.postpurchase

import android.app.Activity
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaSingleComponent
import com.selviren.mobile.sdk.api.component.KlarnaStandaloneComponent
import com.selviren.mobile.sdk.api.component.logSetEnvironment
import com.selviren.mobile.sdk.api.component.logSetEventHandler
import com.selviren.mobile.sdk.api.component.logSetRegion
import com.selviren.mobile.sdk.api.component.logSetResourceEndpoint
import com.selviren.mobile.sdk.api.component.logSetReturnURL
import com.selviren.mobile.sdk.api.component.logSetTheme
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.event
import com.selviren.mobile.sdk.core.analytics.extensions.eventWithMessage
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackInstancePayload
import com.selviren.mobile.sdk.core.di.logEvent
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseAction
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Main class for [KlarnaPostPurchaseSDK], provide the necessary functionality for rendering of Klarna Post Purchase UI
 */
class KlarnaPostPurchaseSDK @JvmOverloads constructor(
    hostActivity: Activity,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    callback: KlarnaPostPurchaseSDKCallback,
    resourceEndpoint: KlarnaResourceEndpoint? = null
) : KlarnaSingleComponent, KlarnaStandaloneComponent {

    /**
     * Change the current environment of the component.
     */
    override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            // During init this runs before the controller is created, so postPurchaseSDKController
            // is still null here; the init block logs the value again once the controller exists.
            logSetEnvironment(value, postPurchaseSDKController)
        }

    /**
     * Change the current region of the component.
     */
    override var region: KlarnaRegion? = null
        set(value) {
            field = value
            logSetRegion(value, postPurchaseSDKController)
        }

    /**
     * Set an event handler that responds to events from this component.
     *
     */
    override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            logSetEventHandler(value, postPurchaseSDKController)
        }

    /**
     * Set the return URL for Klarna to redirect back to the application.
     * A null value is logged but does not replace the current one.
     */
    override var returnURL: String? = null
        set(value) {
            // The attempt is logged even when value is null, but a null never overwrites an
            // existing URL.
            logSetReturnURL(value, postPurchaseSDKController)
            if (value != null) {
                field = value
            }
        }

    /**
     * The products of the [KlarnaPostPurchaseSDK].
     */
    override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_POST_PURCHASE.toSet()

    /**
     * Change the current theme of the component.
     */
    override var theme: KlarnaTheme = KlarnaTheme.getDefault()
        set(value) {
            field = value
            logSetTheme(value, postPurchaseSDKController)
        }

    /**
     * Set the resource endpoint for the current instance.
     *
     */
    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.getDefault()
        set(value) {
            field = value
            logSetResourceEndpoint(value, postPurchaseSDKController)
        }

    private val callbackDelegate: WeakReferenceDelegate<KlarnaPostPurchaseSDKCallback> = WeakReferenceDelegate()
    /**
     * Reads and writes of callback go through callbackDelegate rather than a plain backing field.
     */
    internal var callback: KlarnaPostPurchaseSDKCallback? by callbackDelegate
    internal var postPurchaseSDKController: PostPurchaseSDKController? = null

    init {
        // Set the values from the parameters through the setters, so they are logged
        this.environment = environment
        this.region = region
        // A null argument keeps KlarnaResourceEndpoint.getDefault() instead of passing through the
        // setter.
        resourceEndpoint?.let { this.resourceEndpoint = it }
        try {
            val controller = PostPurchaseSDKController(this, hostActivity)
            logSetRegion(region, controller)
            logSetEnvironment(environment, controller)
            if (resourceEndpoint != null) {
                logSetResourceEndpoint(resourceEndpoint, controller)
            }
            // The controller is assigned only after its construction and logging succeed, so any
            // throw leaves it null.
            postPurchaseSDKController = controller
        } catch (throwable: Throwable) {
            // setCallback has not run yet at this point, so the callback passed to the constructor
            // is not yet registered when this error is sent.
            notifySdkNotAvailable(action = "instantiate", error = throwable.message)
        }
        // If the controller is null, this also reports "setCallback" as unavailable.
        setCallback(callback)
    }

    /**
     * Sends an authorization request.
     */
    @Suppress("LongParameterList")
    @JvmOverloads
    fun authorizationRequest(
        clientId: String,
        scope: String,
        redirectUri: String,
        locale: String? = null,
        state: String? = null,
        loginHint: String? = null,
        responseType: String? = null
    ) {
        // When the safe call yields null, as it does when the controller is missing, the run block
        // reports the action as unavailable instead.
        postPurchaseSDKController?.requestAuthorization(
            clientId,
            scope,
            redirectUri,
            locale,
            state,
            loginHint,
            responseType
        ) ?: run {
            notifySdkNotAvailable(PostPurchaseAction.PostPurchaseAuthorizationRequest.name)
        }
    }

    /**
     * Controls the logging level for [KlarnaPostPurchaseSDK].
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLogLevel()
        set(value) {
            // Reads and writes go to Logger rather than to a field of this instance, with the
            // MERCHANT modifier marking the change as set by the merchant.
            Logger.setLogLevel(customLogLevel = value, modifier = ConsoleLoggerModifier.MERCHANT)
        }

    /**
     * Initialize Klarna Post Purchase SDK.
     */
    @JvmOverloads
    fun initialize(
        locale: String,
        purchaseCountry: String,
        design: String? = null
    ) {
        // Uses the same pattern as authorizationRequest: a missing controller reports
        // PostPurchaseInitialize as unavailable.
        postPurchaseSDKController?.initialize(locale, purchaseCountry, design) ?: notifySdkNotAvailable(
            PostPurchaseAction.PostPurchaseInitialize.name
        )
    }

    /**
     * Render the operation with the given token.
     */
    @JvmOverloads
    fun renderOperation(
        operationToken: String,
        locale: String? = null,
        redirectUri: String? = null
    ) {
        postPurchaseSDKController?.renderOperation(operationToken, locale, redirectUri) ?: run {
            notifySdkNotAvailable(PostPurchaseAction.PostPurchaseRenderOperation.name)
        }
    }

    internal fun notifyError(error: KlarnaPostPurchaseError) {
        // Does nothing when no callback is set.
        callback?.onError(this, error)
    }

    /**
     * Removes the update event callback.
     */
    fun removeCallback(callback: KlarnaPostPurchaseSDKCallback) {
        // Clears the callback only if the argument equals the current one. The removal event is
        // logged either way, provided a controller exists.
        if (this.callback == callback) {
            this.callback = null
        }
        postPurchaseSDKController?.logEvent(
            event(Analytics.Event.MERCHANT_CALLBACK_REMOVED)
                .addPayload(
                    MerchantCallbackInstancePayload.create(KlarnaPostPurchaseSDKCallback::class.java)
                )
        )
    }

    /**
     * Sets the update event callback.
     */
    fun setCallback(callback: KlarnaPostPurchaseSDKCallback) {
        // Assigns only when the callback differs. The set event is still logged on every call,
        // including repeated calls with the same callback.
        if (this.callback != callback) {
            this.callback = callback
        }
        postPurchaseSDKController?.logEvent(
            event(Analytics.Event.MERCHANT_CALLBACK_SET)
                .addPayload(
                    MerchantCallbackInstancePayload.create(KlarnaPostPurchaseSDKCallback::class.java)
                )
        )
            ?: notifySdkNotAvailable("setCallback")
    }

    private fun notifySdkNotAvailable(action: String? = null, error: String? = null) {
        // This is null when the controller or its analyticsManager is missing, so the error then
        // carries no request id.
        val requestId = postPurchaseSDKController?.analyticsManager?.getCorrelationId()
        val sdkAvailabilityException =
            KlarnaPostPurchaseError(
                "SdkNotAvailable",
                "Klarna SDK is not available at this moment. Please try again later.",
                null,
                true,
                requestId
            )
        // The error reaches the merchant only through the callback. Without a callback, only the
        // analytics log below records it.
        notifyError(sdkAvailabilityException)

        AnalyticLogger.log(
            eventWithMessage(
                "sdkNotAvailable",
                "Klarna SDK is not available${action?.let { " for action: $it" } ?: ""}.${error?.let { " Error: $it" } ?: ""}"
            )
                .addParam("loggedFrom" to KlarnaPostPurchaseSDK::class.java.name).also {
                    // The action param is added only for a non-blank action, while the message
                    // above includes any non-null action.
                    if (!action.isNullOrBlank()) {
                        it.addParam("action" to action)
                    }
                }
        )
    }
}
