/*
 * Draws a horizontal breadcrumb bar of the chosen filter categories for a category root node in a
 * node-based list, and lets taps on its crumbs shorten that path. convert binds a
 * FilterSideAttrCategoryRootNode: it builds the bar from the node's selectedCategories, makes the
 * header expand or collapse the node, and sets the header arrow icon. The "All" crumb and
 * onCategorySelected change that same LinkedList in place, so the node's own list always matches
 * what the bar shows. Each change rebuilds the bar and then reports the new state through
 * onCategoryItemClick.
 */
package com.zalleren.android.business.listing

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterValue
import com.velsatia.uimodel.R as UiModelR
import com.miniinthebox.android.R as MiniR
import java.util.LinkedList

class FilterCategoryRootProvider : BaseNodeProvider() {


    /**
     * Rebuilds every child of llScrollRoot from the path. An empty path gives a single bold
     * "Category" label. Otherwise each value gets an inflated crumb, with an "All" crumb in front.
     * Crumbs before the last show a trailing arrow. The last one is plain text if it has no
     * subCategories, and an outlined chip with a close icon if it has some. For example, [A, B]
     * where B has subcategories shows All > A > [B x].
     */
    private fun generateTitleLinkNode(
        context: Context,
        selectCategories: LinkedList<FilterValue>,
        horizonScrollView: HorizontalScrollView?,
    ) {
        // When the scroll view is null the views are still built but never attached.
        val llScrollRoot = horizonScrollView?.findViewById<LinearLayout>(R.id.llScrollRoot)
        val titles = ArrayList<View>()
        if (selectCategories.isEmpty()) {
            val nodeTv = TextView(context)
            nodeTv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            nodeTv.text = context.getString(R.string.Category)
            nodeTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            nodeTv.textSize = 14f
            nodeTv.typeface = Typeface.DEFAULT_BOLD
            nodeTv.setPadding(0, 13.getDp(), 0, 5.getDp())
            titles.add(nodeTv)
        } else {
            selectCategories.forEachIndexed { index, filterValue ->
                val itemCategoryTitleLink = LayoutInflater.from(context)
                    .inflate(R.layout.item_category_title_link, null, false)
                val tvArrow = itemCategoryTitleLink.findViewById<TextView>(R.id.tvArrow)

                val itemView = itemCategoryTitleLink.findViewById<FrameLayout>(R.id.itemView)
                val tvAttrText = itemView.findViewById<TextView>(R.id.tvAttrText)
                tvAttrText.text = filterValue?.label
                tvAttrText.textSize = 14f
                tvAttrText.typeface = Typeface.DEFAULT_BOLD
                tvAttrText.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                // Only the tail crumb is styled as the current level, and its style depends on
                // whether deeper categories exist below it.
                if (index == selectCategories.size - 1) {
                    if (filterValue?.subCategories.isNullOrEmpty()) {
                        tvAttrText.setPadding(0, 6.getDp(), 0, 6.getDp())
                        itemView.background = null
                        val ivClose = itemCategoryTitleLink.findViewById<ImageView>(UiModelR.id.ivClose)
                        ivClose.visibility = View.GONE
                        tvArrow.visibility = View.GONE
                    } else {
                        itemView.background =
                            ContextCompat.getDrawable(context, R.drawable.stroke_color_primary_1dp)
                        tvAttrText.typeface = Typeface.DEFAULT
                        val ivClose = itemCategoryTitleLink.findViewById<ImageView>(UiModelR.id.ivClose)
                        ivClose.visibility = View.VISIBLE
                        tvArrow.visibility = View.GONE
                        tvAttrText.setPadding(9.getDp(), 6.getDp(), 9.getDp(), 6.getDp())
                    }
                } else {
                    tvAttrText.setPadding(0, 6.getDp(), 0, 6.getDp())
                    itemView.background = null
                    val ivClose = itemCategoryTitleLink.findViewById<ImageView>(UiModelR.id.ivClose)
                    ivClose.visibility = View.GONE
                    tvArrow.visibility = View.VISIBLE
                }
                // Each listener captures its index and the shared list, so a tap acts on whatever
                // that list holds at tap time.
                itemView.setOnClickListener {
                    onCategorySelected(index, selectCategories, this, context, horizonScrollView, filterValue, it)
                }
                titles.add(itemCategoryTitleLink)
            }
            // The "All" crumb is built after the loop but inserted at position 0 below, so it
            // leads the bar.
            val itemCategoryTitleLink = LayoutInflater.from(context).inflate(R.layout.item_category_title_link, null, false)
            val tvArrow = itemCategoryTitleLink.findViewById<TextView>(R.id.tvArrow)

            val itemView = itemCategoryTitleLink.findViewById<FrameLayout>(R.id.itemView)
            val tvAttrText = itemView.findViewById<TextView>(R.id.tvAttrText)
            tvAttrText.text = context.getString(R.string.All)
            tvAttrText.textSize = 14f
            tvAttrText.typeface = Typeface.DEFAULT_BOLD
            tvAttrText.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            tvAttrText.background = null
            tvArrow.visibility = View.VISIBLE
            tvAttrText.setPadding(0, 6.getDp(), 0, 6.getDp())
            // Clearing and rebuilding turns the bar back into the single "Category" label. The
            // callback gets a null id, a fresh empty list rather than the shared one, and index
            // -1.
            itemView.setOnClickListener {
                // "All" clears the selected category path
                selectCategories.clear()
                llScrollRoot?.removeAllViews()
                generateTitleLinkNode(
                    context,
                    selectCategories,
                    horizonScrollView
                )
                onCategoryItemClick?.invoke(null, LinkedList(), -1)
            }
            titles.add(0, itemCategoryTitleLink)
        }

        // Removing the old children first keeps repeated rebuilds from stacking duplicate crumbs.
        llScrollRoot?.removeAllViews()
        titles.forEach {
            llScrollRoot?.addView(it)
        }

        // Posting waits until the new children are laid out, so the scroll reaches the true right
        // end and the deepest crumb shows.
        horizonScrollView?.post { horizonScrollView.fullScroll(View.FOCUS_RIGHT) }
    }

