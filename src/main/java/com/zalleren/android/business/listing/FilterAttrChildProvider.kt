/*
 * Binds one filter's child row in the node-based side filter list. convert hides one of two views
 * by the filter type. A price filter gets two text fields tied to minPrice and maxPrice. Any other
 * filter gets a nested RecyclerView whose layout manager and item layout come from showAttrType,
 * and updateChildRecyclerView fills it. The owner sets the selection fields before rows bind and
 * receives value, category and price changes through the three callbacks. expandedFilterIds lives
 * as long as the provider, so a filter shown whole stays whole across rebinds.
 */
package com.zalleren.android.business.listing

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalleren.android.R
import com.zalleren.android.entity.listing.EllipsisEntity
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter

/**
 * Shows a filter's values under its row in the side filter: a typed min and max for a price
 * filter, else the values, cut to ELLIPSIS_LIMIT and a "..." row until that row is tapped.
 */
class FilterAttrChildProvider : BaseNodeProvider() {
    /**
     * ProductListSideFilterFragment's adapter returns this type for every node that is neither a
     * category row nor a filter row.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_filter_attr_child_node

    /** The chosen values per filterId. */
    var selectAttrMap: Map<String, Set<FilterValue>> = emptyMap()
    var selectedCategoryId: String? = null
    var minPrice = ""
    var maxPrice = ""

    var onAttrValuesChanged: (filter: ListFilter, values: List<FilterValue>) -> Unit = { _, _ -> }
    var onCategoryClick: (FilterValue) -> Unit = {}
    var onPriceChanged: (filter: ListFilter, min: String, max: String) -> Unit = { _, _, _ -> }

    /** Filters whose whole value list is shown. */
    private val expandedFilterIds = HashSet<String>()

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any node other than FilterSideAttrChildNode binds nothing.
        val filter = (item as? FilterSideAttrChildNode)?.filter ?: return
        val isPrice = filter.filterType == FilterType.XFilterTypePrice
        helper.setGone(R.id.clInputPrice, !isPrice)
        helper.setGone(R.id.rvAttr, isPrice)
        if (isPrice) {
            bindPrice(helper, filter)
            return
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.rvAttr)
        // showAttrType 2 picks small images, 3 picks image covers, and every other value picks
        // text.
        val layoutId = when (filter.showAttrType) {
            2 -> R.layout.item_filter_menu_small_image
            3 -> R.layout.item_filter_menu_image_cover
            else -> R.layout.item_filter_menu_text
        }
        // Types 1 and 3 lay out in a three-column grid; every other type wraps by width in a
        // flexbox.
        recyclerView.layoutManager = if (filter.showAttrType == 1 || filter.showAttrType == 3) {
            GridLayoutManager(context, 3)
        } else {
            FlexboxLayoutManager(context)
        }
        val adapter = FilterChildNodeAttrAdapter(layoutId, filter.showAttrType, filter.name ?: "")
        // The adapter gets its own new list of the chosen values, so its taps don't edit the map's
        // sets.
        adapter.selectAttrValue = selectAttrMap[filter.filterId]?.toMutableList() ?: mutableListOf()
        adapter.selectedCategoryId = selectedCategoryId
        adapter.onItemClick = { values, _ -> onAttrValuesChanged(filter, values.toList()) }
        adapter.onCategoryItemClick = { value, _ -> onCategoryClick(value) }
        // Tapping "..." marks the filter expanded and refills the list after the current click is
        // handled.
        adapter.onEllipsisItemClick = {
            expandedFilterIds.add(filter.filterId ?: "")
            recyclerView.post { updateChildRecyclerView(recyclerView, this, filter, adapter) }
        }
        recyclerView.adapter = adapter
        updateChildRecyclerView(recyclerView, this, filter, adapter)
    }

    private fun bindPrice(helper: BaseViewHolder, filter: ListFilter) {
        val minEdit = helper.getView<EditText>(R.id.minEdit)
        val maxEdit = helper.getView<EditText>(R.id.maxEdit)
        // The old watchers go first, so restoring the text of a recycled row reports nothing.
        (minEdit.tag as? TextWatcher)?.let { minEdit.removeTextChangedListener(it) }
        (maxEdit.tag as? TextWatcher)?.let { maxEdit.removeTextChangedListener(it) }
        // setText runs before the new watcher is added, so restoring the saved text reports no
        // change.
        minEdit.setText(minPrice)
        maxEdit.setText(maxPrice)
        // One watcher serves both fields and reads both on each change. Typing in either field
        // reports the whole range and keeps it for the next bind.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                minPrice = minEdit.text.toString()
                maxPrice = maxEdit.text.toString()
                onPriceChanged(filter, minPrice, maxPrice)
            }
        }
        minEdit.addTextChangedListener(watcher)
        maxEdit.addTextChangedListener(watcher)
        // The watcher is kept in each field's tag so that the next bind of this recycled row can
        // remove it.
        minEdit.tag = watcher
        maxEdit.tag = watcher
    }

    companion object {
        /** Values shown before the "..." row of a filter not yet shown whole. */
        const val ELLIPSIS_LIMIT = 8

        @JvmStatic
        fun updateChildRecyclerView(
            recyclerView: RecyclerView,
            provider: FilterAttrChildProvider,
            filter: ListFilter,
            adapter: FilterChildNodeAttrAdapter
        ) {
            val values = filter.values ?: arrayListOf()
            val shown: MutableList<MultiItemEntity> =
                if (values.size > ELLIPSIS_LIMIT + 1 && (filter.filterId ?: "") !in provider.expandedFilterIds) {
                    ArrayList<MultiItemEntity>(values.take(ELLIPSIS_LIMIT)).apply { add(EllipsisEntity()) }
                } else {
                    ArrayList<MultiItemEntity>(values)
                }
            adapter.setList(shown)
            // A filter without values hides its list.
            recyclerView.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
