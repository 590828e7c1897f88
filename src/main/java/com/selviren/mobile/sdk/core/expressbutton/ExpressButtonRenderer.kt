/*
 * Renders the express checkout button into a caller-supplied horizontal LinearLayout by supplying
 * the styled pieces that the inherited KlarnaButtonRenderer applies. The constructor lays out the
 * container and attaches one centered, auto-sizing label view. The background, fonts and text
 * color are looked up from ExpressButtonStyle each time the matching property is read, using the
 * current theme and shape. apply runs the inherited rendering and turns any failure into a
 * KlarnaExpressButtonError for the merchant's event handler plus analytics events, without
 * rethrowing.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class ExpressButtonRenderer(
    buttonView: LinearLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : KlarnaButtonRenderer(
    buttonTheme,
    buttonShape,
    buttonLabel,
    parentComponent
) {

    /**
     * Built on first read and then cached, so whatever bold typeface is in effect at that moment
     * stays in the span. It reads resources through the constructor's layout argument, not the
     * weakly held buttonView property.
     */
    @get:JvmName("expressCheckoutLabelTextValue")
    private val expressCheckoutLabelText: SpannableString by lazy {
        val expressCheckoutLabel = buttonView.resources.getString(R.string.express_checkout_klarna_inapp_sdk)
        createTypefaceText(expressCheckoutLabel, boldTypeface)
    }

    /**
     * Cached on first read like the express checkout text, but styled with the regular typeface,
     * which is the headline font from ExpressButtonStyle.
     */
    @get:JvmName("klarnaLabelTextValue")
    private val klarnaLabelText: SpannableString by lazy {
        val klarnaLabel = buttonView.context.getString(R.string.klarna_logo_klarna_inapp_sdk)
        createTypefaceText(klarnaLabel, typeface)
    }

    /**
     * The only child the container gets here. Its single line autosizes in 1 sp steps between 16
     * sp and 12 sp, and freezesText keeps the text across saved instance state.
     */
    private val labelView: AppCompatTextView =
        AppCompatTextView(buttonView.context).apply {
            id = R.id.keb_text_klarna_inapp_sdk
            maxLines = 1
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            freezesText = true
            isClickable = false
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                12,
                16,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

    private var logoView: AppCompatImageView? = null

    /**
     * Held weakly through WeakReferenceDelegate, so every use of buttonView below must handle null
     * once the layout has been collected.
     */
    override val buttonView: LinearLayout? by WeakReferenceDelegate(buttonView)

    /**
     * Must stay below labelView and buttonView, because property initializers and init blocks run
     * in declaration order. Moving it up would reach those properties before they are set.
     */
    init {
        setUpButtonView()
    }

    /**
     * Recomputed on each call, so it always reflects the current theme and shape values and, under
     * AUTO, the night mode at the moment of the read.
     */
    private fun resolveStyle(): ExpressButtonStyle {
        return ExpressButtonStyle.resolve(buttonView?.context, theme, shape)
    }

    // Prepares the container layout and attaches the label view once.
    private fun setUpButtonView() {
        // The outline follows the background drawable, and the minimum size and uniform padding
        // all come from dimension resources.
        val layout = buttonView ?: return
        layout.outlineProvider = ViewOutlineProvider.BACKGROUND
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        layout.minimumHeight = layout.resources.getDimensionPixelSize(R.dimen.keb_min_height_klarna_inapp_sdk)
        layout.minimumWidth = layout.resources.getDimensionPixelSize(R.dimen.keb_min_width_klarna_inapp_sdk)
        val padding = layout.resources.getDimensionPixelSize(R.dimen.keb_padding_klarna_inapp_sdk)
        layout.setPadding(padding, padding, padding, padding)
        // addView throws if the view already has a parent, so this check keeps a repeated setup
        // from failing. The label is sized to fill the whole padded area.
        if (layout.indexOfChild(textView) == -1) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layout.addView(textView, params)
        }
    }

    override val imageView: AppCompatImageView?
        get() = logoView

    override val imageDrawable: Drawable?
        get() = null

    override val imageTint: Int?
        get() = null

    /**
     * Performs a new drawable lookup on every read and is null once the layout is gone.
     */
    override val backgroundDrawable: Drawable?
        get() = resolveStyle().loadBackground(buttonView?.context)

    private fun getKlarnaLabelText(): SpannableString {
        return klarnaLabelText
    }

    private fun getExpressCheckoutLabelText(): SpannableString {
        return expressCheckoutLabelText
    }

    /**
     * For KLARNA_PRODUCT, the builder joins the Klarna label, a space, and the express checkout
     * label, and carries over each part's typeface span. For KLARNA, the Klarna label is returned
     * on its own.
     */
    override val labelText: SpannableString
        get() = when (label) {
            KlarnaButtonLabel.KLARNA_PRODUCT ->
                SpannableString(
                    SpannableStringBuilder()
                        .append(getKlarnaLabelText())
                        .append(" ")
                        .append(getExpressCheckoutLabelText())
                )

            KlarnaButtonLabel.KLARNA -> getKlarnaLabelText()
        }

    /**
     * Regular text uses the headline font and bold text uses the text font. Both are null without
     * a layout.
     */
    override val typeface: Typeface?
        get() = resolveStyle().loadHeadlineFont(buttonView?.context)

    override val boldTypeface: Typeface?
        get() = resolveStyle().loadTextFont(buttonView?.context)

    override val textColor: Int?
        get() = resolveStyle().loadForegroundColor(buttonView?.context)

    override val textStyle: Int?
        get() = null

    override val backgroundColor: Int?
        get() = null

    override val textView: AppCompatTextView
        get() = labelView

    /**
     * Any Throwable from the inherited rendering, or from sending the success event, lands in the
     * catch and is not rethrown, so callers never see a render failure as an exception.
     */
    override fun apply() {
        try {
            super.apply()
            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.KEB_RENDER_SUCCESS))
        } catch (error: Throwable) {
            // The session id is null when there is no analytics manager.
            val klarnaException = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorRender",
                "Failed to render Klarna Express Button.",
                true,
                analyticsManager?.getSessionId()
            )
            // The merchant callback runs only when both a component and its event handler exist.
            // Its MERCHANT_CALLBACK_CALLED event is then sent to the parent component, and skipped
            // if there is no parent.
            val component = klarnaComponent
            if (component != null) {
                val eventHandler = component.eventHandler
                if (eventHandler != null) {
                    eventHandler.onError(
                        klarnaComponent = component,
                        error = klarnaException
                    )
                    val parent = parentComponent
                    if (parent != null) {
                        parent.sendAnalyticsEvent(
                            createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                                .addPayload(
                                    MerchantCallbackCalledPayload.create(
                                        KlarnaEventHandler::class.java,
                                        KlarnaEventHandler::onError.name,
                                        klarnaException.name
                                    )
                                )
                        )
                    }
                }
            }
            // Track current component's failure with the provided error.
            sendAnalyticsEvent(
                createErrorEvent(
                    "kebErrorRender",
                    "${klarnaException.message} Error: ${error.message}"
                )
            )
        }

    }
}
