/*
 * Wraps a DoubleProductItemLayout as a RecyclerView holder and passes binds, clicks, tracking
 * events and the fast-cart callback straight to it.
 */
package com.zalleren.android.business.listing

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.entity.listing.DoubleProductInfo

/**
 * Holder of a two-product row. A favourite result set with setClickFavData, (row, (slot 1 or 2,
 * favourite)), is written into the row's product before the row binds.
 */
class DoubleProductItemHolder(private val layout: DoubleProductItemLayout) : RecyclerView.ViewHolder(layout.view) {

    private var clickFavData: Pair<Int, Pair<Int, Boolean>>? = null

    fun setClickFavData(data: Pair<Int, Pair<Int, Boolean>>?) {
        clickFavData = data
    }

    fun onBind(position: Int, info: DoubleProductInfo, showFav: Boolean = true) {
        // The favourite is written only when the stored row equals this position. Slot 1 means
        // item1 and any other slot means item2. For example, (5, (2, true)) bound at position 5
        // sets item2's favourite to true. The data stays set, so every later bind of that position
        // writes it again.
        clickFavData?.takeIf { it.first == position }?.second?.let { (slot, isFav) ->
            (if (slot == 1) info.item1 else info.item2)?.favourite = isFav
        }
        layout.bindView(position, info, showFav)
    }

    fun onItemClick(itemClick: (productItemParams: SearchProductItemParams) -> Unit) {
        layout.onItemClick(itemClick)
    }

    fun onBindTrackEvent(leftEvent: Any, rightEvent: Any) {
        layout.setLeftTagEvent(leftEvent)
        layout.setRightTagEvent(rightEvent)
    }

    fun setOnAddFastCartClick(onAddFastCartClick: (skuId: String) -> Unit) {
        layout.onAddFastCartClick = onAddFastCartClick
    }

    fun showTopMargin() {
        layout.showMarginTop()
    }
}
