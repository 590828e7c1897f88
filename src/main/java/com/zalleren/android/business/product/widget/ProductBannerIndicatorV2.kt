/*
 * Shows the banner position as a text pill in the bottom-end corner. The banner calls onChanged
 * with its page count and current item, which sets the count and visibility; each onPageSelected
 * then rewrites the text, and scroll callbacks are ignored.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator
import com.zalleren.android.entity.product.ProductItemEntity

/**
 * The product banner's page indicator: "3/8", then the colour name of the SKU that the image shows,
 * unless colour names are hidden for the product.
 */
class ProductBannerIndicatorV2(
    context: Context,
    private val images: List<ProductItemEntity.ProductItemImage>,
    private val isGoneColorName: Boolean
) : AppCompatTextView(context), BannerIndicator {
    /**
     * Zero until onChanged runs, so onPageSelected does nothing before then.
     */
    private var count = 0

    init {
        setTextColor(Color.WHITE)
        textSize = 12f
        setPadding(getDp(8), getDp(2), getDp(8), getDp(2))
        background = GradientDrawable().apply {
            setColor(0x80000000.toInt())
            cornerRadius = getDp(10).toFloat()
        }
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
        ).apply { setMargins(0, 0, getDp(12), getDp(12)) }
    }

    override fun getIndicatorView(): View = this

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (count <= 0) return
        // The modulo wraps looping positions: position 10 with 8 images gives index 2 and the text
        // 3/8.
        val index = position % count
        // A missing image or SKU name leaves just the numbers.
        val colorName = if (isGoneColorName) null else images.getOrNull(index)?.skuInfo?.name
        text = if (colorName.isNullOrEmpty()) "${index + 1}/$count" else "${index + 1}/$count $colorName"
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onChanged(count: Int, currentItem: Int) {
        // The images list wins over the banner's own count when it holds any; with one page or
        // none the indicator hides.
        this.count = if (images.isEmpty()) count else images.size
        visibility = if (this.count > 1) View.VISIBLE else View.GONE
        // Sets the text at once rather than waiting for a page change.
        onPageSelected(currentItem)
    }
}
