/*
 * Lists a product's colour swatches. Each row loads the swatch image, takes its checked state from
 * the item and, on click, passes the item to the current selection callback. Either
 * setOnItemSelected overload replaces that callback, so whichever is called last wins. Until then,
 * clicks do nothing.
 */
package com.zalleren.android.business.product.adapter

import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.productitem.SkuColorInfo
import com.zalleren.android.business.productitem.searchItemSelectListener
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class ProductListSkuColorAdapter : BaseQuickAdapter<SkuColorInfo,BaseViewHolder>(R.layout.item_category_color_sku) {
    /**
     * The default is an empty lambda, so clicks before any listener is set are ignored instead of
     * failing.
     */
    private var onItemSelected: (SkuColorInfo) -> Unit = {}

    fun setOnItemSelected(selected: (SkuColorInfo) -> Unit) {
        onItemSelected = selected
    }

    /** The swatch's image is the product's picture in that colour, else the swatch's own. */
    fun setOnItemSelected(listener: searchItemSelectListener) {
        // Null names and ids are passed to the listener as empty strings rather than null.
        onItemSelected = {
            listener.itemSelect(it.skuName.orEmpty(), it.skuValueName.orEmpty(), it.valueId.orEmpty(), it.productImageUrl ?: it.showSkuColorImage)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SkuColorInfo) {
        holder.getView<CheckBox>(com.miniinthebox.android.R.id.checkBoxImage).background = context.resources.getDrawable(R.drawable.select_category_color)
        holder.getView<ImageView>(com.miniinthebox.android.R.id.ivSku).loadBitmap(item.showImage,EImagePlaceholder.COLOR_PH)
        // The checked state is read from item.selected on every bind; the click handler below only
        // reports the item and does not change selected, so the shown selection changes only when
        // the items are updated.
        holder.getView<AppCompatCheckBox>(com.miniinthebox.android.R.id.checkBoxImage).isChecked = item.selected
        holder.itemView.setOnClickListener {
            onItemSelected(item)
        }

    }
}
