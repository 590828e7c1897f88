/*
 * Appends the original cart total to the caller's SpannableStringBuilder. The total is formatted
 * by textSymbolLeftPrice with its currency and shown in color_666666 at 12sp. The caller owns the
 * builder and the order of appends, and the spans cover only the text added here.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.sp2px
import com.zalleren.android.R
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.CartEntity

class CartShowCartInfoOrigin(
    private val builder: SpannableStringBuilder,
    private val originTotal: CartEntity.CartTotal?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val sizeSpan =
            AbsoluteSizeSpan(sp2px(context, 12))
        // No text is added between this and step2, so both captured positions are equal and the
        // size and color spans cover the same range.
        val step1 = builder.length
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.color_666666
            )
        )
        val step2 = builder.length
        // A null originTotal or price is shown as 0.0, and a null currency is passed through to
        // the formatter.
        builder.append("${(originTotal?.price ?: 0.0).textSymbolLeftPrice(originTotal?.currency)}")
        // INCLUSIVE_EXCLUSIVE means text inserted at the start takes the style but text appended
        // after the end does not, so later appends keep their own styling.
        builder.setSpan(colorSpan, step2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(sizeSpan, step1, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
