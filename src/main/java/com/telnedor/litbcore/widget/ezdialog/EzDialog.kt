/*
 * A themed Android dialog that inflates one base layout, binds it, and offers fluent builder calls
 * that fill in the title, message, icon, buttons and window size. Each content call goes through
 * populateText or populateIcon, which show the target view and its parent when text or a drawable
 * resolves, and hide the view otherwise. show() first sizes the window from the display, then
 * preShow reads the visibility the builder calls left behind to pick the button layout and the
 * content padding, and only after that calls Dialog.show. Free-form values can be kept in the
 * config map and read back with a typed cast.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.R
import com.telnedor.litbcore.databinding.EzDialogBaseBinding
import com.telnedor.litbcore.widget.ezdialog.list.DialogAdapter

/**
 * A Dialog built on the ez_dialog_base layout, with the light EzDialog style as the default theme.
 */
open class EzDialog @JvmOverloads constructor(
    val windowContext: Context,
    @StyleRes val theme: Int = R.style.EzDialog_Light
) : Dialog(windowContext, theme) {

    /**
     * Inflated with a null parent, so no root layout params apply, and binding wraps this same
     * view instance.
     */
    var view: View =
        LayoutInflater.from(windowContext).inflate(R.layout.ez_dialog_base, null, false)
    val binding = EzDialogBaseBinding.bind(view)
    /**
     * Holds pixels after conversion; while it is null, invalidateBackgroundColorAndRadius falls
     * back to the ezdialog_corner_radius theme attribute.
     */
    var cornerRadius: Float? = null
        internal set
    /**
     * Only the positive and other buttons read this; the negative button dismisses whatever its
     * value.
     */
    var autoDismissEnabled = true
        internal set
    /**
     * Mirror values written by the setCancelable and setCanceledOnTouchOutside overrides, so
     * callers can read back what was applied.
     */
    var cancelable = true
        internal set
    var cancelOnTouchOutside = true
        internal set

    /**
     * Untyped storage; config(key) casts on read, so the caller must ask for the same type that
     * was stored.
     */
    val config = mutableMapOf<String, Any>()


    init {
        // Runs before setContentView, so the rounded background is already on the view when it is
        // attached; 6dp at density 2.0 becomes 12 pixels.
        cornerRadius(6f)
        setContentView(view)
    }

    /**
     * add custom view to the dialog container
     */
    fun addContainerView(view1: View): EzDialog = apply {
        binding.containerView.addView(view1)
    }

    fun cancelOnTouchOutside(cancelable: Boolean): EzDialog = apply {
        setCanceledOnTouchOutside(cancelable)
    }

    fun cancelable(cancelable: Boolean): EzDialog = apply {
        setCancelable(cancelable)
    }

    /**
     * load value from config map
     */
    fun <T : Any> config(key: String): T = config[key] as T

    fun cornerRadius(
        literalDp: Float? = null,
        @DimenRes res: Int? = null
    ): EzDialog = apply {
        // A dimension resource takes precedence and is already in pixels; otherwise literalDp is
        // scaled by display density, e.g. 10 at density 3.0 gives 30.
        EzDialogUtil.assertOneSet("cornerRadius", literalDp, res)
        cornerRadius = res?.let {
            windowContext.resources.getDimension(it)
        } ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, literalDp!!, windowContext.resources.displayMetrics
        )
        // Re-applies the background at once, so changing the radius after construction updates the
        // shape.
        invalidateBackgroundColorAndRadius()
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the window token used for the request
        // is still attached.
        hideKeyboard()
        super.dismiss()
    }

    fun gravity(gravity: Int): EzDialog = apply {
        window?.setGravity(gravity)
    }

    fun height(height: Int): EzDialog = apply {
        // The attributes are read, edited and assigned back so the window applies the change; with
        // no window this does nothing.
        val window = window
        val params = window?.attributes
        params?.height = height
        window?.attributes = params
    }

    @JvmOverloads
    fun icon(
        @DrawableRes res: Int? = null,
        drawable: Drawable? = null
    ) = apply {
        EzDialogUtil.assertOneSet("icon", drawable, res)
        binding.ivIcon.also {
            populateIcon(it, res, drawable)
        }
    }

    /** The dialog's text. */
    fun content(text: CharSequence?): EzDialog = message(text = text)

    @JvmOverloads
    fun message(@StringRes res: Int? = null, text: CharSequence? = null): EzDialog = apply {
        EzDialogUtil.assertOneSet("message", text, res)
        binding.tvMessage.also {
            populateText(it, res, text)
        }
    }

    @JvmOverloads
    fun negativeButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: ((EzDialog) -> Unit)? = null,
        @DrawableRes drawable: Int? = null
    ): EzDialog = apply {
        val btn = binding.btnCancel
        // Called with no text while the button already counts as visible, the current label and
        // listener are kept; on a fresh dialog the system cancel string is used.
        if (res == null && text == null && isVisible(btn)) {
            return@apply
        }
        // This listener always dismisses after the caller's click, regardless of
        // autoDismissEnabled.
        btn.setOnClickListener {
            click?.invoke(this)
            dismiss()
        }
        populateText(btn, res, text, android.R.string.cancel, drawable = drawable)
    }

    @CheckResult
    fun noAutoDismiss() = apply { autoDismissEnabled = false }

    @JvmOverloads
    fun otherButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: ((EzDialog) -> Unit)? = null,
        @DrawableRes drawable: Int?=null
    ): EzDialog = apply {
        val btn = binding.btnOther
        if (res == null && text == null && isVisible(btn)) {
            return@apply
        }
        btn.setOnClickListener {
            click?.invoke(this)
            // A DialogAdapter, when one is set, is told after the caller's own click has run, and
            // before any dismiss.
            val adapter = listAdapter as? DialogAdapter
            adapter?.positiveButtonClicked()
            if (autoDismissEnabled) {
                dismiss()
            }
        }
        populateText(btn, res, text, android.R.string.ok, drawable = drawable)
    }

    @JvmOverloads
    fun positiveButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: ((EzDialog) -> Unit)? = null,
        @DrawableRes drawable: Int? = null
    ): EzDialog =  apply {
        val btn = binding.btnSubmit
        if (res == null && text == null && isVisible(btn)) {
            return@apply
        }
        btn.setOnClickListener {
            click?.invoke(this)
            val adapter = listAdapter as? DialogAdapter
            adapter?.positiveButtonClicked()
            if (autoDismissEnabled) {
                dismiss()
            }
        }
        populateText(btn, res, text, android.R.string.ok, drawable = drawable)
    }

    /**
     * The close icon's listener never dismisses by itself; the click callback has to call dismiss
     * if the dialog should close.
     */
    fun rightClose(click: ((EzDialog) -> Unit)? = null): EzDialog = apply {
        binding.ivRightClose.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                click?.invoke(this@EzDialog)
            }
        }
    }

    /** The two-button form: the left button is the cancel button, the right one the submit button. */
    fun setMessage(@StringRes res: Int): EzDialog = message(res)

    fun setLeftText(@StringRes res: Int): EzDialog = apply { populateText(binding.btnCancel, res) }

    fun setRightText(@StringRes res: Int): EzDialog = apply { populateText(binding.btnSubmit, res) }

    fun setRightColor(@DrawableRes res: Int): EzDialog = apply { binding.btnSubmit.setBackgroundResource(res) }

    fun setRightTextColor(@ColorRes res: Int): EzDialog = apply {
        binding.btnSubmit.setTextColor(ContextCompat.getColor(windowContext, res))
    }

    /**
     * Replaces any listener set by negativeButton, so the dialog no longer dismisses itself on
     * this click.
     */
    fun setOnLeftButtonClickListener(click: () -> Unit): EzDialog = apply { binding.btnCancel.setOnClickListener { click() } }

    /**
     * Likewise replaces the positiveButton listener, dropping the adapter notice and the
     * auto-dismiss.
     */
    fun setOnRightButtonClickListener(click: () -> Unit): EzDialog = apply { binding.btnSubmit.setOnClickListener { click() } }

    fun setOnCloseClickListener(click: () -> Unit): EzDialog = rightClose { click() }

    @Deprecated("Use fluent cancelable(Boolean) instead.", ReplaceWith("cancelable(cancelable)"))
    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        super.setCancelable(cancelable)
    }

    @Deprecated(
        "Use fluent cancelOnTouchOutside(Boolean) instead.",
        ReplaceWith("cancelOnTouchOutside(cancelOnTouchOutside)")
    )
    override fun setCanceledOnTouchOutside(cancelOnTouchOutside: Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
        super.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    /**
     * The order matters: the window is sized first, preShow then sets button visibility and
     * padding, and the platform show comes last.
     */
    override fun show() {
        setWindowConstraints()
        preShow()
        super.show()
    }

    /**
     * The lambda runs the builder calls on this dialog before show, so preShow sees their results.
     */
    fun show(func: (EzDialog) -> Unit): EzDialog {
        func(this)
        show()
        return this
    }

    @JvmOverloads
    fun title(@StringRes res: Int? = null, text: CharSequence? = null): EzDialog = apply {
        EzDialogUtil.assertOneSet("title", text, res)
        binding.tvTitle.also {
            populateText(it, res, text)
        }
    }

    /**
     * setWindowConstraints in show() overwrites the width, so a value set here before show is
     * replaced by the display width minus the margins.
     */
    fun width(width: Int): EzDialog = apply {
        val window = window
        val params = window?.attributes
        params?.width = width
        window?.attributes = params
    }

    /**
     * hide keyboard
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            windowContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The focused view's token is preferred; without a focused view the root view's token is
        // used.
        inputMethodManager.hideSoftInputFromWindow(
            currentFocus?.windowToken ?: view.windowToken,
            0
        )
    }

    private fun invalidateBackgroundColorAndRadius() {
        // colorBackgroundFloating is passed as the fallback lambda for when the dialog-specific
        // colour attribute gives no value.
        val backgroundColor = resolveColor(attr = R.attr.ezdialog_background_color) {
            resolveColor(attr = R.attr.colorBackgroundFloating)
        }
        val radius =
            cornerRadius ?: EzDialogUtil.resolveDimen(windowContext, R.attr.ezdialog_corner_radius)
        // A transparent window background lets the view's rounded GradientDrawable show at the
        // corners instead of a square window fill.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(backgroundColor, radius)
    }

    private fun populateIcon(
        imageView: ImageView,
        @DrawableRes iconRes: Int?,
        icon: Drawable?
    ) {
        val drawable = EzDialogUtil.resolveDrawable(windowContext, iconRes, fallback = icon)
        if (drawable != null) {
            (imageView.parent as View).visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(drawable)
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun populateText(
        textView: TextView,
        @StringRes textRes: Int? = null,
        text: CharSequence? = null,
        @StringRes fallback: Int = 0,
        typeface: Typeface? =null,
        textColor:Int?=null,
        @DrawableRes drawable:Int?=null
    ) {
        // Explicit text wins over a string resource; the fallback lets buttons show a system label
        // when neither is given.
        val dialogText = text ?: EzDialogUtil.resolveString(this, textRes, fallback)
        if (dialogText != null) {
            (textView.parent as View).visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            textView.text = dialogText
            typeface?.let {
                textView.typeface =it
            }
            with(EzDialogUtil) { textView.maybeSetTextColor(windowContext, textColor) }
            drawable?.let { textView.background =AppCompatResources.getDrawable(context,it) }
        } else {
            // Only the view itself is hidden; the parent keeps whatever visibility it already had.
            textView.visibility = View.GONE
        }
    }

    private fun preShow() {
        binding.tvTitle.apply { visibility = if (isVisible(this)) View.VISIBLE else View.GONE }
        binding.tvMessage.apply {
            // Long messages read better start-aligned: a 250-character message gets START, a
            // 120-character one stays CENTER.
            if (text.length > 200) {
                gravity = Gravity.START
            } else {
                gravity = Gravity.CENTER
            }
        }
        binding.tvMessage.apply { visibility = if (isVisible(this)) View.VISIBLE else View.GONE }
        // Lets a message taller than its bounded height be scrolled inside the TextView.
        binding.tvMessage.movementMethod = ScrollingMovementMethod.getInstance()

        val positiveBtnIsVisible = isVisible(binding.btnSubmit)
        val negativeBtnIsVisible = isVisible((binding.btnCancel))
        // Each case with at least one button shows the row; viewStub appears only when both
        // buttons are shown.
        when {
            positiveBtnIsVisible && negativeBtnIsVisible -> {
                binding.llButton.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
                binding.viewStub.visibility = View.VISIBLE
                updateContentViewPaddingBottom()
            }

            positiveBtnIsVisible && !negativeBtnIsVisible -> {
                binding.llButton.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.GONE
                binding.viewStub.visibility = View.GONE
                updateContentViewPaddingBottom()
            }

            !positiveBtnIsVisible && negativeBtnIsVisible -> {
                binding.llButton.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.GONE
                binding.viewStub.visibility = View.GONE
                updateContentViewPaddingBottom()
            }

            else -> {
                binding.llButton.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
                binding.viewStub.visibility = View.GONE
                // With no button row, the container needs no space at the bottom.
                with(EzDialogUtil) { binding.llContainer.updatePadding(bottom = 0) }
            }
        }
    }

    private fun setBackgroundColor(@ColorInt color: Int, cornerRadius: Float) {
        view.background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(color)
        }
    }

    private fun setWindowConstraints() {
        // Without a window manager the window keeps its current size.
        val display = window?.windowManager ?: return
        val width: Int
        val height: Int
        val resources = context.resources
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.ez_dialog_horizontal_margin)
        val wamWidthAndHeight = EzDialogUtil.getWidthAndHeight(display)
        width = wamWidthAndHeight.first
        height = wamWidthAndHeight.second
        val params = WindowManager.LayoutParams().apply { copyFrom(window?.attributes) }
        // For example, a 1080-pixel display with a 48-pixel margin gives a 984-pixel dialog width.
        params.width = width - 2 * horizontalPadding
        // The height check waits until the content is measured; content taller than the display is
        // capped to the display height, otherwise the copied height stays.
        EzDialogUtil.waitForHeight(view) {
            // keep the dialog within the screen height once its content is measured
            if (measuredHeight > height) {
                params.height = height
            }
            window?.attributes = params
        }
    }

    private fun updateContentViewPaddingBottom() {
        // Deferred until the button row is measured, then the container's bottom padding is set to
        // that height, e.g. a 144-pixel row gives 144 pixels of padding.
        EzDialogUtil.waitForHeight(binding.llButton) {
            val buttonHeight = binding.llButton.measuredHeight
            with(EzDialogUtil) { binding.llContainer.updatePadding(bottom = buttonHeight) }
        }
    }
}
