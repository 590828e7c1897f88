/*
 * Adapter that lists filter values as selectable text items, each with a close icon shown only
 * while it is selected. An item counts as selected when its valueId equals currentSelectCategory.
 * A click passes the caller whether the item was already selected, and the adapter does not change
 * that selection itself. Every item must be a FilterValue, or the cast in convert throws.
 */
package com.zalleren.android.business.listing

import android.view.View

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.entity.listing.FilterValue

class CategoryMenuAttrAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_filter_menu_text) {
    var currentSelectCategory: String? = null

    var onItemClick: ((Boolean, FilterValue, Int) -> Unit)? = null
    var query: String? = null

    private fun bindTextHolder(holder: BaseViewHolder, item: FilterValue) {
        val report = ReportUtils.createSearchAttributesValueEvent("ns_outside", ApiUtils.absolutePositionString(holder, 1), item.valueId,
                query = query)
        // Attaches an exposure report carrying the value id and query to the row view on each
        // bind.
        holder.itemView.setCtrShowEvent(report)

        holder.setText(R.id.tvAttrText, item.label)
        holder.itemView.isSelected = (currentSelectCategory == item.valueId)
        holder.getView<View>(com.velsatia.uimodel.R.id.ivClose).isVisible = holder.itemView.isSelected

        holder.itemView.setOnClickListener {
            val cb = onItemClick
            // currentSelectCategory is read at click time, so the flag follows the latest
            // selection even when the row was not rebound.
            if (currentSelectCategory == item.valueId) {
                cb?.invoke(true, item, holder.absoluteAdapterPosition)
            } else {
                cb?.invoke(false, item, holder.absoluteAdapterPosition)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val value = item as FilterValue
        bindTextHolder(holder, value)
    }

}
