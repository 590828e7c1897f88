package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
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
import java.util.LinkedList

@SuppressLint("ClickableViewAccessibility")
class ProductListActivity : FavBaseActivityV2() {
    var params: ProductListParams = ProductListParams()
    private var searchFragment: TitleFilterFragment? = null
    private var isNarrowSearchOpt = false
    private var mTabViews = sequenceOf<View>()
    private var currentTabPosition = -1
    private var defaultFilterMenuBottomLineY = 0
    private var filterEntity: ProductListFilterEntity? = null
    private var filterSideFragment: ProductListSideFilterFragment? = null
    private var categoryMenuAdapter: CategoryMenuAdapter? = null

    lateinit var binding: ActivityProductListV2Binding
    lateinit var dropMenuContainer: DropMenuContainer
    lateinit var maskView: FrameLayout


    private fun addSearchOptFragment(resp: SearchResp?) {
        // 初始化一些 filterEntity
        filterEntity = ProductListFilterEntity(
            params.fromType ?: "",
            resp?.categoryInfoList ?: arrayListOf(),
            resp?.sortByRefList ?: arrayListOf(),
            resp?.relatedCategoriesDetail,
            resp?.attributeGroupDtoMap,
            resp?.searchFilterRefList ?: arrayListOf()
        )
        // 滤表数据存在viewModel
        viewModel.filterSourceDataList = filterEntity?.map()?.toMutableList() ?: arrayListOf()
        // 搜索条件的选项 fragment
        val optFragment = ProductListFilterOptFragment.newInstance(
            params.fromType,
            params.keywords
        ).apply {
            // tab view 创建完成回调
            setOnTabAddComplete { size, tabViews ->
                mTabViews = tabViews
                // 显示搜索条件的数量
                if (isNarrowSearchOpt) {
                    // 更新选中分类的 select view
                    val selectAttrMap = viewModel.selectAttrMapEvent.value
                    // Counts only attributes whose selected-value collection is non-empty. A null
                    // map, or one whose values are all empty, gives 0.
                    var count =
                        selectAttrMap?.values.takeIf {
                            selectAttrMap != null &&
                                    !it.isNullOrEmpty()
                        }?.filter {
                            it.isNotEmpty()
                        }?.count() ?: 0
                    val selectCategory = viewModel.currentSelectedCategoryInfoLiveData.value

                    // A chosen category adds one to the count and bolds tab 1. The `!!` throws if
                    // tab 1 exists but has no tvAttrName. It also throws if there is no tab 1 at
                    // all, because the safe call then yields null.
                    if (!selectCategory?.second.isNullOrEmpty()) {
                        // tabviews[1] is category, count++
                        count++
                        mTabViews.elementAtOrNull(1)?.findViewById<TextView>(R.id.tvAttrName)!!.typeface =
                            Typeface.DEFAULT_BOLD
                    } else {
                        mTabViews.elementAtOrNull(1)?.findViewById<TextView>(R.id.tvAttrName)!!.typeface =
                            Typeface.DEFAULT
                    }
                    // The badge on the last tab shows the total. INVISIBLE rather than GONE keeps
                    // its space, so the tab layout does not shift when the count reaches 0.
                    mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)?.apply {
                        this.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                        this.text = "$count"
                    }

                    // Tab 0 is the sort tab. Its bold state is set by the sort callback, so it is
                    // left untouched here.
                    if (count == 0) {
                        // 去除所有tab的粗体
                        mTabViews.forEachIndexed { index, o ->
                            if (index != 0) {
                                o.findViewById<TextView>(R.id.tvAttrName)?.typeface = Typeface.DEFAULT
                            }
                        }
                    } else {
                        // 部分加粗
                        mTabViews.forEachIndexed { index, o ->
                            if (index > 1) {
                                val attr = o.tag
                                val attrKeyValue = viewModel.selectAttrMapEvent.value?.entries?.firstOrNull { it.key == attr }
                                // 这是存在于 value 中的
                                if (attrKeyValue != null) {
                                    o.findViewById<TextView>(R.id.tvAttrName)?.typeface =
                                        if (attrKeyValue.value.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                                } else o.findViewById<TextView>(R.id.tvAttrName)?.typeface =
                                    Typeface.DEFAULT
                            }
                        }
                    }
                }
                // 有可能靠侧的搜索 fragment 还没创建
                if (filterSideFragment == null && supportFragmentManager.findFragmentByTag(
                        ProductListSideFilterFragment::class.java.name
                    ) == null
                ) {
                    // 左侧搜索条件的 fragment
                    filterSideFragment =
                        ProductListSideFilterFragment.newInstance(size - 2, params.keywords).apply {
                            // 关闭点击事件
                            setOnCloseClick {
                                // A no-argument call toggles the drawer. Closing the side panel
                                // relies on this.
                                openDrawer()
                            }
                            setOnReviewScoreCheckedChange {
                                binding.searchFragment.startScroll()
                            }
                            // Once its data is ready, the drawer is set closed.
                            setOnInitDataComplete {
                                openDrawer(false, 0)
                            }
                        }
                    // State loss is allowed because this callback can run after
                    // onSaveInstanceState.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            com.miniinthebox.android.R.id.rel_drawer,
                            filterSideFragment!!,
                            ProductListSideFilterFragment::class.java.name
                        ).commitAllowingStateLoss()
                }
                // One representative filter is built per tab from source groups that hold at least
                // one non-search-filter entry, taking at most `size` groups in order. Each group
                // uses its second item when it has more than one, else its first. The side effect
                // inside map fills attrList, so the ordering must match the tab order.
                val attrList = mutableListOf<ListFilter>()
                viewModel.filterSourceDataList
                    .filter { (_, list) -> list.any { !(it).isSearchFilter } }
                    .take(size)
                    .map { it.second.let { list -> if (list.size > 1) list[1] else list.first() }.let {
                        attrList.add(it)
                    } }
                // The adapter and its listeners are wired only on the first callback. Later
                // callbacks push fresh data and the current selections into the same adapter.
                if (categoryMenuAdapter == null) {
                    categoryMenuAdapter = CategoryMenuAdapter(attrList).apply {
                        cid = params.cid ?: ""
                        query = params.keywords
                        setOnSortItemClick { index, sort, isUserSelect ->
                            val currentTabView = mTabViews.elementAtOrNull(index)
                            // Any sort pick returns the menu to tab 0 before the early return, so
                            // choosing the current sort still repositions the menu.
                            dropMenuContainer.showPositionTab(0)
                            // The report and reload are skipped when the sort is unchanged.
                            if (sort == viewModel.searchModel.sortBy) return@setOnSortItemClick
                            if (isUserSelect)  ReportUtils.sendReportEvent(
                                ReportUtils.createSortEvent(
                                    "ns_outside",
                                    params.keywords,
                                    sort?.value ?: ""
                                ), ECtrLogAction.CLICK
                            )
                            viewModel.searchModel.apply {
                                sortBy = sort
                            }
                            // Only BEST_MATCH shows a regular face. Every other sort, including
                            // null, bolds the sort tab.
                            currentTabView?.findViewById<TextView>(R.id.tvAttrName)?.typeface =
                                if (sort == ProductListSort.BEST_MATCH) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                            currentTabView?.findViewById<TextView>(R.id.tvAttrValue)?.text = sort?.value
                            viewModel.getProductList(ProductListRequest.RequestMode.ORIGIN)
                        }
                        setOnCategoryItemClick { id, category ->
                            ReportUtils.sendReportEvent(
                                ReportUtils.createSearchAttributesEvent(
                                    "ns_outside",
                                    "1",
                                    category?.title,
                                    "category",
                                    params.keywords
                                ),
                                ECtrLogAction.CLICK
                            )
                            // Choosing the category already shown opens nothing. It only shows a
                            // toast and refreshes the filter adapter.
                            if (params.cid == id) {
                                toast(R.string.already_in_this_category)
                                viewModel.refreshFilterAdapter(id)
                                return@setOnCategoryItemClick
                            }
                            // An empty id means "all categories", so the list is reopened by
                            // keyword alone instead of by cid.
                            if (TextUtils.isEmpty(id)) {
                                startActivity(
                                    ProductActivityRouter.createProductListIntent(
                                        this@ProductListActivity,
                                        params.keywords
                                    )
                                )
                            } else {
                                startActivity(
                                    ProductActivityRouter.createProductListIntent(
                                        this@ProductListActivity, cid = id
                                    )
                                )
                            }

                        }
                        setOnFilterMenuItemClick { _, attr, filter ->
                            viewModel.updateFilterAdapter(attr)
                            viewModel.updateSelectAttrs(attr, filter)

                            // The position is reset before the drawer opens, so the drop-down tab
                            // highlight does not outlive the switch to the side filter.
                            currentTabPosition = -1
                            openDrawer()
                        }
                        // Clearing a title filter asks for confirmation first. Only the confirm
                        // button applies filterList to the selections.
                        setOnDoneBtnClick { attr, filterList ->
                            AppInfoDialog.Builder().apply {
                                msg = getString(
                                    R.string.product_list_cancel_title_filter_tips,
                                    attr.title
                                )
                                cancelBtnText = getString(R.string.dialog_cancel)
                                confirmBtnText = getString(R.string.dialog_ok)
                                confirmTextColorId = R.color.text_confirm_ffa602
                                confirmFontBold = true
                            }.setOnBtnClickListener {
                                // 清除
                                viewModel.updateSelectAttrs(attr, filterList)
                            }.show(supportFragmentManager, "cancel_title_filter")
                        }
                    }
                    dropMenuContainer.adapter = categoryMenuAdapter
                    // These listeners capture the tabViews of the first callback. They keep
                    // pointing at those views even if mTabViews is replaced later.
                    dropMenuContainer.setOnMenuClose {
                        tabViews.forEach { it.isSelected = false }
                    }
                    dropMenuContainer.setOnMenuOpen {
                        tabViews.forEachIndexed { index, view -> view.isSelected = index == currentTabPosition }
                    }
                } else {
                    categoryMenuAdapter?.updateData(
                        currentTabPosition,
                        attrList,
                        viewModel.currentSelectedCategoryInfoLiveData.value?.first,
                        viewModel.currentSelectedCategoryInfoLiveData.value?.second ?: LinkedList(),
                        viewModel.selectAttrMapEvent.value
                    )
                }
            }
            // 拿到 filter bottom line 的位置
            setOnInitBottomLineLocation { location ->
                defaultFilterMenuBottomLineY = location
            }
            // 搜索条件中某个 tab 点击
            setOnTabClick { tab, index, name ->
                if (!isShowing()) {
                    // The position is stored before the menu opens, so the open listener can
                    // highlight the right tab.
                    currentTabPosition = index
                    showFilterMenu(true)
                    // Tab 0 (sort) is not reported. Tab 1 is reported as "category", and other
                    // tabs by their String tag.
                    if (index > 0) ReportUtils.sendReportEvent(
                        ReportUtils.createSearchAttributesEvent(
                            "ns_outside",
                            "$index",
                            attrName = if (index == 1) "category" else mTabViews.elementAtOrNull(index)?.tag as? String,
                            keyword = params.keywords
                        ),
                        ECtrLogAction.CLICK
                    )
                    dropMenuContainer.setCurrentItem(
                        index
                    )
                    // `tab` is the vertical offset at which the menu and its mask start. Both are
                    // pushed down by the same top margin, so they sit just below the tapped tab.
                    // These casts assume a CoordinatorLayout parent.
                    maskView.layoutParams = (maskView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        setMargins(0, tab, 0, 0)
                    }
                    dropMenuContainer.layoutParams = (dropMenuContainer.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        setMargins(0, tab, 0, 0)
                    }

                } else {
                    // Tapping the open tab again closes the menu. Tapping a different tab switches
                    // content while the menu stays open.
                    if (index == currentTabPosition) {
                        showFilterMenu(false)

                        currentTabPosition = -1
                    } else {
                        if (index > 0) ReportUtils.sendReportEvent(
                            ReportUtils.createSearchAttributesEvent(
                                "ns_outside",
                                "$index",
                                attrName = if (index == 1) "category" else mTabViews.elementAtOrNull(index)?.tag as? String,
                                keyword = params.keywords
                            ),
                            ECtrLogAction.CLICK
                        )
                        showFilterMenu(true)
                        dropMenuContainer.setCurrentItem(
                            index
                        )
                        maskView.layoutParams = (maskView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                            setMargins(0, tab, 0, 0)
                        }
                        dropMenuContainer.layoutParams = (dropMenuContainer.layoutParams as CoordinatorLayout.LayoutParams).apply {
                            setMargins(0, tab, 0, 0)
                        }
                        currentTabPosition = index
                    }
                }
            }
            // 当点到 all filter
            setOnFilterClick {
                // "All filters" closes any open drop-down before opening the side drawer, so the
                // two never show at once.
                if (isShowing()) {
                    showFilterMenu(false)
                }
                currentTabPosition = -1
                openDrawer()
            }
        }
        // The container is shown before the commit, so the fragment is attached into a visible
        // view.
        binding.searchFragment.isVisible = true
        supportFragmentManager.beginTransaction().replace(
            R.id.search_fragment,
            optFragment,
            ProductListFilterOptFragment::class.java.name
        ).commitAllowingStateLoss()
    }
}
