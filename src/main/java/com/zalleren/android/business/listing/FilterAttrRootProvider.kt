/*
 * Binds the root rows of a BRVAH node tree for the filter side panel. The adapter routes nodes
 * with item type 1 here. convert either shows a rating row with a switch, for switch-type filters,
 * or an expandable title row with an arrow. Switch toggles go out through
 * onReviewScoreCheckedChange. Title clicks go through handleAttrTitleClick, which can notify
 * onExpandClick and then lets the adapter expand or collapse the node.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.ui.view.LitbRatingBar

class FilterAttrRootProvider : BaseNodeProvider() {
    override val layoutId: Int = R.layout.item_filter_attr_root_node

    override val itemViewType: Int = 1

    var onReviewScoreCheckedChange: (filter: ListFilter, checked: Boolean) -> Unit =
        { _, _ -> }

    var onExpandClick: (Int, ListFilter) -> Unit = { _, _ -> }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val position = adapter?.getItemPosition(item)
        // The first row's divider spans the full width; every other row's divider is inset 12dp on
        // both sides.
        val margin = if (position == 0) 0 else 12.dp
        helper.getView<View>(R.id.topLine).updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(margin, 0, margin, 0)
        }
        // Items that are not FilterSideAttrRootNode get only the divider margin and no other
        // binding.
        val node = item as? FilterSideAttrRootNode ?: return
        helper.getView<TextView>(R.id.tvRootAttr).text = node.filter.name
        helper.getView<TextView>(R.id.tvRate).text = node.filter.name
        helper.getView<LitbRatingBar>(R.id.ratingBar).setStar(node.filter.reviewScore)

        val isReviewScore = node.filter.filterType == FilterType.XFilterTypeSwitch
        helper.getView<Switch>(R.id.ratingSwitch).apply {
            // The listener is removed before restoring the stored state, so rebinding a recycled
            // view doesn't report a toggle the user never made.
            setOnCheckedChangeListener(null)
            isChecked = node.switchChecked
            setOnCheckedChangeListener { _, isChecked ->
                onReviewScoreCheckedChange.invoke(node.filter, isChecked)
            }
        }
        helper.setGone(R.id.clAttrTitle, isReviewScore)
        helper.setGone(R.id.clRatingFilter, !isReviewScore)

        helper.getView<ConstraintLayout>(R.id.clAttrTitle).setOnClickListener {
            handleAttrTitleClick(item, this, helper, node, it)
        }
        val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
        if ((item as FilterSideAttrRootNode).isExpanded) {
            ivArrow.setImageResource(R.drawable.icon_top)
        } else {
            ivArrow.setImageResource(R.drawable.icon_below)
        }
    }

    companion object {
        @JvmStatic
        fun handleAttrTitleClick(
            item: BaseNode,
            provider: FilterAttrRootProvider,
            helper: BaseViewHolder,
            node: FilterSideAttrRootNode,
            view: View
        ) {
            // onExpandClick fires only when the node is collapsed, that is, just before it opens.
            // It gets the adapter slot directly below the row, where children appear, plus the
            // filter.
            if (!(item as FilterSideAttrRootNode).isExpanded) {
                provider.onExpandClick.invoke(helper.adapterPosition + 1, node.filter)
            }
            // The adapter position is looked up again here rather than reusing
            // helper.adapterPosition.
            provider.adapter?.expandOrCollapse(provider.adapter?.getItemPosition(item) ?: 0, true)
        }
    }
}
