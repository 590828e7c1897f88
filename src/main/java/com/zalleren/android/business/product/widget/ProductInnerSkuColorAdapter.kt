package com.zalleren.android.business.product.widget

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getWindowManager
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.productitem.SkuColorInfo
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class ProductInnerSkuColorAdapter(
    val dataList: List<SkuColorInfo>, layoutResId: Int = R.layout.item_color_sku_layout
) : BaseQuickAdapter<SkuColorInfo, BaseViewHolder>(layoutResId, dataList.toMutableList()) {

    /**
     * Computed once on first bind, so later changes to ProductStyleManager settings are not picked
     * up.
     */
    private val itemWidth: Int by lazy {
        calculateItemWidth()
    }

    // Width of one color item so that the configured number of swatches fills the available row width.
    private fun calculateItemWidth(): Int {
        val context = context
        val screenWidth = getWindowManager(context)?.let { EzDialogUtil.getWidthAndHeight(it) }?.first
        if (screenWidth != null) {
            val defaultSize = ProductStyleManager.defaultSizeOfColorSku
            val itemsWidth = dp2Px(24f) * defaultSize
            val availableWidth: Int
            val others: Int
            if (ProductStyleManager.isListStyle) {
                availableWidth = screenWidth
                others = dp2Px(147f).toInt()
            } else {
                // Grid style shows two columns, so half the screen after 33dp of spacing.
                availableWidth = (screenWidth - getDp(33)) / 2
                others = getDp(15)
            }
            // Gap between swatches: row width minus fixed margins and all swatch widths, spread
            // over defaultSize - 1 gaps. defaultSize of 1 divides by zero; a negative result
            // narrows items.
            val innerSize = (availableWidth - others - itemsWidth) / (defaultSize - 1)
            // Each item is one 24dp swatch plus one gap, e.g. 1000px list row, 147dp=441px, five
            // 24dp=360px at density 3: gap 49.75, width 121.
            return (dp2Px(24f) + innerSize).toInt()
        }
        // Zero when the window size is unavailable; convert then keeps the layout's own width.
        return 0
    }

    private fun dp2Px(dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale
    }

    override fun convert(holder: BaseViewHolder, item: SkuColorInfo) {
        holder.getViewOrNull<ImageView>(R.id.iv_frame)?.isSelected = item.selected
        holder.getViewOrNull<ImageView>(com.miniinthebox.android.R.id.ivSku)
            ?.loadBitmap(item.showImage, EImagePlaceholder.COLOR_PH)
        if (itemWidth > 0) {
            holder.itemView.layoutParams.width = itemWidth
        }
    }
}
