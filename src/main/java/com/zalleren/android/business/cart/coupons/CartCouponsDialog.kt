/*
 * bindData stores the list and redraws right away if the view exists. onCreateView builds a
 * vertical LinearLayout inside a ScrollView and draws whatever is stored, so data bound earlier
 * shows when the sheet opens. list holds that container only between onCreateView and
 * onDestroyView, and showCoupons rebuilds it from scratch each time.
 */
package com.zalleren.android.business.cart.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.model.ShoppingCartEntity

/**
 * The cart's coupon sheet: a row for each coupon that the cart's products can use, under a title
 * with their count. bindData may come before or after the sheet is shown.
 */
class CartCouponsDialog : BottomSheetDialogFragment() {
    /**
     * Starts empty, so a sheet opened before bindData shows only the title with (0).
     */
    private var coupons: List<ShoppingCartEntity.Coupon> = emptyList()
    private var list: LinearLayout? = null

    fun bindData(couponList: List<ShoppingCartEntity.Coupon>?) {
        // A null list is stored as empty.
        coupons = couponList.orEmpty()
        // Before the view exists, or after it is gone, the list is only stored.
        list?.let { showCoupons(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        list = content
        showCoupons(content)
        return ScrollView(inflater.context).apply { addView(content) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so that a later bindData has no old layout to draw into.
        list = null
    }

    private fun showCoupons(content: LinearLayout) {
        // Clearing first makes each call replace the rows, so binding twice never doubles them.
        content.removeAllViews()
        val inflater = LayoutInflater.from(content.context)
        (inflater.inflate(R.layout.item_cart_coupons_section_layout, content, false) as TextView).also {
            // For example, three coupons give the tips text followed by " (3)".
            it.text = "${getString(R.string.cart_coupons_tips)} (${coupons.size})"
            content.addView(it)
        }
        coupons.forEach { coupon ->
            inflater.inflate(R.layout.item_cart_coupons_layout, content, false).also {
                // A null couponType leaves the tag empty.
                it.findViewById<TextView>(R.id.tv_coupon_tag).text = coupon.couponType?.toString().orEmpty()
                content.addView(it)
            }
        }
    }
}
