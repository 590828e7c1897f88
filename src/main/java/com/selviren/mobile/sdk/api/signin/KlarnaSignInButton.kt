package com.selviren.mobile.sdk.api.signin

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.component.KlarnaSingleComponent
import com.selviren.mobile.sdk.api.component.KlarnaStandaloneComponent
import com.selviren.mobile.sdk.api.component.logSetEnvironment
import com.selviren.mobile.sdk.api.component.logSetEventHandler
import com.selviren.mobile.sdk.api.component.logSetRegion
import com.selviren.mobile.sdk.api.component.logSetResourceEndpoint
import com.selviren.mobile.sdk.api.component.logSetReturnURL
import com.selviren.mobile.sdk.api.component.logSetTheme
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.extensions.createErrorEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInButtonPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.signin.SignInButtonRenderer
import com.selviren.mobile.sdk.core.signin.SignInController
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import com.selviren.mobile.sdk.core.util.platform.SingleClickListener
import com.selviren.mobile.sdk.core.util.platform.getKlarnaEnvironment
import com.selviren.mobile.sdk.core.util.platform.getKlarnaLoggingLevel
import com.selviren.mobile.sdk.core.util.platform.getKlarnaRegion
import com.selviren.mobile.sdk.core.util.platform.getKlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.util.platform.getKlarnaTheme
import com.selviren.mobile.sdk.core.util.platform.getStringOrNull
import com.selviren.mobile.sdk.core.util.platform.getUrlString
import com.selviren.mobile.sdk.core.util.platform.measureSize
import com.selviren.mobile.sdk.core.util.platform.setSingleClickListener

/**
 * View class that extends [ConstraintLayout] and acts as the entry point for the sign-in button.
 */
