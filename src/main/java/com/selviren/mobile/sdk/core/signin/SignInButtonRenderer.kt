package com.selviren.mobile.sdk.core.signin

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.reportError
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.ui.BoundedImageView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Sign-in Klarna button renderer implementing the common rendering logic for the view.
 * Extends [KlarnaButtonRenderer] and displays a Button with image & text within a container view.
 *
 * @param buttonView the view holding the Button UI.
 * @param buttonTheme the theme of the Button to be rendered.
 * @param buttonShape the shape of the Button to be rendered.
 * @param buttonLabel the label of the Button to be rendered.
 * @param parentComponent the SDK Component holding this view.
 */
internal class SignInButtonRenderer(
    buttonView: ConstraintLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, parentComponent), Observer<SignInControllerState> {

    /**
     * The container view holding the whole Button view.
     */
    override val buttonView: ConstraintLayout? by WeakReferenceDelegate<ConstraintLayout>(buttonView)

    private val labelView = AppCompatTextView(buttonView.context).apply {
        id = R.id.sign_in_text_klarna_inapp_sdk
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        freezesText = true
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
    }

    private val logoView: AppCompatImageView = BoundedImageView(buttonView.context).apply {
        id = R.id.sign_in_logo_klarna_inapp_sdk
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        adjustViewBounds = true
        minimumWidth = resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_width_klarna_inapp_sdk)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_height_klarna_inapp_sdk)
        maxWidth = resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_width_klarna_inapp_sdk)
        maxHeight = resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_height_klarna_inapp_sdk)
    }

    /**
     * The button's progress bar, depending on authentication state it's shown or hidden.
     */
    internal val loadingView: ProgressBar = ProgressBar(buttonView.context).apply {
        id = R.id.sign_in_loading_klarna_inapp_sdk
        isClickable = false
        isIndeterminate = true
        visibility = View.INVISIBLE
    }

    /**
     * The inner content group holding the text and image views.
     */
    internal val contentGroup: Group = Group(buttonView.context).apply {
        id = ViewCompat.generateViewId()
        // contentGroup is built before textView and imageView are read, and those getters return
        // labelView and logoView, so both must be declared above this property or their ids are
        // read while still unset.
        referencedIds = intArrayOf(textView.id, imageView.id)
    }

    /**
     * The plain label text of the button, initially the default sign-in text resource.
     */
    var labelString: String = buttonView.resources.getString(R.string.sign_in_text_default_klarna_inapp_sdk)
        /**
         * The styled text is rebuilt only when the value really changes, so assigning the same
         * string twice does no work and keeps the existing SpannableString.
         */
        internal set(value) {
            if (field != value) {
                field = value
                // Rebuild the styled label for the new text.
                labelSpannable = createTypefaceText(value, boldTypeface)
            }
        }

    /**
     * The [labelString] styled with [boldTypeface].
     */
    private var labelSpannable: SpannableString = createTypefaceText(labelString, boldTypeface)

    /**
     * One padding value is used for the container's four sides, the text's left inset and the
     * measured sizes below, so changing the dimension shifts all of them together.
     */
    private val padding = buttonView.resources.getDimensionPixelSize(R.dimen.sign_in_padding_klarna_inapp_sdk)

    /**
     * This block must follow the padding and view properties, because arrangeViews reads them and
     * Kotlin runs initializers in declaration order; moved higher, padding would still be 0 and
     * the views null.
     */
    init {
        arrangeViews()
    }

    /**
     * Prepares and retrieves the Button style for the current view.
     *
     * @return a SignInButtonStyle within the current context.
     */
    private val buttonStyle: SignInButtonStyle
        get() {
            // The style is resolved again on every read and is not cached, so each getter below
            // reflects the current theme and shape. A null context is passed through when the
            // weakly held container is gone.
            val context = buttonView?.context
            return SignInButtonStyle.resolve(context, theme, shape)
        }

    /**
     * The Button loading colour resolved for the given style.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val loadingColor: Int?
        get() = buttonStyle.resolveLoadingColor(buttonView?.context)

    /**
     * The styled label text to be rendered in the button.
     */
    override val labelText: SpannableString
        get() = when (label) {
            // Both labels map to the same styled text, so changing the label alone does not change
            // what is shown.
            KlarnaButtonLabel.KLARNA_PRODUCT -> labelSpannable
            KlarnaButtonLabel.KLARNA -> labelSpannable
        }

    /**
     * The Button background drawable resolved for the given style.
     */
    override val backgroundDrawable: Drawable?
        get() = buttonStyle.loadBackgroundDrawable(buttonView?.context)

    /**
     * The Button logo drawable image resolved for the given style.
     */
    override val imageDrawable: Drawable?
        get() = buttonStyle.loadLogoDrawable(buttonView?.context)

    /**
     * The Button logo image tint resolved for the given style.
     */
    override val imageTint: Int?
        get() = buttonStyle.resolveLogoColor(buttonView?.context)

    override val imageView: AppCompatImageView
        get() = logoView

    /**
     * The Button logo tint while pressed, resolved for the given style.
     */
    override val backgroundColor: Int?
        get() = buttonStyle.resolveLogoPressedColor(buttonView?.context)

    /**
     * The Button label typeface resolved for the given style.
     */
    override val typeface: Typeface?
        get() = buttonStyle.getTypeface()

    /**
     * The Button label text color resolved for the given style.
     */
    override val textColor: Int?
        get() = buttonStyle.resolveTextColor(buttonView?.context)

    /**
     * The Button label text color while pressed, resolved for the given style.
     */
    override val textStyle: Int?
        get() = buttonStyle.resolveTextPressedColor(buttonView?.context)

    /**
     * Worked example: a 14 px text bound, a 20 px logo minimum and 8 px padding give max(14, 20) +
     * 8 + 8 = 36 px. The text is measured at the smallest autosize step, so the result is a lower
     * bound.
     */
    val measuredMinimumHeight: Int
        get() {
            // Extract text height
            val textHeight = measureMinTextHeight(textView)

            // Use the icon's minimum height
            val imageHeight = imageView.minimumHeight
            val finalHeight = textHeight.coerceAtLeast(imageHeight)

            // Add paddings for the final height
            return finalHeight + padding + padding
        }

    /**
     * Worked example: a 90 px label at minimum text size, a 24 px logo and 8 px padding give 90 +
     * (24 + 8) + 8 + 8 = 138 px. The logo's current width is used, which is 0 before the first layout.
     */
    val componentWidth: Int
        get() {
            // Measure the text.
            val labelWidth = measureMinTextWidth(textView)
            val buttonWidth = labelWidth + (imageView.width + padding) + padding + padding
            return buttonWidth
        }

    /**
     * TextView is the label of the button and declared through [KlarnaButtonRenderer] inheritance.
     */
    override val textView: AppCompatTextView
        get() = labelView

    /**
     * The bold typeface resolved for the given style to render the label text.
     */
    override val boldTypeface: Typeface?
        get() = buttonStyle.getDefaultTypeface()

    /**
     * Applies the previously resolved layout for style to the Button,
     * renders its label and logo values and then displays the view.
     * If an exception is thrown during resolving or rendering the Button view,
     * the component's event handler is notified through onError and an error event is reported.
     */
    override fun apply() {
        // Any exception from the shared rendering or from tinting is caught here and not rethrown.
        // The caller sees no failure; it reaches the component's event handler and the error
        // reporter instead.
        runCatching {
            super.apply()
            applyLoadingTint()
        }.onFailure {
            val error = KlarnaSignInError(
                "KlarnaSignInErrorRenderButtonFailed",
                "Failed to render Klarna Sign-in Button.",
                true,
                analyticsManager?.getSupportId()
            )
            // onError is only delivered when a component is attached and has an event handler. The
            // analytics report below is sent either way.
            klarnaComponent?.let { component ->
                component.eventHandler?.onError(component, error)
            }
            val analyticsMessage = "Failed to render Klarna Sign-in Button. Error: Caught exception with message: ${it.message}"
            reportError(createErrorEvent("signInRenderButtonExceptionError", analyticsMessage))
        }
    }

    /**
     * Attaches the inner views to the container and arranges them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun arrangeViews() {
        val layout = buttonView
        layout?.let {
            // Avoid clipping the inner content paint outside the view's bounds.
            it.outlineProvider = ViewOutlineProvider.BACKGROUND

            // Add padding to container because autosizing snaps the text too close to the edges.
            it.setPadding(padding, padding, padding, padding)

            // Each child is added only if it is not already attached, so calling this again on the
            // same container adds no duplicates.
            if (it.indexOfChild(imageView) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The logo is added before the loading view and the text. With no elevation set,
                // later children draw on top, so the text is drawn over the logo and the spinner.
                it.addView(imageView, layoutParams)
            }
            // The loading view starts with fixed dimension sizes. The layout change listener later
            // resizes it to the logo's width and height once the logo has been measured.
            if (it.indexOfChild(loadingView) == -1) {
                // Width & Height are later matched to the image size
                val layoutParams = ConstraintLayout.LayoutParams(
                    it.resources.getDimensionPixelSize(R.dimen.sign_in_loading_width_klarna_inapp_sdk),
                    it.resources.getDimensionPixelSize(R.dimen.sign_in_loading_height_klarna_inapp_sdk)
                )
                it.addView(loadingView, layoutParams)
            }
            if (it.indexOfChild(textView) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    0
                )
                // A height of 0 is match-constraint in ConstraintLayout. The text's height comes
                // from its top and bottom constraints to the parent, which gives autosizing a
                // fixed box to fit into.
                it.addView(textView, layoutParams)
            }

            // Add the content group and arrange the views
            if (it.indexOfChild(contentGroup) == -1) {
                it.addView(contentGroup)
            }
            // The constraints refer to the child ids, so this must run after all the views are
            // added.
            arrangeViewsCenterAligned()

            // Tint the label and logo while pressed; the event is not consumed
            it.setOnTouchListener { _, event ->
                when (event.action) {
                    // Returning false below leaves the touch unconsumed, so clicks still reach the
                    // container. A press switches to the pressed text colour and the pressed logo
                    // colour.
                    MotionEvent.ACTION_DOWN -> {
                        textStyle?.let { colorStateList ->
                            textView.setTextColor(colorStateList)
                        }
                        backgroundColor?.let { backgroundColor ->
                            imageView.setColorFilter(backgroundColor)
                        }
                    }

                    // Both release and cancel restore the normal colours. Without cancel, a drag
                    // off the button would leave the pressed tint in place.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        textColor?.let { textColor ->
                            textView.setTextColor(textColor)
                        }
                        imageTint?.let { imageTint ->
                            imageView.setColorFilter(imageTint)
                        }
                    }
                }
                false
            }
        }
    }

    private fun showLoading() {
        // INVISIBLE is used instead of GONE so the content keeps its space and the button does not
        // change size while loading.
        contentGroup.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    private fun showButtonContent() {
        contentGroup.visibility = View.VISIBLE
        loadingView.visibility = View.INVISIBLE
    }

    private fun isLoading(): Boolean {
        // The spinner's visibility is the only loading flag, so code that hides the spinner
        // directly also changes what onChanged decides.
        return loadingView.visibility == View.VISIBLE
    }

    private fun applyLoadingTint() {
        loadingColor?.let {
            loadingView.indeterminateTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * Constrains the image, text and loading views to the container with the content centered.
     */
    private fun arrangeViewsCenterAligned() {
        // This runs only from the layout change listener, because the logo's width and height are
        // 0 until layout has measured it.
        val setViewSizes: () -> Unit = {
            with(loadingView) {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = imageView.width
                    height = imageView.height
                }
            }

            // Set padding to text
            val textPadding = imageView.width + padding
            textView.setPadding(textPadding, 0, 0, 0)

            // Compensate Text width with a margin
            imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The right margin pulls the centred logo left by the current text width plus
                // padding. With the text's left padding set above, logo and label sit side by side
                // as a centred pair.
                rightMargin = measureCurrentTextWidth(textView) + padding
            }
        }

        // Constraints
        val button = buttonView ?: return
        // Cloning keeps the container's existing constraints and only adds the connections below
        // before applying them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(buttonView)
        with(constraintSet) {
            // Image
            connect(imageView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            // Pinning both left and right, and both top and bottom, centres the view in the
            // container on each axis. The same holds for the text and the loading view.
            connect(imageView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Text
            connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(textView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Loading
            connect(loadingView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(loadingView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(loadingView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(loadingView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(buttonView)

        // Center aligned with two-sided autosized text; sizes are recomputed only when the container's size changes
        button.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onCenterAlignedLayoutChange(setViewSizes, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // Enable compound drawables current proportional size to the font metrics for two-sided autosizing
        TextViewCompat.setCompoundDrawablesRelative(textView, imageView.drawable, null, null, null)
    }

    /**
     * This matches the centred arrangement except that the logo has no right constraint, so it
     * sticks to the left edge. The text gets equal left and right padding so it stays centred in
     * the space after the logo.
     */
    private fun arrangeViewsLeftAligned() {
        val setViewSizes: () -> Unit = {
            with(loadingView) {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = imageView.width
                    height = imageView.height
                }
            }

            // Set padding to text
            val textPadding = imageView.width + padding
            textView.setPadding(textPadding, 0, textPadding, 0)
        }

        // Constraints
        val button = buttonView ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(buttonView)
        with(constraintSet) {
            // Image
            connect(imageView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Text
            connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(textView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Loading
            connect(loadingView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(loadingView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(loadingView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(loadingView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(buttonView)

        // Left aligned text aligned with left side of the image button
        button.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLeftAlignedLayoutChange(setViewSizes, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    /**
     * TextView label size measurement helper to measure text with the current text size of the view.
     * [textView] is used as a base to retrieve [TextView.getPaint] for text size calculations.
     *
     * @param textView The TextView containing the [TextView.setText]
     * @return the measured width in pixels.
     */
    private fun measureCurrentTextWidth(textView: TextView): Int {
        val string = labelText.toString()
        val size = textView.textSize
        return measureTextWidth(textView, string, size)
    }

    /**
     * TextView label size measurement helper to measure text with the minimum text size defined for autosizing.
     * [textView] is used as a base to retrieve [TextView.getPaint] for text size calculations.
     * Returns the text width with the minimum size configured for autosizing text.
     *
     * @param textView The TextView containing the [TextView.setText]
     * @return the measured width in pixels.
     */
    private fun measureMinTextWidth(textView: TextView): Int {
        val string = labelText.toString()
        // getAutoSizeMinTextSize returns pixels, so the 12 sp minimum set on the label is measured
        // here at the current display density.
        val size = TextViewCompat.getAutoSizeMinTextSize(textView).toFloat()
        return measureTextWidth(textView, string, size)
    }

    /**
     * TextView label size measurement helper to measure text with the minimum text size defined for autosizing.
     * [textView] is used as a base to retrieve [TextView.getPaint] for text size calculations.
     * Returns the text height with the minimum size configured for autosizing text.
     *
     * @param textView The TextView containing the [TextView.setText]
     * @return the measured height in pixels.
     */
    private fun measureMinTextHeight(textView: TextView): Int {
        val string = labelText.toString()
        val fontSize = TextViewCompat.getAutoSizeMinTextSize(textView).toFloat()
        return measureTextHeight(textView, string, fontSize)
    }

    /**
     * TextView label size measurement helper to measure text with specific attributes.
     * [textView] is used as a base to retrieve [TextView.getPaint] for text size calculations.
     * Returns the text width with the given arguments.
     *
     * @param textView The TextView containing the [TextView.setText]
     * @param text The text value to measure
     * @param textSize The font size to measure in pixel size.
     * @return the measured width in pixels.
     */
    private fun measureTextWidth(textView: TextView, text: String, textSize: Float): Int {
        // The TextView's paint is copied so that changing the size here never changes the paint
        // the label draws with.
        val paint = Paint(textView.paint).apply {
            this.textSize = textSize
        }
        return paint.measureText(text).toInt()
    }

    private fun measureTextHeight(textView: TextView, text: String, textSize: Float): Int {
        val paint = Paint(textView.paint).apply {
            this.textSize = textSize
        }
        val bound = Rect()
        // getTextBounds gives the tight ink bounds of these characters, so the height depends on
        // the actual letters and not on the font's full line height.
        paint.getTextBounds(text, 0, text.length, bound)
        return bound.height()
    }

    /**
     * The when covers every SignInControllerState subtype without an else, so adding a new state
     * will not compile until it is listed here.
     */
    private fun isAuthenticating(state: SignInControllerState) = when (state) {
        is SignInControllerState.Idle -> false
        is SignInControllerState.Auth, is SignInControllerState.TokenExchange -> true
    }

    override fun onChanged(state: SignInControllerState?) {
        // A null state is ignored. The spinner is only switched when the loading need differs from
        // what is on screen, so repeated states cause no visibility changes.
        state?.let {
            if (isAuthenticating(it) && !isLoading()) {
                showLoading()
            } else if (!isAuthenticating(it) && isLoading()) {
                showButtonContent()
            }
        }
    }

    companion object {
        /** The centre-aligned button's layout listener. */
        @JvmStatic
        fun onCenterAlignedLayoutChange(setViewSizes: () -> Unit, view: View, left: Int, top: Int, right: Int, bottom: Int,
              oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // Sizes are recomputed only when the width or height changes. A move with the same
                // size skips the work, which also keeps a relayout caused by these changes from
                // running them again.
                setViewSizes.invoke()
            }
        }

        /** The left-aligned button's layout listener, under the same rule. */
        @JvmStatic
        fun onLeftAlignedLayoutChange(setViewSizes: () -> Unit, view: View, left: Int, top: Int, right: Int, bottom: Int,
              oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) =
            onCenterAlignedLayoutChange(setViewSizes, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}
