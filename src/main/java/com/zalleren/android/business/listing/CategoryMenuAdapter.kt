/*
 * Builds the drop-down panels of a listing filter bar and turns taps in them into callbacks.
 * Position 0 is a sort list, position 1 is either a category drill-down or an attribute panel
 * depending on the filter's name, and position 2 is an attribute panel. Panels share state: the
 * selected category chain, index-paired lists of attribute adapters and their views, and
 * clickPosition, the last tapped index. updateData takes fresh filter data and rebinds the last
 * attribute panel, restores selections through notifyDefaultSelect, rebuilds the category
 * breadcrumb and may send a click report. The owner registers listeners through the setters, and
 * the panels invoke them on item, reset and done taps.
 */
package com.zalleren.android.business.listing

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.LinkedList

/**
 * getItemCount reports the size of the constructor list, but getItemView builds views only for
 * positions 0 to 2. updateData takes its own list and never replaces this one.
 */
class CategoryMenuAdapter(private val filterData: List<ListFilter>) :
    BaseMenuAdapter() {

    /**
     * Captured when the category panel is bound, so updateData can sync its enabled state. It
     * stays null until then.
     */
    private var categoryResetBtn: TextView? = null // 分类重置按钮
    private var onSortItemClick: ((FilterValue) -> Unit)? = null
    /**
     * Called with (tapped index, selected values, filter id) on item taps. The attribute reset
     * button calls it with the panel position and an empty list instead.
     */
    private var onFilterMenuItemClick: ((Int, MutableList<FilterValue>, String) -> Unit)? =
        null

    /**
     * Defaults to a no-op, so the done handlers can invoke it without a null check.
     */
    private var onDoneBtnClick: () -> Unit =
        {}  // 点击完成按钮的回调
    /**
     * Receives (tab index, sort, chosen by user). The sort panel always passes tab 0 and true.
     */
    private var onSortSelected: ((Int, ProductListSort?, Boolean) -> Unit)? = null
    private var onAttrDoneBtnClick: ((ListFilter, List<FilterValue>) -> Unit)? = null
    /**
     * Created on the first category bind and then reused. updateData pushes new category lists
     * into it.
     */
    private var categoryMenuAttrAdapter: CategoryMenuAttrAdapter? = null // 分类
    var cid: String = ""
    var query: String? = null
    /**
     * Index from the last item tap, set back to -1 by any reset. updateData reports only when it
     * is not -1, and sends it 1-based.
     */
    var clickPosition = -1

    /**
     * One adapter is appended per attribute bind. notifyDefaultSelect pairs entry i with
     * cacheTabViews[i] to find that adapter's reset button.
     */
    private val cacheAdapter = mutableListOf<FilterMenuAttrAdapter>()

    private var onCategoryItemClick: ((String?, LinkedList<FilterValue>) -> Unit)? = null

    /**
     * Ordered path of picked categories, from top level to deepest. The last element is the
     * current category. updateData replaces the reference with the caller's list.
     */
    private var currentSelectCategories = LinkedList<FilterValue>()
    /**
     * Views of the attribute panels. updateData rebinds the last one when new data for index 2
     * arrives.
     */
    private val cacheTabViews = mutableListOf<View>()

    private var horizonScrollView: HorizontalScrollView? = null // 已选分类的标题链接所在的滚动视图

    /**
     * Fills an attribute panel: it picks the item layout, creates a new FilterMenuAttrAdapter,
     * caches it and wires the reset and done buttons. Nothing happens if the view, its
     * RecyclerView or the filter is missing. Rebinding the same view attaches a new adapter, which
     * replaces the old one on the RecyclerView.
     */
    private fun bindAttrGroupView(position: Int, attrView: View?, filter: ListFilter?) {
        attrView?.let { view ->
            val recyclerView = view.findViewById<RecyclerView>(R.id.rvAttrMenu)
            if (recyclerView != null && filter != null) {
                val layoutId: Int
                // 按属性的展示类型选择条目布局和排列方式
                when (filter.showAttrType) {
                    // showAttrType 1 uses text items in a 2-column grid, 2 uses small images in a
                    // wrapping flex row, and 3 uses image covers in a 6-column grid. Any other
                    // value falls back to text in a flex row.
                    1 -> {
                        layoutId = R.layout.item_filter_menu_text
                        val flexboxLayoutManager = GridLayoutManager(recyclerView.context, 2)
                        recyclerView.layoutManager = flexboxLayoutManager
                    }
                    2 -> {
                        layoutId = R.layout.item_filter_menu_small_image
                        val flexboxLayoutManager = FlexboxLayoutManager(recyclerView.context)
                        recyclerView.layoutManager = flexboxLayoutManager
                    }
                    3 -> {
                        layoutId = R.layout.item_filter_menu_image_cover
                        val flexboxLayoutManager = GridLayoutManager(recyclerView.context, 6)
                        recyclerView.layoutManager = flexboxLayoutManager
                    }
                    else -> {
                        layoutId = R.layout.item_filter_menu_text
                        val flexboxLayoutManager = FlexboxLayoutManager(recyclerView.context)
                        recyclerView.layoutManager = flexboxLayoutManager
                    }
                }

                val resetBtn = view.findViewById<TextView>(R.id.btnReset)
                val attrAdapter = FilterMenuAttrAdapter(layoutId, filter.showAttrType)
                attrAdapter.query = query
                attrAdapter.filterMenuKey = filter.filterId
                attrAdapter.setNewInstance(filter.values)
                // selectData is the adapter's current selection. The reset button is enabled, in
                // dark text, only while that selection is non-empty; otherwise it is disabled and
                // grey.
                attrAdapter.onItemClick = { selectData, resetSelect ->
                    clickPosition = resetSelect
                    resetBtn.isEnabled = selectData.isNotEmpty()
                    if (resetBtn.isEnabled) {
                        resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_333333))
                    } else {
                        resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_CCCCCC))
                    }
                    onFilterMenuItemClick?.invoke(resetSelect, selectData, attrAdapter.filterMenuKey)
                }
                cacheAdapter.add(attrAdapter)
                recyclerView.adapter = attrAdapter

                // The initial state comes from values the adapter already holds as selected, so a
                // rebound panel shows a reset button that is already enabled.
                resetBtn.isEnabled = attrAdapter.selectAttrValue.isNotEmpty()
                if (resetBtn.isEnabled) {
                    resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_333333))
                } else {
                    resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_CCCCCC))
                }
                // 清空当前属性菜单的选中项
                resetBtn.setOnClickListener {
                    // The disabled colour is only a look, so the listener must also ignore taps
                    // while disabled.
                    if (!it.isEnabled) {
                        return@setOnClickListener
                    }
                    clickPosition = -1
                    val adapter = recyclerView.adapter
                    if (adapter is FilterMenuAttrAdapter) {
                        adapter.selectAttrValue.clear()
                        adapter.notifyDataSetChanged()
                    }
                    resetBtn.isEnabled = false
                    resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_CCCCCC))
                    // The panel position is passed in place of an item index, along with an empty
                    // list, so the listener sees this attribute as cleared.
                    onFilterMenuItemClick?.invoke(position, ArrayList(), attrAdapter.filterMenuKey)
                }

                val doneView = view.findViewById<LinearLayout>(R.id.llDone)
                // Sends the filter-name report with cid, then fires the generic done callback
                // before the attribute one, which gets the adapter's live selection list.
                doneView.setOnClickListener {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createPropertyFilterEvent(filter.name, cid),
                        ECtrLogAction.CLICK
                    )
                    onDoneBtnClick.invoke()
                    onAttrDoneBtnClick?.invoke(filter, attrAdapter.selectAttrValue)
                }
            }
        }

    }

    /**
     * Fills the category drill-down panel. Item taps grow or shrink currentSelectCategories, and
     * the reset button returns to the top level. The adapter and its tap handler are created only
     * once, so later calls keep the reset button captured on the first bind.
     */
    private fun bindCategorySearchView(attrView: View?, filter: ListFilter) {
        val recyclerView: RecyclerView? = attrView?.findViewById(R.id.rvAttrMenu)
        // Stored so updateData can rebuild the breadcrumb of picked categories inside it.
        horizonScrollView = attrView?.findViewById(R.id.horizontalScrollView)

        recyclerView?.apply {
            layoutManager = FlexboxLayoutManager(context)
            val resetBtn = attrView!!.findViewById<TextView>(R.id.btnReset)
            val resetView = attrView.findViewById<LinearLayout>(R.id.llReset)
            categoryResetBtn = resetBtn
            if (categoryMenuAttrAdapter == null) {
                val categoryAdapter = CategoryMenuAttrAdapter()
                categoryMenuAttrAdapter = categoryAdapter
                categoryAdapter.query = query
                // 数据通过updateData 更新
                @Suppress("UNCHECKED_CAST")
                categoryAdapter.setNewInstance(filter.values as MutableList<Any>?)
                // A deselect removes the item from the chain and a select appends it. For example,
                // chain [A] plus a select of B becomes [A,B], and the listener gets (B.id, [A,B]).
                // Reset is enabled only when the last item has a non-null valueId.
                categoryAdapter.onItemClick = { isDeselect, categoryItem, resetSelect ->
                    clickPosition = resetSelect
                    if (isDeselect) {
                        currentSelectCategories.remove(categoryItem)
                    } else {
                        currentSelectCategories.add(categoryItem)
                    }
                    resetBtn.isEnabled = currentSelectCategories.lastOrNull()?.valueId != null
                    if (resetBtn.isEnabled) {
                        resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_333333))
                    } else {
                        resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_CCCCCC))
                    }
                    val lastCategory = currentSelectCategories.lastOrNull()
                    categoryAdapter.currentSelectCategory = lastCategory?.valueId
                    onCategoryItemClick?.invoke(lastCategory?.valueId, currentSelectCategories)
                }

                adapter = categoryAdapter
            }

            // The starting state comes from the adapter's current category, which updateData may
            // already have set.
            resetBtn.isEnabled = categoryMenuAttrAdapter?.currentSelectCategory != null
            if (resetBtn.isEnabled) {
                resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_333333))
            } else {
                resetBtn.setTextColor(recyclerView.resources.getColor(R.color.color_CCCCCC))
            }
            // 重置分类, 需要回到一级
            resetBtn.setOnClickListener {
                // Reset clears both the adapter's current category and the chain, then reports
                // (null, new empty list) to signal the top level.
                if (!it.isEnabled) {
                    return@setOnClickListener
                }
                clickPosition = -1
                val adapter = adapter
                if (adapter is CategoryMenuAttrAdapter) {
                    adapter.currentSelectCategory = null
                    currentSelectCategories.clear()
                    adapter.notifyDataSetChanged()
                }
                resetBtn.isEnabled = false
                resetBtn.setTextColor(resources.getColor(R.color.color_CCCCCC))
                onCategoryItemClick?.invoke(null, LinkedList())
            }

            val doneView = attrView.findViewById<TextView>(R.id.btnDone)
            // Unlike the attribute panel, done here fires only the generic callback. The category
            // choice has already gone out through onCategoryItemClick.
            doneView.setOnClickListener {
                ReportUtils.sendReportEvent(
                    ReportUtils.createPropertyFilterEvent(filter.name, cid),
                    ECtrLogAction.CLICK
                )
                onDoneBtnClick.invoke()
            }
        }
    }

    /**
     * Fills the sort list and marks the first value's label as the current sort, or an empty
     * string if there are no values. A tap forwards the raw value to one listener and a
     * ProductListSort built from sortData.value to the other.
     */
    private fun bindSortMenuView(sortMenuView: View?, filter: ListFilter) {
        sortMenuView?.let { view ->
            val recyclerView = view.findViewById<RecyclerView>(R.id.rvSort)
            recyclerView?.let {
                val sortAdapter = FilterSortAdapter()
                sortAdapter.currentSortAttrName = filter.values?.firstOrNull()?.label ?: ""
                sortAdapter.setNewInstance(filter.values)
                sortAdapter.onSortItemClick = { sortData ->
                    onSortItemClick?.invoke(sortData)
                    // the sort menu is the first tab
                    onSortSelected?.invoke(0, ProductListSort(sortData.value), true)
                }
                recyclerView.adapter = sortAdapter
            }
        }

    }

    override fun getItemCount(): Int {
        return filterData.size
    }

    /**
     * Positions above 2 return null even if filterData holds more filters.
     */
    override fun getItemView(position: Int, parent: ViewGroup): View? {
        when (position) {
            0 -> {
                val sortMenuView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_sort_menu, null, false)
                // Position 0 needs a non-empty filterData, because first() throws
                // NoSuchElementException on an empty list.
                bindSortMenuView(sortMenuView, filterData.first())
                return sortMenuView
            }

            1 -> {
                val filter = filterData.getOrNull(position)
                // Only the literal name "Category" selects the drill-down layout. The category
                // panel is not added to cacheTabViews, so the cache holds attribute panels only.
                val layoutId = if (filter?.name == "Category") { // 分类
                    R.layout.item_category_search_tab_menu
                } else {
                    R.layout.item_category_attr_tab_menu
                }
                val categoryMenu = LayoutInflater.from(parent.context).inflate(layoutId, null, false)
                if (filter?.name == "Category") {
                    bindCategorySearchView(categoryMenu, filter)
                } else {
                    bindAttrGroupView(position, categoryMenu, filter)
                    // Added even when filter is null, while bindAttrGroupView adds an adapter only
                    // for a non-null filter.
                    cacheTabViews.add(categoryMenu)
                }
                return categoryMenu
            }

            2 -> {
                // 属性
                val filter = filterData.getOrNull(position)
                val layoutId = R.layout.item_category_attr_tab_menu
                val attrView = LayoutInflater.from(parent.context).inflate(layoutId, null, false)
                bindAttrGroupView(position, attrView, filter)
                if (filter != null) {
                    // Added only for a non-null filter, matching when bindAttrGroupView appends an
                    // adapter.
                    cacheTabViews.add(attrView)
                }
                return attrView
            }

            else -> {
                return null
            }
        }
    }

    // 按已选属性集恢复各属性菜单的勾选状态. 映射关系: 属性菜单 key:选中项集合
    fun notifyDefaultSelect(selectAttrMap: HashMap<String, HashSet<FilterValue>>) {
        // An empty map, or one where every set is empty, counts as nothing selected, so every
        // attribute panel is cleared.
        if (selectAttrMap.values.count { it.isNotEmpty() } == 0) {
            cacheAdapter.forEachIndexed { index, attrAdapter ->
                // 没有任何选中项, 所有的重置按钮都禁用
                cacheTabViews.getOrNull(index)?.findViewById<TextView>(R.id.btnReset)?.apply {
                    isEnabled = false
                    setTextColor(resources.getColor(R.color.color_CCCCCC))
                }
                attrAdapter.selectAttrValue = mutableListOf()
                attrAdapter.notifyDataSetChanged()
            }
        } else {
            cacheAdapter.forEachIndexed { index, attrAdapter ->
                val attrKey = attrAdapter.filterMenuKey
                // Adapters are matched by filterMenuKey. For example, {"color": {red}} gives the
                // "color" adapter [red] and enables its reset. Adapters with no key in the map are
                // cleared.
                selectAttrMap.entries.firstOrNull { it.key == attrKey }?.let {
                    cacheTabViews.getOrNull(index)?.findViewById<TextView>(R.id.btnReset)?.apply {
                        isEnabled = it.value.isNotEmpty()
                        if (isEnabled) {
                            setTextColor(resources.getColor(R.color.color_333333))
                        } else {
                            setTextColor(resources.getColor(R.color.color_CCCCCC))
                        }
                    }

                    attrAdapter.selectAttrValue = it.value.toMutableList()
                } ?: run {
                    // 已选集合中没有当前属性菜单, 清空选中项并禁用重置按钮
                    cacheTabViews.getOrNull(index)?.findViewById<TextView>(R.id.btnReset)?.apply {
                        isEnabled = false
                        setTextColor(resources.getColor(R.color.color_CCCCCC))
                    }
                    attrAdapter.selectAttrValue = mutableListOf()
                }
                attrAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Applies fresh filter data after a selection change. It adopts the caller's category chain,
     * rebuilds the breadcrumb, syncs the category adapter and reset button, rebinds the attribute
     * panel for index 2, restores attribute selections, then reports the combined category and
     * attribute ids.
     */
    fun updateData(currentTabPosition: Int, filterData: MutableList<ListFilter>,currentSelectedCategoryId: String?,currentSelectedCategories: LinkedList<FilterValue>, defaultAttr: HashMap<String, HashSet<FilterValue>>?) {
        val selectCategoryStr = currentSelectedCategoryId ?: ""
        // Only the reference is stored, so later breadcrumb taps mutate the caller's list in
        // place.
        currentSelectCategories = currentSelectedCategories

        // This runs only after the category panel has been bound, because the scroll view is set
        // there.
        horizonScrollView?.let { horizontalScrollView ->
            generateTitleLinkNode(horizontalScrollView.context, horizontalScrollView)
        }

        // 同步分类重置按钮的状态
        categoryResetBtn?.apply {
            // Enabled whenever the chain is non-empty. The item-tap rule instead checks the last
            // item's valueId.
            isEnabled = currentSelectCategories.isNotEmpty()
            if (isEnabled) {
                setTextColor(resources.getColor(R.color.color_333333))
            } else {
                setTextColor(resources.getColor(R.color.color_CCCCCC))
            }
        }

        // Data at index 1 reaches the adapter only when it is the category filter. A visibility
        // report is sent only if tab 1 is showing.
        filterData.getOrNull(1)?.let {
            if (it.name == "Category") {
                categoryMenuAttrAdapter?.apply {
                    currentSelectCategory = currentSelectedCategoryId
                    setList(it.values)
                    if (currentTabPosition == 1) {
                        recyclerView?.let { recyclerView ->
                            recyclerView.visibleReport()
                        }
                    }
                }
            }
        }

        // The last cached adapter is dropped and the last panel view is rebound, which appends a
        // new adapter in its place and keeps the two caches the same length.
        filterData.getOrNull(2)?.let { filter ->
            cacheTabViews.lastOrNull()?.let { attrView ->
                cacheAdapter.removeLastOrNull()
                bindAttrGroupView(2, attrView, filter)
                if (currentTabPosition == 2) {
                    cacheAdapter.lastOrNull()?.let {
                        val recyclerView = it.recyclerView
                        recyclerView?.let { recyclerView ->
                            recyclerView.visibleReport()
                        }
                    }
                }
            }
        }

        // This runs after the rebind above so the new adapter receives the restored selection.
        defaultAttr?.let {
            notifyDefaultSelect(it)
        }

        // Comma-joined ids of the checked values at index 2. A null id becomes an empty entry.
        var attrSelect = ""
        filterData.getOrNull(2)?.values?.let {
            attrSelect = it.filter {
                it.checked
            }.joinToString(",") {
                it.valueId.orEmpty()
            }
        }

        if (selectCategoryStr.isEmpty() && attrSelect.isEmpty()) {
            return
        }

        // For example, category "12" and attributes "5,7" give "12,5,7". Category alone gives
        // "12", and attributes alone give "5,7".
        val restccid = if (selectCategoryStr.isNotEmpty()) {
            if (attrSelect.isNotEmpty()) {
                "$selectCategoryStr," + attrSelect
            } else {
                selectCategoryStr
            }
        } else {
            attrSelect
        }
        // A report goes out only when a tab is known and the last action was an item tap, not a
        // reset. A clickPosition of 0 is sent as "1".
        if (currentTabPosition != -1 && clickPosition != -1 && restccid.isNotEmpty()) {
            ReportUtils.sendReportEvent(ReportUtils.createSearchAttributesValueEvent("ns_outside", (clickPosition + 1).toString(), null, restccid, query), ECtrLogAction.CLICK)
        }
    }

    /**
     * Rebuilds the breadcrumb row inside llScrollRoot from currentSelectCategories. Each tap
     * changes the chain and calls onCategoryItemClick, but the row itself is redrawn only on the
     * next updateData.
     */
    private fun generateTitleLinkNode(context: Context, scrollView: HorizontalScrollView?) {
        val emptyLinkView = scrollView?.findViewById<LinearLayout>(R.id.llScrollRoot)
        val titleLinkViews = mutableListOf<View>()
        // With no chain, the row is a single grey "Category" placeholder and has no tap handler.
        if (currentSelectCategories.isEmpty()) {

            // 默认视图 "Category"

            // 获取 item
            val itemView = TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                text = context.getString(R.string.Category)
                setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                textSize = 14F
                setPadding(0, getDp(13), 0, getDp(5))
            }
            titleLinkViews.add(itemView)
            // add to scroll view
            emptyLinkView?.removeAllViews()
            titleLinkViews.forEach {
                emptyLinkView?.addView(it)
            }
            scrollView?.apply {
                post { fullScroll(View.FOCUS_RIGHT) }
            }

        } else {

            currentSelectCategories.forEachIndexed { index, categoryItem ->

                // 获取 item
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_category_title_link, null, false)
                val tvArrow = itemView.findViewById<TextView>(R.id.tvArrow)
                val linkRoot = itemView.findViewById<FrameLayout>(R.id.itemView)
                val tvTitle = linkRoot.findViewById<TextView>(R.id.tvAttrText)
                tvTitle.apply {
                    text = categoryItem?.label
                    textSize = 14F
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }

                // Ancestor levels show bold text followed by an arrow, with no border or close
                // icon.
                if (index != currentSelectCategories.size - 1) {
                    tvTitle.setPadding(0, getDp(6), 0, getDp(6))
                    linkRoot.background = null
                    val ivClose = itemView.findViewById<View>(R.id.ivClose)
                    ivClose.visibility = View.GONE
                    //显示箭头标签
                    tvArrow.visibility = View.VISIBLE
                } else {
                    // A last level without subcategories is plain text with no arrow, border or
                    // close icon.
                    if (categoryItem?.subCategories.isNullOrEmpty()) {
                        tvTitle.setPadding(0, getDp(6), 0, getDp(6))
                        linkRoot.background = null
                        val ivClose = itemView.findViewById<View>(R.id.ivClose)
                        ivClose.visibility = View.GONE
                        tvArrow.visibility = View.GONE
                    } else {
                        // A last level that has subcategories shows as an outlined chip with a
                        // close icon and regular-weight text.
                        linkRoot.background = ContextCompat.getDrawable(context, R.drawable.stroke_color_primary_1dp)
                        tvTitle.typeface = Typeface.DEFAULT
                        val ivClose = itemView.findViewById<View>(R.id.ivClose)
                        ivClose.visibility = View.VISIBLE
                        tvArrow.visibility = View.GONE
                        tvTitle.setPadding(getDp(9), getDp(6), getDp(9), getDp(6))
                    }

                }
                // 点击最后一级时回退一级, 否则回到点击的那一级
                linkRoot.setOnClickListener {
                    // Tapping the last level removes it. For example, [A,B,C] tapping C gives
                    // [A,B] and reports B. Tapping an earlier level keeps the chain up to it, so
                    // tapping A gives [A].
                    if (index == currentSelectCategories.size - 1) {
                        currentSelectCategories.removeLastOrNull()
                        val lastCategory = currentSelectCategories.lastOrNull()
                        categoryMenuAttrAdapter?.currentSelectCategory = lastCategory?.valueId
                        onCategoryItemClick?.invoke(lastCategory?.valueId, currentSelectCategories)
                    } else {
                        // take returns a new list, which keeps the kept levels from being emptied
                        // by the clear below.
                        val keptCategories = currentSelectCategories.take(index + 1)
                        currentSelectCategories.clear()
                        currentSelectCategories.addAll(keptCategories)
                        categoryMenuAttrAdapter?.currentSelectCategory = categoryItem?.valueId
                        onCategoryItemClick?.invoke(categoryItem?.valueId, currentSelectCategories)
                    }
                }
                titleLinkViews.add(itemView)

            }

            // 最前面的 "All"
            val allItemView = LayoutInflater.from(context).inflate(R.layout.item_category_title_link, null, false)
            val tvArrow = allItemView.findViewById<TextView>(R.id.tvArrow)
            val linkRoot = allItemView.findViewById<FrameLayout>(R.id.itemView)
            val tvTitle = linkRoot.findViewById<TextView>(R.id.tvAttrText)
            tvTitle.apply {
                text = context.getString(R.string.All)
                textSize = 14F
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                background = null
            }
            tvArrow.visibility = View.VISIBLE
            tvTitle.setPadding(0, getDp(6), 0, getDp(6))
            // "All" drops the whole chain and reports the top level as (null, new empty list).
            linkRoot.setOnClickListener {
                categoryMenuAttrAdapter?.currentSelectCategory = null
                currentSelectCategories.clear()
                onCategoryItemClick?.invoke(null, LinkedList())
            }
            // Inserted at index 0 so "All" leads the row, ahead of the level views added above.
            titleLinkViews.add(0, allItemView)
        }

        // add to scroll view
        emptyLinkView?.removeAllViews()
        titleLinkViews.forEach {
            emptyLinkView?.addView(it)
        }

        // 滚动到最右侧, 显示最后一级
        scrollView?.apply {
            // Posted so the scroll runs after the new children are laid out, which keeps the
            // deepest level in view.
            post { fullScroll(View.FOCUS_RIGHT) }
        }

    }

    /**
     * Receives the raw sort value. The other overload, which takes a three-argument lambda,
     * receives the tab and sort form.
     */
    fun setOnSortItemClick(listener: (FilterValue) -> Unit) {
        onSortItemClick = listener
    }

    fun setOnFilterMenuItemClick(listener: (Int, MutableList<FilterValue>, String) -> Unit) {
        onFilterMenuItemClick = listener
    }

    /**
     * Replaces the no-op default. It fires on the done button of every panel.
     */
    fun setOnDoneBtnClick(listener: () -> Unit) {
        onDoneBtnClick = listener
    }

    /** The sort menu's choice as (tab index, sort, whether the user chose it). */
    fun setOnSortItemClick(listener: (Int, ProductListSort?, Boolean) -> Unit) {
        onSortSelected = listener
    }

    /** An attribute menu's done button, with the attribute and its chosen values. */
    fun setOnDoneBtnClick(listener: (ListFilter, List<FilterValue>) -> Unit) {
        onAttrDoneBtnClick = listener
    }

    /**
     * Receives the deepest selected category id, or null at top level, together with the live
     * chain list.
     */
    fun setOnCategoryItemClick(listener: (String?, LinkedList<FilterValue>) -> Unit) {
        onCategoryItemClick = listener
    }
}
