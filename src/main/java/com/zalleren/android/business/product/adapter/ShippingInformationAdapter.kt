/*
 * Fills each fee row from a ShippingFee: a quantity label built in code inside llProductDemo, then
 * the total fee text and the per-item fee text.
 */
package com.zalleren.android.business.product.adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity

/** The shipping fee table: one row a quantity, with its total fee and fee per item. */
class ShippingInformationAdapter :
    BaseQuickAdapter<ProductItemEntity.ShipTipInfo.ShippingFee, BaseViewHolder>(R.layout.item_shipping_fee_information) {
    override fun convert(holder: BaseViewHolder, item: ProductItemEntity.ShipTipInfo.ShippingFee) {
        holder.getView<LinearLayout>(R.id.llProductDemo).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Emptied first, because a recycled row would otherwise collect one more quantity
            // label on each bind; a null qty shows "x0".
            removeAllViews()
            addView(TextView(context).apply { text = "x${item.qty ?: 0}" })
        }
        // Prefers the formatted text fields, falling back to the raw fee strings and then to
        // empty.
        holder.setText(R.id.tvShippingFee, item.totalShippingFeeText ?: item.totalShippingFee.orEmpty())
        holder.setText(R.id.tvShippingFeePerItem, item.perItemShippingFeeText ?: item.perItemShippingFee.orEmpty())
    }
}