open class KlarnaSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clientId: String? = null,
    scope: String? = null,
    market: String? = null,
    locale: String? = null,
    eventHandler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme? = null,
    resourceEndpoint: KlarnaResourceEndpoint? = null,
    returnURL: String? = null,
    loggingLevel: KlarnaLoggingLevel? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), KlarnaSingleComponent, KlarnaStandaloneComponent {

    /**
     * Client id of the integration.
     */
    var clientId: String? = null
        /**
         * Sets the client id value.
         *
         * @param value client id of the integration
         */
        set(value) {
            // Validation runs only on a real change, so setting the same value again raises no
            // duplicate validation result.
            if (field != value) {
                field = value
                controller?.validateClientId(value, null)
            }
        }

    /**
     * Scope is used to specify which parts of information is requested by the access token.
     */
    var scope: String? = null
        /**
         * Sets the scope value.
         *
         * @param value Scope is used to specify which parts of information is requested by the access token.
         */
        set(value) {
            if (field != value) {
                field = value
                controller?.validateScope(value, null)
            }
        }

    /**
     * Market in which the sign-in flow will be used.
     */
    var market: String? = null
        /**
         * Sets the market value.
         *
         * @param value Market in which the sign-in flow will be used.
         */
        set(value) {
            if (field != value) {
                field = value
                controller?.validateMarket(value, null)
            }
        }

    /**
     * Locale in which the sign-in flow will be used.
     */
    var locale: String? = null
        /**
         * Sets the locale value.
         *
         * @param value Locale in which the sign-in flow will be used.
         */
        set(value) {
            if (field != value) {
                field = value
                val buttonLabel = controller?.getContinueButtonLabel(value)

                // The label is redrawn only when the controller supplies one and it differs from
                // the current text; a null label leaves the existing text untouched.
                if (buttonLabel != null && buttonRenderer?.labelString != buttonLabel) {
                    buttonRenderer?.labelString = buttonLabel
                    buttonRenderer?.apply()
                }
            }
        }

    final override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_SIGN_IN.toSet()

    final override var eventHandler: KlarnaEventHandler? = null
        /**
         * Sets the eventHandler value.
         *
         * @param value Event handler which is going to react to certain events that occur during sign-in.
         */
        set(value) {
            // Unlike the validated setters above, this assignment always stores the value and
            // always logs, even when the value has not changed.
            field = value
            logSetEventHandler(value, controller)
        }

    final override var environment: KlarnaEnvironment? = KlarnaEnvironment.getDefault()
        /**
         * Sets the environment value.
         *
         * @param value Environment in which the sign-in flow will be used.
         */
        set(value) {
            field = value
            logSetEnvironment(value, controller)
        }

    final override var region: KlarnaRegion? = KlarnaRegion.getDefault()
        /**
         * Sets the region value.
         *
         * @param value Region in which the sign-in flow will be used.
         */
        set(value) {
            field = value
            logSetRegion(value, controller)
        }

    final override var theme: KlarnaTheme = KlarnaTheme.getDefault()
        /**
         * Sets the theme value.
         *
         * @param value Theme used for the sign-in flow
         */
        set(value) {
            field = value
            logSetTheme(value, controller)
        }

    final override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.getDefault()
        /**
         * Sets the resource endpoint value.
         *
         * @param value Resource endpoint used for the sign-in flow.
         */
        set(value) {
            field = value
            logSetResourceEndpoint(value, controller)
        }

    final override var returnURL: String? = null
        /**
         * Sets the returnURL value. A non-null value is only stored if the controller accepts it.
         *
         * @param value Return URL used for the sign-in flow.
         */
        set(value) {
            // Logging happens before validation, so a rejected URL is still logged. A null value
            // always clears the field, but a non-null value that the controller rejects, or that
            // arrives while the controller is null, leaves the previous value in place.
            logSetReturnURL(value, controller)
            if (value == null) {
                field = value
            } else {
                val validationResponse = controller?.validateReturnUrl(value, null)

                if (validationResponse == true) {
                    field = value
                }
            }
        }

    internal var controller: SignInController? = null

    private var buttonRenderer: SignInButtonRenderer? = null

    /**
     * This value is not stored per button. It reads and writes the process-wide Logger level, so
     * setting it on one button affects every component.
     */
    final override var loggingLevel: KlarnaLoggingLevel
        /**
         * Returns the logging level value.
         *
         * @return KlarnaLoggingLevel instance on current state
         */
        get() = Logger.getLoggingLevel()
        /**
         * Sets the logging level value.
         *
         * @param value Logging level applied to the console logger.
         */
        set(value) {
            Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)
        }

    var buttonLabel: KlarnaButtonLabel
        get() = buttonRenderer?.label ?: KlarnaButtonLabel.KLARNA_PRODUCT
        set(value) {
            // The change is made only while the renderer exists; before that, or when the value is
            // unchanged, the assignment is silently dropped.
            if (buttonRenderer?.label != value) {
                buttonRenderer?.let {
                    it.label = value
                    it.apply()
                }
            }
        }

    var buttonShape: KlarnaButtonShape
        get() = buttonRenderer?.shape ?: KlarnaButtonShape.ROUNDED_RECT
        set(value) {
            if (buttonRenderer?.shape != value) {
                buttonRenderer?.let {
                    it.shape = value
                    it.apply()
                }
            }
        }

    var buttonTheme: KlarnaButtonTheme
        get() = buttonRenderer?.theme ?: KlarnaButtonTheme.KLARNA
        set(value) {
            if (buttonRenderer?.theme != value) {
                buttonRenderer?.let {
                    it.theme = value
                    it.apply()
                }
            }
        }

    /**
     * Runs before the subclass body, so property initializers above have already run; the order
     * below matters because every setter reaches the controller, which is still null until it is
     * constructed.
     */
    init {
        this.eventHandler = eventHandler

        // Set ID only if it has not been set via android:id
        if (id == View.NO_ID) {
            id = R.id.klarna_sign_in_button_klarna_inapp_sdk
        }

        // These three are assigned before the controller exists, so their setters skip validation
        // here; they are validated explicitly once setup has finished.
        this.clientId = readStringAttribute(attrs, R.styleable.KlarnaSignInButton_KlarnaSignInButtonClientId) ?: clientId
        this.scope = readStringAttribute(attrs, R.styleable.KlarnaSignInButton_KlarnaSignInButtonScope) ?: scope
        this.market = readStringAttribute(attrs, R.styleable.KlarnaSignInButton_KlarnaSignInButtonMarket) ?: market

        // Construction failure is reported rather than thrown, so the view still inflates; from
        // here on every controller use is null-safe and clicks never authorize.
        try {
            controller = SignInController(this, context, Integration.SignInButton)
        } catch (e: Throwable) {
            reportSdkNotAvailable("instantiate", e.message)
        }

        // The renderer is built from the button getters, which return their defaults (KLARNA
        // theme, ROUNDED_RECT shape, KLARNA_PRODUCT label) because buttonRenderer is still null at
        // this point.
        buttonRenderer = SignInButtonRenderer(this, buttonTheme, buttonShape, buttonLabel, controller).apply {
            controller?.stateLiveData?.observeForever(this)
        }

        // Analytics
        sendAnalyticsEvent(
            controller,
            createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_INITIALIZED)
                .withPayload(SignInButtonPayload.fromSignInButton(this)),
        )

        // Locale is set only after the renderer exists, because its setter pushes the continue
        // label into the renderer and would otherwise have nothing to update.
        this.locale = readStringAttribute(attrs, R.styleable.KlarnaSignInButton_KlarnaSignInButtonLocale) ?: locale

        // Runs after the controller is created so that the return URL can be validated and
        // accepted; with a null controller a non-null return URL is never stored.
        applyAttributes(
            attrs = attrs,
            environment = environment,
            region = region,
            theme = theme,
            resourceEndpoint = resourceEndpoint,
            returnURL = returnURL,
            loggingLevel = loggingLevel
        )

        // Configuration is fetched before the deferred validations below, and the renderer draws
        // only after all of them.
        controller?.fetchConfiguration()

        setupClick()

        // Repeats the validation the setters skipped while the controller was null.
        controller?.validateClientId(this.clientId, null)
        controller?.validateScope(this.scope, null)
        controller?.validateMarket(this.market, null)

        buttonRenderer?.apply()
    }

    /**
     * Read a string value from the provided [AttributeSet].
     *
     * @param attrs the attribute set to read from
     * @param id the id to be searched in the attribute set
     * @return String value corresponding to the passed attribute set
     */
    private fun readStringAttribute(attrs: AttributeSet?, id: Int): String? {
        // Returns the attribute if it is present and otherwise null, so the caller can fall back
        // to the constructor argument; the attribute array is recycled before returning.
        val styledAttributes = getStyledAttributes(attrs)
        val clientId = styledAttributes.getStringOrNull(id)
        styledAttributes.recycle()
        return clientId
    }

    private fun getStyledAttributes(attrs: AttributeSet?): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.KlarnaSignInButton)
    }

    /**
     * Apply values from the provided [AttributeSet], or use values supplied at construction,
     * as a fallback.
     */
    private fun applyAttributes(
        attrs: AttributeSet?,
        environment: KlarnaEnvironment?,
        region: KlarnaRegion?,
        theme: KlarnaTheme?,
        resourceEndpoint: KlarnaResourceEndpoint?,
        returnURL: String?,
        loggingLevel: KlarnaLoggingLevel?
    ) {
        // A value from XML takes precedence over the constructor argument. When both are null, the
        // setter is not called and the property keeps its default.
        val a = getStyledAttributes(attrs)
        (a.getKlarnaEnvironment(R.styleable.KlarnaSignInButton_klarnaEnvironment)
            ?: environment)?.let { this.environment = it }
        (a.getKlarnaRegion(R.styleable.KlarnaSignInButton_klarnaRegion)
            ?: region)?.let { this.region = it }
        (a.getKlarnaTheme(R.styleable.KlarnaSignInButton_klarnaTheme)
            ?: theme)?.let { this.theme = it }
        (a.getKlarnaResourceEndpoint(R.styleable.KlarnaSignInButton_klarnaResourceEndpoint)
            ?: resourceEndpoint)?.let { this.resourceEndpoint = it }
        (a.getUrlString(R.styleable.KlarnaSignInButton_klarnaReturnUrl)
            ?: returnURL)?.let { this.returnURL = it }
        (a.getKlarnaLoggingLevel(R.styleable.KlarnaSignInButton_klarnaLoggingLevel)
            ?: loggingLevel)?.let { this.loggingLevel = it }
        a.recycle()
    }

    private fun reportSdkNotAvailable(action: String?, error: String?) {
        // Send event to Event Handler
        eventHandler?.onError(
            this,
            SdkNotAvailableError(analyticsId = controller?.analyticsManager?.getSessionId())
        )

        // Log as SDK error to Console
        val actionText = action?.let { " for action: $it" }
        // The action text, by contrast, has no empty fallback. A null action would therefore print
        // "null" in the message, although the action key itself is only added below when it is
        // non-blank.
        val errorText = error?.let { " Error: $it" } ?: ""
        val message = "Klarna SDK is not available$actionText.$errorText"
        logError(this, message)

        // Send SDK error to analytics
        val builder = createErrorEvent("sdkNotAvailable", message)
            .withParam("loggedFrom" to this::class.java.name)
        if (!action.isNullOrBlank()) {
            builder.withParam("action" to action)
        }
        sendAnalyticsEvent(controller, builder)
    }

    /**
     * Sends an analytics event when the view is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registering the same renderer again is ignored by LiveData, so this only takes effect
        // after a detach.
        buttonRenderer?.let { renderer ->
            controller?.stateLiveData?.observeForever(renderer)
        }

        // Analytics
        sendAnalyticsEvent(
            controller,
            createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_ATTACHED)
                .withView(this)
                .withPayload(SignInButtonPayload.fromSignInButton(this))
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Analytics
        sendAnalyticsEvent(
            controller,
            createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_DETACHED)
                .withView(this)
                .withPayload(SignInButtonPayload.fromSignInButton(this))
        )

        // This detach is paired with observeForever in init and onAttachedToWindow, which
        // registers the renderer again when the view is re-attached.
        buttonRenderer?.let { renderer ->
            controller?.stateLiveData?.removeObserver(renderer)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val renderer = buttonRenderer
        if (renderer != null) {
            // Measures to the renderer's preferred size, capped by maxWidth and maxHeight, and
            // passes the resulting specs to ConstraintLayout.
            val (finalWidth, finalHeight) = measureSize(
                widthMeasureSpec,
                heightMeasureSpec,
                renderer.componentWidth,
                this.maxWidth,
                renderer.measuredMinimumHeight,
                this.maxHeight,
            )
            super.onMeasure(finalWidth, finalHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Saves the button's attributes together with the view state.
     *
     * @return An instance of [Parcelable] containing the view state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        // The super state is nested under its own key so that onRestoreInstanceState can tell this
        // Bundle apart from a plain superclass state.
        return Bundle().apply {
            // Call super in order to save component state
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())

            putString(KEY_CLIENT_ID, clientId)
            putString(KEY_SCOPE, scope)
            putString(KEY_MARKET, market)
            putString(KEY_LOCALE, locale)
            // This requires layoutParams to be non-null, which holds once the view has been added
            // to a parent.
            putInt(KEY_WIDTH, layoutParams.width)
            putInt(KEY_HEIGHT, layoutParams.height)
            putInt(KEY_VISIBILITY, visibility)
            putBoolean(KEY_ENABLED, isEnabled)
            putSerializable(KEY_BUTTON_THEME, buttonTheme)
            putSerializable(KEY_BUTTON_SHAPE, buttonShape)
            putSerializable(KEY_BUTTON_LABEL, buttonLabel)
            putSerializable(KEY_REGION, region)
            putSerializable(KEY_ENVIRONMENT, environment)
            putSerializable(KEY_THEME, theme)
            putSerializable(KEY_RESOURCE_ENDPOINT, resourceEndpoint)
            putString(KEY_RETURN_URL, returnURL)
        }
    }

    /**
     * Restores the button's attributes and the view state saved by [onSaveInstanceState].
     *
     * @param state The saved instance state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            try {
                // String values go through their setters, so they are validated again. A null
                // saved value leaves the current one in place.
                state.getString(KEY_CLIENT_ID)?.let { clientId = it }
                state.getString(KEY_SCOPE)?.let { scope = it }
                state.getString(KEY_MARKET)?.let { market = it }
                state.getString(KEY_LOCALE)?.let { locale = it }
                // A key that is missing reads as 0, which would collapse the layout size and
                // visibility; this is expected not to happen for a Bundle produced by
                // onSaveInstanceState.
                layoutParams.width = state.getInt(KEY_WIDTH)
                layoutParams.height = state.getInt(KEY_HEIGHT)
                visibility = state.getInt(KEY_VISIBILITY)
                isEnabled = state.getBoolean(KEY_ENABLED)
                // The return URL is restored through its setter, so it is dropped if the
                // controller now rejects it or is null.
                state.getString(KEY_RETURN_URL)?.let { returnURL = it }
                (state.getSerializable(KEY_BUTTON_SHAPE) as? KlarnaButtonShape)?.let { buttonShape = it }
                (state.getSerializable(KEY_BUTTON_LABEL) as? KlarnaButtonLabel)?.let { buttonLabel = it }
                (state.getSerializable(KEY_BUTTON_THEME) as? KlarnaButtonTheme)?.let { buttonTheme = it }
                (state.getSerializable(KEY_REGION) as? KlarnaRegion)?.let { region = it }
                (state.getSerializable(KEY_ENVIRONMENT) as? KlarnaEnvironment)?.let { environment = it }
                (state.getSerializable(KEY_THEME) as? KlarnaTheme)?.let { theme = it }
                (state.getSerializable(KEY_RESOURCE_ENDPOINT) as? KlarnaResourceEndpoint)?.let { resourceEndpoint = it }

                // Call super in order to restore the view state
                state.getParcelable<Parcelable>(KEY_SUPER_STATE)?.let { super.onRestoreInstanceState(it) }
            } catch (e: Throwable) {
                // A failure partway through leaves the values that were already applied, and skips
                // the superclass restore.
                logError(this, "Failed to restore saved instance state values in Sign In With Klarna Button. Error: $e")
            }
        } else {
            // The state is not this view's Bundle, so it is handed to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    private fun setupClick() {
        setSingleClickListener(SingleClickListener {
            // Values are read at the moment of the click, so later property changes take effect
            // without rebuilding the listener.
            val sessionData = SignInSessionData.create(
                this.clientId,
                this.scope,
                this.market,
                this.locale,
                this.returnURL,
                controller?.analyticsManager?.getSessionId()
            )
            // Analytics
            sendAnalyticsEvent(
                controller,
                createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_CLICKED)
                    .withPayload(SignInButtonPayload.fromSignInButton(this))
                    .withPayload(SignInPayload.create(sessionData, controller?.currentState)),
            )

            // Send tapped event to the event handler
            eventHandler?.onEvent(
                this,
                KlarnaProductEvent(
                    "KlarnaSignInUserTappedButton",
                    products,
                    emptyMap(),
                    controller?.analyticsManager?.getSessionId()
                )
            )

            // Validate session data
            if (controller != null && controller?.validateSession(sessionData) == true) {
                // Authorization happens only after the analytics event and the tapped event have
                // been sent, and only when the controller exists and accepts the session.
                // Otherwise the tap is reported but nothing is authorized.
                controller?.let { controller ->
                    controller.authorize(sessionData)
                }
            }
        })
    }

    companion object {

        // Keys for the saved state bundle
        const val KEY_SUPER_STATE: String = "KEY_SIGN_IN_SUPER_STATE"
        /**
         * These keys are stored in saved-state Bundles. Renaming one means state saved under the
         * old name will no longer be restored.
         */
        const val KEY_CLIENT_ID: String = "KEY_SIGN_IN_CLIENT_ID"
        const val KEY_SCOPE: String = "KEY_SIGN_IN_SCOPE"
        const val KEY_MARKET: String = "KEY_SIGN_IN_MARKET"
        const val KEY_WIDTH: String = "KEY_SIGN_IN_WIDTH"
        const val KEY_HEIGHT: String = "KEY_SIGN_IN_HEIGHT"
        const val KEY_VISIBILITY: String = "KEY_SIGN_IN_VISIBILITY"
        const val KEY_ENABLED: String = "KEY_SIGN_IN_ENABLED"
        const val KEY_LOCALE: String = "KEY_SIGN_IN_LOCALE"
        const val KEY_RETURN_URL: String = "KEY_SIGN_IN_RETURN_URL"
        const val KEY_BUTTON_SHAPE: String = "KEY_SIGN_IN_BUTTON_SHAPE"
        const val KEY_BUTTON_LABEL: String = "KEY_SIGN_IN_BUTTON_LABEL"
        const val KEY_BUTTON_THEME: String = "KEY_SIGN_IN_BUTTON_THEME"
        const val KEY_REGION: String = "KEY_SIGN_IN_REGION"
        const val KEY_ENVIRONMENT: String = "KEY_SIGN_IN_ENVIRONMENT"
        const val KEY_THEME: String = "KEY_SIGN_IN_THEME"
        const val KEY_RESOURCE_ENDPOINT: String = "KEY_SIGN_IN_RESOURCE_ENDPOINT"
    }
}
