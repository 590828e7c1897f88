/*
 * Inflates item_checkout_subtotal into a vertical layout, then rebuilds its llRoot container on
 * each bind with one TitleValueLineView per price line, in the order given.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zalleren.android.R
import com.velsatia.protoapi.order.DisplayText

/** The checkout's price lines (subtotal, shipping, coupon, store credit...), one row each. */
class CheckoutSubTotalLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.item_checkout_subtotal, this)
    }

    fun bindSubTotal(lines: List<DisplayText>) {
        val root = findViewById<LinearLayout>(R.id.llRoot)
        // Clearing first keeps a second bind from stacking rows on the old ones, and an empty list
        // leaves no rows.
        root.removeAllViews()
        lines.forEach { line -> root.addView(TitleValueLineView(context).apply { bindData(line) }) }
    }
}
