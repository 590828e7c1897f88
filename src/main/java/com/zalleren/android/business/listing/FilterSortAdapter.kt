/*
 * Renders a single-choice sort list in which the row whose label equals currentSortAttrName is
 * tinted and checked. Clicking a row makes its label the current one, redraws every row so the old
 * choice clears, then reports the item.
 */
package com.zalleren.android.business.listing

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterValue

class FilterSortAdapter : BaseQuickAdapter<FilterValue, BaseViewHolder>(R.layout.item_filter_sort) {
    /**
     * Sort options are told apart by label, so two options with the same label would both appear
     * selected.
     */
    var currentSortAttrName: String = ""
    var onSortItemClick: ((FilterValue) -> Unit) = {}

    override fun convert(holder: BaseViewHolder, item: FilterValue) {
        holder.getView<TextView>(R.id.tvSortName).apply {
            text = item.label
            setTextColor(
                context.resources.getColor(
                    if (item.label == currentSortAttrName) R.color.colorPrimary
                    else R.color.color_333333
                )
            )
        }
        holder.getView<CheckBox>(com.miniinthebox.android.R.id.checkBox)
            .apply {
                isChecked = item.label == currentSortAttrName
                setOnClickListener {
                    // Tapping the checkbox is forwarded to the row, so both taps go through a
                    // single click path.
                    holder.itemView.performClick()
                }
            }
        // Hides the divider on the last row only.
        holder.setGone(
            R.id.underLine,
            holder.adapterPosition == data.size - 1
        )
        holder.itemView.setOnClickListener {
            // A null label becomes "", which matches no row with a non-null label.
            currentSortAttrName = item.label ?: ""
            // A full refresh is needed because the previously selected row must also lose its
            // highlight.
            notifyDataSetChanged()
            onSortItemClick.invoke(item)
        }
    }


}
