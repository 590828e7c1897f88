package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.telnedor.litbcore.utils.KeyboardUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.filter.TitleFilterFragment
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.entity.listing.SearchResp

@SuppressLint("ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {

    lateinit var binding: ActivityProductListV2Binding
        private set

    //参数
    lateinit var params: ProductListParams

    //列表上方Menu
    lateinit var dropMenuContainer: DropMenuContainer

    //dropMenu遮罩层
    lateinit var maskView: FrameLayout

    //dropMenu菜单筛选
    private var categoryMenuAdapter: CategoryMenuAdapter? = null

    private var mTabViews: Sequence<View> = emptySequence()

    private var currentTabPosition = 0

    //默认筛选器bottomLine y坐标
    var defaultFilterMenuBottomLineY = 0

    private var filterSideFragment: ProductListSideFilterFragment? = null

    private var searchFragment: TitleFilterFragment? = null

    private var filterEntity: ProductListFilterEntity? = null

    lateinit var presenter: ProductListPresenter

    private fun addFilterOptFragment(resp: SearchResp?) {
        filterEntity = ProductListFilterEntity(
            params.fromType ?: "",
            resp?.categoryInfoList ?: ArrayList(),
            resp?.sortByRefList ?: ArrayList(),
            resp?.relatedCategoriesDetail,
            resp?.attributeGroupDtoMap,
            resp?.searchFilterRefList ?: ArrayList()
        )
        viewModel.filterSourceDataList = filterEntity?.map()?.toMutableList() ?: ArrayList()
        viewModel.selectAttrMapEvent.observe(this, Observer { attrMap ->
            categoryMenuAdapter?.notifyDefaultSelect(attrMap)
            filterSideFragment?.notifyDefaultSelect(attrMap)
            //显示筛选总数
            val count = attrMap.values.count { it.isNotEmpty() }
            // The filter count badge lives on the last tab view, which is the filter button.
            mTabViews.lastOrNull()?.run {
                findViewById<TextView>(R.id.tvFilterCount)?.also { textView ->
                    textView.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                    textView.text = count.toString()
                }
            }
            if (count == 0) {
                mTabViews.forEachIndexed { index, textView ->
                    if (index == 0)/*第一个是综合排序*/ return@forEachIndexed
                    textView.findViewById<TextView>(R.id.tvAttrName)
                        ?.also { it.typeface = Typeface.DEFAULT }
                }
            } else { //筛选标签加粗
                mTabViews.forEachIndexed { index, textView ->
                    if (index == 0)/*第一个是综合排序*/ return@forEachIndexed
                    val currentKey = textView.tag
                    // Tab views carry their attribute key in their tag; a tab whose key is absent
                    // from the selection map falls back to the normal typeface.
                    val currentAttr =
                        attrMap.entries.firstOrNull { entry -> entry.key == currentKey }
                    if (currentAttr != null) {
                        textView.findViewById<TextView>(R.id.tvAttrName)
                            ?.also { tvAttrName ->
                                tvAttrName.typeface =
                                    if (currentAttr.value.isEmpty()) {
                                        Typeface.DEFAULT
                                    } else {
                                        Typeface.DEFAULT_BOLD
                                    }

                            }
                    } else {
                        textView.findViewById<TextView>(R.id.tvAttrName)
                            ?.typeface = Typeface.DEFAULT
                    }
                }
            }

            val currentSortAttrValue = viewModel.currentSortAttrValue
            val currentSelectFilters = viewModel.currentSelectFilters
            // Every change to the attribute selection reloads the list, using the current sort
            // value and filters held by the view model.
            presenter.filterList(
                currentSortAttrValue,
                attrMap,
                currentSelectFilters as? ArrayList<ListFilter>,
                { result -> showFilterResult(result) }, { showFilterError() }
            )
        })
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            // hide the drop menu while the soft keyboard is shown
            if (height > 0 && isShowing()) {
                showFilterMenu(false)
            }
        }
        // Skips creating the filter bar when a restored instance already exists under this tag, so
        // a recreated activity does not replace it with a fresh, unwired copy.
        if (supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name) == null) {
            ProductListFilterOptFragment.newInstance(params.fromType, params.keywords).apply {
                //tab添加完成
                setOnTabAddComplete { tabs, tabViews ->
                    this@ProductListActivity.mTabViews = tabViews
                    // Both checks are needed: the field is null after the activity is recreated
                    // while the fragment manager may still hold a restored side filter, and adding
                    // a second one would stack two fragments in the drawer.
                    if (filterSideFragment == null && supportFragmentManager
                            .findFragmentByTag(ProductListSideFilterFragment::class.java.name) == null
                    ) {
                        this@ProductListActivity.filterSideFragment =
                            ProductListSideFilterFragment.newInstance(tabs - 2,
                                params.keywords)
                                .apply {
                                    setOnCloseClick {
                                        onCloseClick()
                                    }
                                    setOnReviewScoreCheckedChange {
                                        presenter.filterList(
                                            viewModel.currentSortAttrValue,
                                            viewModel.currentSelectAttrMap,
                                            viewModel.currentSelectFilters?.toCollection(
                                                ArrayList()),
                                            { result -> showFilterResult(result) }, { showFilterError() },
                                            onReviewScoreCheckedChange = true
                                        )
                                    }
                                    //筛选数据初始化完成
                                    setOnInitDataComplete {
                                        // Sort options are applied only after the side filter has
                                        // finished loading its data, so they are not lost before
                                        // it is ready.
                                        filterEntity?.onSortChange(
                                            this@ProductListActivity,
                                            params.keywords ?: ""
                                        )
                                    }
                                }
                        supportFragmentManager
                            .beginTransaction()
                            .replace(
                                com.miniinthebox.android.R.id.rel_drawer,
                                filterSideFragment!!,
                                ProductListSideFilterFragment::class.java.name
                            )
                            .commitAllowingStateLoss()
                    }

                    // each menu takes the second filter of its group, or the first when there is only one
                    val dropMenuMapChildren = ArrayList<ListFilter>()
                    viewModel.filterSourceDataList
                        .filter { it.second.any { item -> !item.isSearchFilter() } }
                        .take(tabs)
                        .map {
                            // Assumes every group that passes the filter is non-empty; first()
                            // throws on an empty group.
                            dropMenuMapChildren.add(
                                if (it.second.size > 1) it.second[1] else it.second.first()
                            )
                        }

                    //初始化categoryMenuAdapter
                    this@ProductListActivity.categoryMenuAdapter =
                        CategoryMenuAdapter(dropMenuMapChildren).apply {
                            setCid(params.cid ?: "")
                            setOnSortItemClick { position, filterValue, list ->
                                onSortItemClick(position, filterValue, list)
                            }
                            setOnFilterMenuItemClick { filterValueList ->
                                maskView.setOnClickListener(null)
                                maskView.visibility = View.GONE
                                dropMenuContainer.closeMenu()

                                // The menu is closed before the filter is applied, so the list
                                // reloads with no drop menu covering it.
                                onFilterItemClick(filterValueList)
                            }
                            setOnDoneBtnClick {
                                maskView.setOnClickListener(null)
                                maskView.visibility = View.GONE
                                dropMenuContainer.closeMenu()
                            }
                        }
                    //DropMenuContainer
                    dropMenuContainer.apply {
                        setAdapter(categoryMenuAdapter)
                        setOnMenuClose {
                            // Clears the highlighted tab when the menu closes, so no tab stays
                            // highlighted after the drop menu is dismissed.
                            tabViews.lastOrNull { tabView -> tabView.isSelected }?.isSelected = false
                        }
                        setOnMenuOpen { position ->
                            tabViews.forEachIndexed { index, tabView ->
                                tabView.isSelected = index == position
                            }
                        }
                    }
                }
                setOnInitBottomLineLocation {
                    defaultFilterMenuBottomLineY = it
                }
                setOnTabClick { bottomLineLocationY, position, name ->
                    if (isShowing()) {
                        // Tapping the tab that is already open closes the menu; -1 marks that no
                        // tab is open, so the next tap on any tab opens it again.
                        if (position != currentTabPosition) {
                            ReportUtils.sendReportEvent(ReportUtils.createPropertyFilterEvent(
                                name,
                                params.cid),
                                ECtrLogAction.SHOW)
                            showFilterMenu(true)
                            dropMenuContainer.currentItem = position
                            // The mask and the drop menu both start at the tab bar's bottom line,
                            // keeping the tabs visible and clickable above the overlay.
                            maskView.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                                setMargins(0, bottomLineLocationY, 0, 0)
                            }
                            dropMenuContainer.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                                setMargins(0, bottomLineLocationY, 0, 0)
                            }
                            currentTabPosition = position
                        } else {
                            showFilterMenu(false)
                            currentTabPosition = -1
                        }
                    } else {
                        // The position is saved before the menu opens so that a second tap on the
                        // same tab is seen as a close.
                        currentTabPosition = position
                        showFilterMenu(true)
                        ReportUtils.sendReportEvent(ReportUtils.createPropertyFilterEvent(
                            name,
                            params.cid),
                            ECtrLogAction.SHOW)
                        dropMenuContainer.currentItem = position
                        maskView.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                            setMargins(0, bottomLineLocationY, 0, 0)
                        }
                        dropMenuContainer.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                            setMargins(0, bottomLineLocationY, 0, 0)
                        }
                    }
                }

                setOnFilterClick {
                    if (isShowing()) {
                        showFilterMenu(false)
                    }
                    // Opening the drawer closes any open drop menu and resets the tab position, so
                    // the next tab tap always opens a menu.
                    currentTabPosition = -1
                    openDrawer()
                }
            }.also {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.search_fragment,
                        it,
                        ProductListFilterOptFragment::class.java.name
                    )
                    .commitAllowingStateLoss()
                // The container is shown only once the filter bar fragment has been committed into
                // it.
                binding.searchFragment.visibility = View.VISIBLE
            }
        }
    }

}
