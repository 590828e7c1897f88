/*
 * Builds the express button view. init creates a controller and a renderer, and the renderer draws
 * the button and is reapplied after each look change. Property setters store their value and log
 * it through the controller. A tap is checked against the controller and the client id before the
 * controller loads and shows the full screen page. Errors go to the log and to the event handler.
 */
package com.selviren.mobile.sdk.api.expressbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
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
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonController
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonRenderer
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.log.logError

/**
 * The express checkout button: a tap loads the express checkout page for [clientId] and shows it
 * in full screen; the page's events and errors reach [eventHandler].
 */
class KlarnaExpressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KlarnaSingleComponent, KlarnaStandaloneComponent {
    override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_EXPRESS_BUTTON.toSet()

    /**
     * This is null when its construction threw in init. Then setters log with a null component,
     * clientId and locale read null and drop writes, and taps report SdkNotAvailable.
     */
    internal var controller: ExpressButtonController? = null
    private var renderer: ExpressButtonRenderer? = null

    override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            logSetEventHandler(value, controller)
        }

    override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            logSetEnvironment(value, controller)
        }

    override var region: KlarnaRegion? = null
        set(value) {
            field = value
            logSetRegion(value, controller)
        }

    override var theme: KlarnaTheme = KlarnaTheme.default
        set(value) {
            field = value
            logSetTheme(value, controller)
        }

    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.default
        set(value) {
            field = value
            logSetResourceEndpoint(value, controller)
        }

    /**
     * A return URL that the controller rejects is reported to the event handler and not kept.
     */
    override var returnURL: String? = null
        set(value) {
            // Logging runs before validation, so a rejected value is still reported as set. A null
            // value skips validation and is stored.
            logSetReturnURL(value, controller)
            // Without a controller no check runs, and the value is kept.
            val error = value?.let { controller?.processReturnUrl(it) }
            if (error != null) {
                reportError("InvalidReturnUrlError", error.message ?: "Invalid returnURL value: $value", false)
                return
            }
            field = value
        }

    /**
     * There is no backing field: the level is read from and written to Logger, tagged as the
     * merchant's setting.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLoggingLevel()
        set(value) = Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)

    var clientId: String?
        get() = controller?.clientId
        set(value) {
            controller?.clientId = value
        }

    var locale: String?
        get() = controller?.locale
        set(value) {
            controller?.locale = value
        }

    /**
     * Without a renderer, the getters return the same defaults that init builds the renderer with,
     * and the setters do nothing.
     */
    var buttonTheme: KlarnaButtonTheme
        get() = renderer?.theme ?: KlarnaButtonTheme.KLARNA
        set(value) = render { it.theme = value }

    var buttonShape: KlarnaButtonShape
        get() = renderer?.shape ?: KlarnaButtonShape.ROUNDED_RECT
        set(value) = render { it.shape = value }

    var buttonLabel: KlarnaButtonLabel
        get() = renderer?.label ?: KlarnaButtonLabel.KLARNA_PRODUCT
        set(value) = render { it.label = value }

    init {
        try {
            // Construction may throw. The error is only logged, so the view is still created
            // without a controller.
            controller = ExpressButtonController(this)
        } catch (t: Throwable) {
            logError(this, "Klarna SDK is not available. Error: ${t.message}")
        }
        // The renderer is built even when the controller is null. It is applied once, so the
        // default look is drawn straight away.
        renderer = ExpressButtonRenderer(this, KlarnaButtonTheme.KLARNA, KlarnaButtonShape.ROUNDED_RECT, KlarnaButtonLabel.KLARNA_PRODUCT, controller)
            .also { it.apply() }
        setOnClickListener { onTap() }
    }

    /**
     * Every single property change is followed by apply, so the button is redrawn each time.
     */
    private fun render(change: (ExpressButtonRenderer) -> Unit) {
        renderer?.let {
            change(it)
            it.apply()
        }
    }

    private fun onTap() {
        // A missing controller is reported as a fatal error, checked again on every tap.
        val controller = controller ?: run {
            reportError("SdkNotAvailable", "Klarna SDK is not available at this moment. Please try again later.", true)
            return
        }
        // A client id error comes ready-made from the controller and goes straight to the handler,
        // without being logged as reportError does.
        controller.validateClientId()?.let { error ->
            eventHandler?.onError(this, error)
            return
        }
        // The page is loaded before the full screen is shown.
        controller.loadFullscreenUrl()
        controller.showFullscreen()
    }

    private fun reportError(name: String, message: String, isFatal: Boolean) {
        logError(this, message)
        // The session id comes from the controller's analytics manager, so errors raised without a
        // controller carry a null session id.
        eventHandler?.onError(this, KlarnaMobileSDKError(name, message, isFatal, controller?.analyticsManager?.getSessionId()))
    }
}
