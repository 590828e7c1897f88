/*
 * Shows Klarna Checkout inside a FrameLayout by handing all work to a CheckoutSDKController
 * created during construction and reporting lifecycle steps as analytics events. Configuration
 * arrives through constructor arguments and XML attributes, is resolved once in init, and is
 * stored through property setters that log each change against the controller. When the controller
 * could not be created, every public action instead reports an "SdkNotAvailable" error to the
 * event handler, if one is set, and to the log. Init order matters: the controller is built first,
 * then the event handler is stored, then the attributes are applied, so setter logging and
 * returnURL validation can reach both.
 */
package com.selviren.mobile.sdk.api.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selviren.mobile.DebugManager
import com.selviren.mobile.R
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
import com.selviren.mobile.sdk.api.options.KlarnaCheckoutOptions
import com.selviren.mobile.sdk.bridge.KlarnaCheckoutAPI
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutViewAttachedPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutViewDetachedPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutViewInitializedPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.checkout.CheckoutSDKController
import com.selviren.mobile.sdk.core.di.buildEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.instanceIdOf
import com.selviren.mobile.sdk.core.util.platform.typedEnvironment
import com.selviren.mobile.sdk.core.util.platform.typedRegion
import com.selviren.mobile.sdk.core.util.platform.typedResourceEndpoint
import com.selviren.mobile.sdk.core.util.platform.typedReturnUrl
import com.selviren.mobile.sdk.core.util.platform.typedTheme
import com.selviren.mobile.sdk.core.webview.FlagSecureListener

/**
 * View that shows Klarna Checkout.
 */
