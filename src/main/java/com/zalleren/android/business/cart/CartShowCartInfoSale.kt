/*
 * Appends the sale total to the caller's SpannableStringBuilder, formatted by textSymbolLeftPrice,
 * and colors just that text color_333333. No size span is set here.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.zalleren.android.R
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.CartEntity

class CartShowCartInfoSale(
    private val builder: SpannableStringBuilder,
    private val saleTotal: CartEntity.CartTotal?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.color_333333
            )
        )
        // The start is recorded before the append so the span covers exactly the new price. A null
        // total or price is shown as 0.0.
        val step1 = builder.length
        builder.append((saleTotal?.price ?: 0.0).textSymbolLeftPrice(saleTotal?.currency))
        builder.setSpan(colorSpan, step1, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
