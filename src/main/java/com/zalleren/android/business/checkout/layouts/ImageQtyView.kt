/*
 * Inflates item_image_qty into itself once, then fills the picture and quantity badge from an
 * OrderProduct on each bind.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.databinding.ItemImageQtyBinding
import com.velsatia.protoapi.order.OrderProduct

/** A product of an order's package: its picture and, when it holds more than one, their number. */
class ImageQtyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ItemImageQtyBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindView(product: OrderProduct) {
        // Set on every bind, so a view that was hidden earlier shows again once it is bound.
        visibility = VISIBLE
        binding.imageView.loadImage(context, product.imageUrl)
        binding.tvQty.text = "x${product.quantity}"
        // The badge shows only for quantities above one: quantity 3 shows "x3", while quantity 1
        // hides the badge even though its text is still set.
        binding.tvQty.visibility = if (product.quantity > 1) VISIBLE else GONE
    }
}