@Suppress("unused")
open class KlarnaCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    eventHandler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme? = null,
    resourceEndpoint: KlarnaResourceEndpoint? = null,
    returnURL: String? = null
) : FrameLayout(context, attrs, defStyleAttr), KlarnaCheckoutAPI, KlarnaSingleComponent, KlarnaStandaloneComponent {

    /**
     * Name of the products associated with this component
     */
    override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_CHECKOUT.toSet()

    /**
     * Theme used by this component
     */
    override var theme: KlarnaTheme = KlarnaTheme.default
        set(value) {
            // The value is stored before logging, so the log call sees the updated state.
            field = value
            logSetTheme(value, checkoutController)
        }

    /**
     * Resource endpoint used by this component
     */
    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.default
        set(value) {
            // The default initializer does not run this setter; only later assignments, such as
            // the one in applyAttributes, are logged.
            field = value
            logSetResourceEndpoint(value, checkoutController)
        }

    /**
     * Listener to set flag secure to the WebView based on the DebugManager state
     */
    private val flagSecureListener = FlagSecureListener(DebugManager.isFlagSecureEnabled())

    /**
     * Controller reference
     */
    internal var checkoutController: CheckoutSDKController? = null

    /**
     * Environment used by this component
     */
    override var environment: KlarnaEnvironment? = null
        set(value) {
            // The value can stay null when neither XML nor the constructor supplies one.
            field = value
            logSetEnvironment(value, checkoutController)
        }

    /**
     * Region used by this component
     */
    override var region: KlarnaRegion? = null
        set(value) {
            field = value
            logSetRegion(value, checkoutController)
        }

    /**
     * Event handler used by this component
     */
    override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            // Storing the handler here lets later returnURL validation errors and SDK-unavailable
            // notices reach the merchant.
            field = value
            logSetEventHandler(value, checkoutController)
        }

    /**
     * Return URL used by this component
     */
    override var returnURL: String? = null
        set(value) {
            // Every attempted value is logged, including one that is rejected below.
            logSetReturnURL(value, checkoutController)
            if (value != null) {
                // When the controller is missing, validation reports the SDK as unavailable and
                // returns null, so the value is stored unchecked.
                val error = validateReturnUrl(value)
                // An invalid URL is rejected and not stored, whether or not an event handler is
                // set; without one the error is only logged.
                if (error != null) {
                    // If the validator's Throwable has no message, a generic one naming the
                    // rejected value is used.
                    val errorMessage = error.message ?: "Invalid returnURL value: $value"
                    logError(this, errorMessage)
                    eventHandler?.let {
                        val klarnaEventError = KlarnaCheckoutSDKError(
                            errorName = "InvalidReturnUrlError",
                            errorMessage = errorMessage,
                            isFatal = false,
                            sessionId = checkoutController?.analyticsManager?.sessionId()
                        )

                        // The merchant callback is reported as non-fatal, so the view keeps
                        // working with its previous returnURL.
                        it.onError(this, klarnaEventError)

                        sendEvent(
                            checkoutController,
                            buildEvent(checkoutController, Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(
                                MerchantCallbackCalledPayload.create(
                                    callbackName = KlarnaEventHandler::class.java,
                                    methodName = "onError",
                                    callbackData = klarnaEventError.name
                                )
                            )
                        )
                    }
                    // The field keeps its previous value because this return skips the assignment
                    // below.
                    return
                }
            }
            // A null value bypasses validation and clears the URL.
            field = value
        }

    /**
     * Returns checkout options used by this component
     */
    override val checkoutOptions: KlarnaCheckoutOptions?
        get() = checkoutController?.optionsController?.productOptions?.checkoutOptions

    /**
     * The level is read from and written to the global Logger, so setting it on one view changes
     * logging for all of them.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLoggingLevel()
        set(value) {
            Logger.setLoggingLevel(value = value, modifier = ConsoleLoggerModifier.MERCHANT)
        }

    /**
     * The FlagSecureListener is registered first, so it observes attach and detach events
     * regardless of whether the controller is created.
     */
    init {
        // Prepare listeners & CheckoutSDKController
        addOnAttachStateChangeListener(flagSecureListener)

        // A controller constructor failure is caught, leaving checkoutController null; every later
        // action then takes its SDK-unavailable branch.
        runCatching {
            checkoutController = CheckoutSDKController(
                component = this,
                integration = Integration.Checkout(overriddenByClientToken = false)
            )
        }.exceptionOrNull()?.let {
            // The eventHandler property has not been assigned yet at this point, so only the log
            // and analytics paths of notifySdkNotAvailable run here.
            notifySdkNotAvailable(action = "instantiate", error = it.message)
        }

        // Analytics: view initialized
        checkoutController?.let {
            // returnURL here is the raw constructor argument, while this.resourceEndpoint is still
            // the property default because applyAttributes has not run yet.
            sendEvent(
                controller = it,
                event = createAnalyticsEvent(Analytics.Event.KCO_VIEW_INITIALIZED)
                    .withPayload(
                        payload = CheckoutViewInitializedPayload(
                            returnURL = returnURL,
                            resourceEndpoint = this.resourceEndpoint,
                            viewInstanceID = instanceIdOf(obj = this)
                        )
                    )
            )
        }

        // apply the event handler, then the custom attributes falling back to the constructor args
        eventHandler?.let {
            // Assigning through the property runs its setter, which logs the handler against the
            // freshly created controller.
            this.eventHandler = it
        }
        // This must follow the handler assignment so that an invalid returnURL from XML or the
        // constructor is reported to that handler.
        applyAttributes(attrs, environment, region, theme, resourceEndpoint, returnURL)
    }

    /**
     * Returns the validator's Throwable for an invalid URL, or null when the URL is accepted or no
     * controller exists.
     */
    private fun validateReturnUrl(value: String): Throwable? {
        checkoutController?.let {
            return it.validateReturnUrl(value)
        } ?: run {
            notifySdkNotAvailable(action = "setReturnUrl")
            return null
        }
    }

    /**
     * Apply properties passed to the constructor and overridden by the custom attributes (xml config)
     */
    private fun applyAttributes(
        set: AttributeSet?,
        environment: KlarnaEnvironment?,
        region: KlarnaRegion?,
        theme: KlarnaTheme?,
        endpoint: KlarnaResourceEndpoint?,
        returnUrl: String?
    ) {
        // The TypedArray obtained here must be recycled once every attribute has been read.
        val attributes = context.obtainStyledAttributes(set, R.styleable.KlarnaCheckoutView)

        // Each value in XML wins over the constructor argument. For example, an XML environment
        // overrides one passed in code, and with neither the property stays null.
        this.environment = attributes.typedEnvironment(R.styleable.KlarnaCheckoutView_klarnaEnvironment)
            ?: environment

        this.region = attributes.typedRegion(R.styleable.KlarnaCheckoutView_klarnaRegion)
            ?: region

        // Theme and resource endpoint fall back to their defaults, so these two properties are
        // never set to null.
        this.theme = attributes.typedTheme(R.styleable.KlarnaCheckoutView_klarnaTheme)
            ?: theme ?: KlarnaTheme.default

        this.resourceEndpoint = attributes.typedResourceEndpoint(R.styleable.KlarnaCheckoutView_klarnaResourceEndpoint)
            ?: endpoint ?: KlarnaResourceEndpoint.default

        // This assignment goes through the validating setter, so an invalid URL from either source
        // is rejected and reported.
        this.returnURL = attributes.typedReturnUrl(R.styleable.KlarnaCheckoutView_klarnaReturnUrl)
            ?: returnUrl

        // The array is recycled only after all five reads, since reading a recycled TypedArray
        // throws.
        attributes.recycle()
    }

    /**
     * Reports that the controller is missing, both to the merchant callback when a handler is set
     * and to the console log and analytics in every case.
     */
    private fun notifySdkNotAvailable(action: String?, error: String? = null) {
        eventHandler?.let {
            // The error is marked fatal, unlike the non-fatal returnURL error, and its sessionId
            // resolves to null whenever the controller is missing.
            val klarnaEventError = KlarnaCheckoutSDKError(
                errorName = "SdkNotAvailable",
                errorMessage = "Klarna SDK is not available at this moment. Please try again later.",
                isFatal = true,
                sessionId = checkoutController?.analyticsManager?.sessionId()
            )

            it.onError(this, klarnaEventError)

            // AnalyticLogger is used directly because this path commonly runs without a controller
            // to pass to sendEvent.
            AnalyticLogger.log(
                event = createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                    .withPayload(
                        payload = MerchantCallbackCalledPayload.create(
                            callbackName = KlarnaEventHandler::class.java,
                            methodName = "onError",
                            callbackData = klarnaEventError.name
                        )
                    )
            )
        }
        // For example, action "resume" with no error gives "Klarna SDK is not available for
        // action: resume."
        val message = "Klarna SDK is not available" + action?.let { " for action: $it" } + "." +
                (error?.let { " Error: $it" } ?: "")
        logError(source = this, message = message)
        AnalyticLogger.log(
            event = createAnalyticsEvent(eventName = "sdkNotAvailable", status = message)
                .withParam(name = "loggedFrom" to javaClass.name)
                .also {
                    // A blank action is not attached as a parameter.
                    if (!action.isNullOrBlank()) {
                        it.withParam(name = "action" to action)
                    }
                }
        )
    }

    /**
     * The attach event is sent only when a controller exists and carries the same instance id as
     * the initialized event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Analytics: view attached
        checkoutController?.let {
            sendEvent(
                controller = it,
                event = createAnalyticsEvent(Analytics.Event.KCO_VIEW_ATTACHED)
                    .withPayload(payload = CheckoutViewAttachedPayload(viewInstanceID = instanceIdOf(obj = this)))
            )
        }
    }

    /**
     * The detach event pairs with the attach event through the shared instance id.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Analytics: view detached
        checkoutController?.let {
            sendEvent(
                controller = it,
                event = createAnalyticsEvent(Analytics.Event.KCO_VIEW_DETACHED)
                    .withPayload(payload = CheckoutViewDetachedPayload(viewInstanceID = instanceIdOf(obj = this)))
            )
        }
    }

    /**
     * Delegates to the controller, or reports the SDK as unavailable when construction failed.
     */
    override fun resume() {
        checkoutController?.let {
            it.resume()
        } ?: run {
            notifySdkNotAvailable(action = "resume")
        }
    }

    /**
     * The snippet is passed unchanged to the controller; without a controller it is dropped after
     * the unavailable notice.
     */
    override fun setSnippet(snippet: String) {
        checkoutController?.let {
            it.setSnippet(snippet)
        } ?: run {
            notifySdkNotAvailable(action = "setSnippet")
        }
    }

    /**
     * This follows the same delegate-or-notify pattern as resume and setSnippet.
     */
    override fun suspend() {
        checkoutController?.let {
            it.suspend()
        } ?: run {
            notifySdkNotAvailable(action = "suspend")
        }
    }
}