    companion object {
        /** A title of the selected path: the path goes back to it, and the bar is rebuilt. */
        @JvmStatic
        fun onCategorySelected(
            index: Int,
            selectCategories: LinkedList<FilterValue>,
            provider: FilterCategoryRootProvider,
            context: Context,
            horizonScrollView: HorizontalScrollView?,
            filterValue: FilterValue?,
            v: View
        ) {
            // The last title steps back one level; an earlier one trims the path up to itself.
            if (index == selectCategories.size - 1) {
                // For example, with [A, B, C] a tap on C at index 2 leaves [A, B]. The callback
                // then gets B's id and index 2, the old position.
                selectCategories.removeLastOrNull()
                provider.generateTitleLinkNode(
                    context,
                    selectCategories,
                    horizonScrollView
                )
                // The id is read after the removal, so it is null if the path has just become
                // empty.
                val newValue = selectCategories.lastOrNull()
                provider.onCategoryItemClick?.invoke(
                    newValue?.valueId,
                    selectCategories,
                    index
                )
            } else {
                // take copies the prefix before clear, because clearing first would empty the
                // source. A tap on A at index 0 in [A, B, C] leaves [A], and A's id is reported.
                val newSelectCategories = selectCategories.take(index + 1)
                selectCategories.clear()
                selectCategories.addAll(newSelectCategories)
                provider.generateTitleLinkNode(
                    context,
                    selectCategories,
                    horizonScrollView
                )
                provider.onCategoryItemClick?.invoke(
                    filterValue?.valueId,
                    selectCategories,
                    index
                )
            }
        }
    }

    /**
     * Listener for every path change made by a tap, given the new tail id (or null), the path and
     * the tapped index. When it is null, taps still rebuild the bar but report nothing.
     */
    var onCategoryItemClick: ((valueId: String?, newSelectCategories: LinkedList<FilterValue>, index: Int) -> Unit)? =
        null
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other type are left unbound.
        if (item !is FilterSideAttrCategoryRootNode) return
        val histScrollView =
            helper.getView<HorizontalScrollView>(MiniR.id.horizontalScrollView)
        // The node's own list is passed, so later taps edit the node's state directly.
        generateTitleLinkNode(context, item.selectedCategories, histScrollView)
        histScrollView.post { histScrollView.fullScroll(View.FOCUS_RIGHT) }
        val clAttrTitle = helper.getView<ConstraintLayout>(R.id.clAttrTitle)
        clAttrTitle.setOnClickListener {
            adapter?.expandOrCollapse(
                adapter?.getItemPosition(item) ?: 0,
                true
            )
        }
        val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
        // The icon is chosen from isExpanded at bind time only.
        if (item.isExpanded) {
            ivArrow.setImageResource(R.drawable.icon_top)
        } else {
            ivArrow.setImageResource(R.drawable.icon_below)
        }
    }

    /**
     * The node adapter sends nodes to this provider by matching this type value.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_filter_category_root_node

}
