/*
 * Appends the sale total and a newline to the caller's SpannableStringBuilder, in colorPrimary at
 * 16sp. The newline sits inside both spans, and because the spans are end-exclusive, text appended
 * later starts on a new line without this styling.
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

class CartShowCartInfoTotal(
    private val builder: SpannableStringBuilder,
    private val saleTotal: CartEntity.CartTotal?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val sizeSpan1 = AbsoluteSizeSpan(sp2px(context, 16))
        // No text is added before secondStep is read, so both spans start at the same position.
        val firstStep = builder.length
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        val secondStep = builder.length
        // A null saleTotal or price is shown as 0.0, and the trailing newline ends the line for
        // whatever the caller appends next.
        builder.append("${(saleTotal?.price ?: 0.0).textSymbolLeftPrice(saleTotal?.currency)}\n")
        builder.setSpan(colorSpan, secondStep, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(sizeSpan1, firstStep, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
