/*
 * Styles a button from a theme, shape and label, leaving subclasses to supply the views,
 * drawables, colours, typefaces and label text as abstract properties. apply() reads those
 * properties when it runs and pushes them onto the views in the order background, text, image. The
 * parent component is held through a weak-reference delegate.
 */
package com.selviren.mobile.sdk.core.klarnabutton

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal abstract class KlarnaButtonRenderer(
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : SdkComponent {

    /**
     * Subclasses may override this, but the properties are read afresh on each call, so calling it
     * again after changing theme, shape or label restyles the views.
     */
    open fun apply() {
        applyBackground()
        applyText()
        applyImage()
    }

    private fun applyBackground() {
        // Nothing happens when there is no button view.
        buttonView?.background = backgroundDrawable
    }

    private fun applyText() {
        // textView is non-null, so the label is always set; the colour changes only when textColor
        // is non-null, otherwise the view keeps its current colour.
        val view: TextView = textView
        view.text = labelText
        textColor?.let {
            view.setTextColor(it)
        }
    }

    private fun applyImage() {
        val view = imageView
        view?.setImageDrawable(imageDrawable)
        // A null tint leaves any existing colour filter on the image untouched.
        imageTint?.let {
            view?.setColorFilter(it)
        }
    }

    fun createTypefaceText(content: String, typeface: Typeface?) =
        SpannableString(content).apply {
            // The span covers the whole string, and exclusive-exclusive flags keep text inserted
            // at either edge unstyled.
            setSpan(CustomTypefaceSpan(typeface), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    var theme: KlarnaButtonTheme

    var shape: KlarnaButtonShape

    var label: KlarnaButtonLabel

    abstract val backgroundDrawable: Drawable?

    abstract val backgroundColor: Int?

    abstract val buttonView: ViewGroup?

    abstract val textView: AppCompatTextView

    abstract val textColor: Int?

    abstract val textStyle: Int?

    open val boldTextStyle: Int? = null

    abstract val typeface: Typeface?

    abstract val boldTypeface: Typeface?

    abstract val labelText: SpannableString

    abstract val imageView: AppCompatImageView?

    abstract val imageDrawable: Drawable?

    abstract val imageTint: Int?

    // Held weakly so the renderer does not keep its parent alive
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * This block sets the three constructor values and must follow their declarations, because
     * Kotlin runs property initializers and init blocks in the order they appear in the source.
     */
    init {
        this.theme = buttonTheme
        this.shape = buttonShape
        this.label = buttonLabel
    }
}
