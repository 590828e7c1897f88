package com.zalleren.android.business.listing.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.business.productitem.SingleProductItemLayout

/**
 * Holder of a one-product row. A favourite result set with setClickFavData, (row, (slot,
 * favourite)), is written into the row's product before the row binds.
 */
class SingleProductItemHolder(private val layout: SingleProductItemLayout) : RecyclerView.ViewHolder(layout.view) {

    private var clickFavData: Pair<Int, Pair<Int, Boolean>>? = null

    fun setClickFavData(data: Pair<Int, Pair<Int, Boolean>>?) {
        clickFavData = data
    }

    fun onBind(position: Int, item: ProductItemEntity?) {
        clickFavData?.takeIf { it.first == position }?.let { item?.favourite = it.second.second }
        layout.bindView(position, item)
    }

    fun setPaddingTop(top: Int) {
        itemView.setPadding(itemView.paddingLeft, top, itemView.paddingRight, itemView.paddingBottom)
    }

    fun onItemClick(itemClick: (SearchProductItemParams) -> Unit) {
        layout.onItemClick(itemClick)
    }
}
