/*
 * Binds filter option rows for a listing filter menu. Each FilterValue item uses one of three
 * option layouts, picked by the constructor's layoutId, and each EllipsisEntity item gets a
 * separate ellipsis row. Selection state is shared across rows through three things:
 * selectAttrValue (matched by valueId), each item's own checked flag, and, for text rows,
 * selectedCategoryId. A click toggles the item in selectAttrValue and reports the whole list
 * through onItemClick. The exception is text rows under the "Category" filter, which record a
 * single selectedCategoryId and report through onCategoryItemClick.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.entity.listing.EllipsisEntity
import com.zalleren.android.entity.listing.FilterValue

/**
 * layoutId is both the normal item layout and the switch that picks the bind routine in convert,
 * so it should be one of the three layouts handled there.
 */
class FilterChildNodeAttrAdapter(
    @LayoutRes private val layoutId: Int,
    private val showAttrType: Int,
    private val filterName: String
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    companion object {
        const val ELLIPSIS_ITEM = 1
        const val NORMAL_ITEM = 0
    }

    /**
     * Receives selectAttrValue itself rather than a copy, so the caller's list reflects later
     * toggles.
     */
    var onItemClick: ((List<FilterValue>, position: Int) -> Unit)? = null

    var onCategoryItemClick: ((FilterValue, position: Int) -> Unit)? = null

    /**
     * Set only by text rows under the Category filter; a text row whose valueId equals it draws as
     * selected.
     */
    var selectedCategoryId: String? = null

    /**
     * Defaults to a no-op so bindEllipsisHolder can call it without a null check.
     */
    var onEllipsisItemClick: () -> Unit = {}

    /**
     * Drawing matches entries by valueId, while clicks add and remove the FilterValue object
     * itself.
     */
    var selectAttrValue = mutableListOf<FilterValue>()

    /**
     * Registers both view types so items whose itemType is NORMAL_ITEM or ELLIPSIS_ITEM inflate
     * the matching layout.
     */
    init {
        addItemType(NORMAL_ITEM, layoutId)
        addItemType(ELLIPSIS_ITEM, R.layout.item_filter_ellipsis)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is FilterValue -> {
                // Any other layoutId leaves the FilterValue row unbound.
                when (layoutId) {
                    R.layout.item_filter_menu_text -> {
                        bindTextHolder(holder, item)
                    }
                    R.layout.item_filter_menu_small_image -> {
                        bindColorHolder(holder, item)
                    }
                    R.layout.item_filter_menu_image_cover -> {
                        bindCoverHolder(holder, item)
                    }
                }
            }
            is EllipsisEntity -> {
                bindEllipsisHolder(holder)
            }
        }
    }

    private fun bindEllipsisHolder(holder: BaseViewHolder) {
        holder.itemView.setOnClickListener {
            onEllipsisItemClick()
        }
    }

    private fun bindTextHolder(holder: BaseViewHolder, item: FilterValue) {
        val layoutManager = recyclerView.layoutManager
        // 均分文本宽度，默认为wrapContent
        if (layoutManager is GridLayoutManager) {
            val column = layoutManager.spanCount
            val tvAttrText = holder.getView<View>(R.id.tvAttrText)
            val layoutParams = tvAttrText.layoutParams as FrameLayout.LayoutParams
            // Example: showAttrType 1 in a 3-column grid gives each label a fixed 89 dp width; a
            // 2-column grid, or any other showAttrType, stretches it to MATCH_PARENT.
            layoutParams.width = if (showAttrType == 1 && column == 3) {
                89.getDp()
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            tvAttrText.layoutParams = layoutParams
        } else {
            val tvAttrText = holder.getView<View>(R.id.tvAttrText)
            val tvLayoutParams = tvAttrText.layoutParams as FrameLayout.LayoutParams
            tvLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tvLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvAttrText.layoutParams = tvLayoutParams
        }

        holder.setText(R.id.tvAttrText, item.label)
        // Selected if the value is in selectAttrValue, was checked by the data, or is the chosen
        // category.
        holder.itemView.isSelected =
            selectAttrValue.find { it.valueId == item.valueId } != null
                    || item.checked
                    || item.valueId == selectedCategoryId
        // The close icon mirrors selection, so only selected rows show it.
        holder.getView<View>(com.velsatia.uimodel.R.id.ivClose).visibility = if (holder.itemView.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Add or remove is decided from the view's isSelected as set during binding.
        holder.itemView.setOnClickListener {
            /**
             * 单选分类
             */
            if (filterName == "Category") {
                // Category is single choice: the new id replaces the previous one, and
                // selectAttrValue is left untouched.
                selectedCategoryId = item.valueId
                onCategoryItemClick?.invoke(item, holder.absoluteAdapterPosition)
            } else {
                if (it.isSelected) {
                    selectAttrValue.remove(item)
                } else {
                    selectAttrValue.add(item)
                }
                onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
            }
        }
    }

    private fun bindColorHolder(holder: BaseViewHolder, item: FilterValue) {
        val imageView = holder.getView<ImageView>(R.id.ivAttrColor)
        imageView.loadImage(imageView.context, item.imageUrl)

        // Colour rows ignore selectedCategoryId, unlike text rows.
        holder.itemView.isSelected = selectAttrValue.find { it.valueId == item.valueId } != null
                || item.checked

        holder.getView<View>(com.velsatia.uimodel.R.id.ivClose).visibility = if (holder.itemView.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.itemView.setOnClickListener {
            if (it.isSelected) {
                selectAttrValue.remove(item)
            } else {
                selectAttrValue.add(item)
            }
            onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
        }
    }

    private fun bindCoverHolder(holder: BaseViewHolder, item: FilterValue) {
        val imageView = holder.getView<ImageView>(R.id.ivFilterCover)
        imageView.loadImage(imageView.context, item.imageUrl)

        holder.setText(R.id.tvAttrText, item.label)
        val checkBox = holder.getView<CheckBox>(com.miniinthebox.android.R.id.checkBoxImage)
        // Cover rows show selection with a checkbox rather than the selected state and close icon.
        checkBox.isChecked = selectAttrValue.find { it.valueId == item.valueId } != null
                || item.checked
        holder.itemView.setOnClickListener {
            if (checkBox.isChecked) {
                selectAttrValue.remove(item)
            } else {
                selectAttrValue.add(item)
            }
            onItemClick?.invoke(selectAttrValue, holder.absoluteAdapterPosition)
        }
    }
}
