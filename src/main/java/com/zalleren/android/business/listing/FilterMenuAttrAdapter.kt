/*
 * Binds filter attribute values into one of three row layouts, picked by the layout id given at
 * construction: a small image, an image with a caption and checkbox, or a text chip. Every bind
 * registers a show event for analytics and marks the row as selected when selectAttrValue holds a
 * value with the same valueId. A click adds or removes the item from that list and passes the list
 * and row position to onItemClick. The adapter never rebinds rows itself, so the caller must
 * refresh them for a click to change the look.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.api.getHolderPositionStr
import com.zalleren.android.entity.listing.FilterValue

class FilterMenuAttrAdapter(@LayoutRes private val layoutId: Int, private val showAttrType: Int) :
    BaseQuickAdapter<FilterValue, BaseViewHolder>(layoutId) {
    /**
     * Shared selection state that every bind reads and every click changes; onItemClick gets this
     * same list instance.
     */
    var selectAttrValue = mutableListOf<FilterValue>()
    var filterMenuKey: String = ""
    /**
     * Search query attached to every show event sent by convert.
     */
    var query: String? = null
    var onItemClick: ((MutableList<FilterValue>, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FilterValue) {
        // There is no else branch, so a layout id outside these three binds nothing.
        when (layoutId) {
            // 用于展示图片的属性
            R.layout.item_filter_menu_small_image -> {
                holder.itemView
                    .setCtrShowEvent(ReportUtils.createSearchAttributesValueEvent("ns_outside", getHolderPositionStr(holder, 1), item.valueId, query = query))
                holder.getView<ImageView>(R.id.ivAttrColor).apply {
                    loadImage(context, item.imageUrl)
                }

                // Selection is matched by valueId, not by object identity.
                holder.itemView.isSelected =
                    selectAttrValue.find { it.valueId == item.valueId } != null

                holder.getView<View>(com.velsatia.uimodel.R.id.ivClose).visibility =
                    if (holder.itemView.isSelected) View.VISIBLE else View.GONE

                // The listener reads isSelected at click time, which is the state from the last
                // bind.
                holder.itemView.setOnClickListener {
                    if (holder.itemView.isSelected) {
                        // List.remove matches by FilterValue equality, while the selected check
                        // above matches by valueId.
                        selectAttrValue.remove(item)
                    } else {
                        selectAttrValue.add(item)
                    }
                    onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
                }
            }

            R.layout.item_filter_menu_image_cover -> {
                holder.itemView
                    .setCtrShowEvent(ReportUtils.createSearchAttributesValueEvent("ns_outside", getHolderPositionStr(holder, 1), item.valueId, query = query))
                holder.getView<ImageView>(R.id.ivFilterCover).apply {
                    loadImage(context, item.imageUrl)
                }
                holder.setText(R.id.tvAttrText, item.label)

                // In this layout the checkbox, not the row's selected flag, holds the selection
                // state.
                val checkBox = holder.getView<CheckBox>(com.miniinthebox.android.R.id.checkBoxImage)
                checkBox.isChecked =
                    selectAttrValue.find { it.valueId == item.valueId } != null
                holder.itemView.setOnClickListener {
                    if (checkBox.isChecked) {
                        selectAttrValue.remove(item)
                    } else {
                        selectAttrValue.add(item)
                    }
                    onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
                }
            }

            R.layout.item_filter_menu_text -> {
                holder.itemView
                    .setCtrShowEvent(ReportUtils.createSearchAttributesValueEvent("ns_outside", getHolderPositionStr(holder, 1), item.valueId, query = query))
                // The text width depends on the layout manager, so a grid and a list lay out chips
                // differently.
                val manager = (recyclerView.layoutManager as? GridLayoutManager)
                if (manager != null) {
                    val mColumn = manager.spanCount
                    val textView = holder.getView<View>(R.id.tvAttrText)
                    (textView.layoutParams as FrameLayout.LayoutParams).apply {
                        // With showAttrType 0x01 and a 3-span grid the chip is fixed at 109dp.
                        // With a 4-span grid, or any other showAttrType, it fills the cell.
                        width =
                            if (showAttrType == 0x01 && mColumn == 3) getDp(
                                109
                            ) else FrameLayout.LayoutParams.MATCH_PARENT
                        // Setting layoutParams again triggers a layout pass so the new width takes
                        // effect.
                        textView.layoutParams = this
                    }
                } else {
                    // Any manager that is not a grid, or no manager at all, makes the chip wrap
                    // its text in both dimensions.
                    val textView = holder.getView<View>(R.id.tvAttrText)
                    (textView.layoutParams as FrameLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.layoutParams = this
                    }
                }
                holder.setText(R.id.tvAttrText, item.label)
                holder.itemView.isSelected =
                    selectAttrValue.find { it.valueId == item.valueId } != null

                // The close icon is shown only on selected rows.
                holder.getView<View>(com.velsatia.uimodel.R.id.ivClose).visibility =
                    if (holder.itemView.isSelected) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    if (holder.itemView.isSelected) {
                        selectAttrValue.remove(item)
                    } else {
                        selectAttrValue.add(item)
                    }
                    onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
                }
            }
        }
    }
}
