/*
 * Draws one tab per CombineSaleTabInfo and keeps a single highlighted index in selectedPosition.
 * select moves the highlight and refreshes only the old and the new row. convert colours each tab
 * by comparing its position with selectedPosition. A null tab list gives an empty adapter.
 */
package com.zalleren.android.business.product.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.entity.product.CombineSaleInfo

/**
 * The tabs of a product page's combined-sale row, one per offer; the tab of the products in view
 * is highlighted.
 */
class CombineSaleTabAdapter(tabList: List<CombineSaleInfo.CombineSaleTabInfo>?, val productId: String) :
    BaseQuickAdapter<CombineSaleInfo.CombineSaleTabInfo, BaseViewHolder>(
        R.layout.item_product_combine_sale_tab, tabList.orEmpty().toMutableList()
    ) {

    /**
     * Starts at 0, so the first tab is highlighted before any scroll; only select changes it.
     */
    var selectedPosition = 0
        private set

    /** The row is one horizontal line. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A layout manager that the caller already set is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /** Highlights the tab at position. */
    fun select(position: Int) {
        // Ignores a repeat and any index outside the data, including the -1 that indexOfFirst
        // returns when no tab matches.
        if (position == selectedPosition || position !in data.indices) return
        val old = selectedPosition
        selectedPosition = position
        // Rebinding only the two changed rows recolours both without redrawing the whole row.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: CombineSaleInfo.CombineSaleTabInfo) {
        val selected = getItemPosition(item) == selectedPosition
        holder.setText(R.id.tvTabName, item.name)
        holder.setTextColor(
            R.id.tvTabName,
            ContextCompat.getColor(context, if (selected) R.color.color_FF2C0D else R.color.color_999999)
        )
    }
}
