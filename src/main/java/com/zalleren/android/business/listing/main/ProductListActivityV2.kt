/*
 * Shows a paged product grid or list for either a category or a search, with drop-down tab
 * filters, a side filter drawer, quick add-to-cart, favorites and a check-in countdown. Start-up
 * runs onCreate, then recreatePage: initParams reads the intent and creates the view models,
 * initView wires the views, and initDataObserver subscribes and requests the first page.
 * mainViewModel fetches results, and viewModel holds the user's selections; any change posted to
 * viewModel.selectAttrMapEvent restyles the tabs and triggers filterList. In search mode each
 * filtered response comes back through onSearchFilterDone, which rebuilds the tab fragment.
 * currentTabPosition of -1 means no drop-down is open, and the countdown fields are shared between
 * getCheckTask, onPause and onResume.
 */
package com.zalleren.android.business.listing.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.zalleren.android.entity.listing.CategoryInfo
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.KeyboardUtils
import com.telnedor.litbcore.utils.actionBarHeight
import com.telnedor.litbcore.utils.dp
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.CategoryMenuAdapter
import com.zalleren.android.business.listing.ProductListFilterOptFragment
import com.zalleren.android.business.listing.ProductListSideFilterFragment
import com.zalleren.android.business.listing.ProductListViewModel
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.main.model.EProductFromType
import com.zalleren.android.business.listing.main.model.ProductViewInfoModel
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.beans.ProductViewInfo
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.widget.LITBStaggeredGridLayoutManager
import com.zalleren.android.databinding.ActivityProductListBinding
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.enumtype.CheckInTaskType
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.advertisement.AdvertisementRequest
import com.zalleren.android.request.checkIn.CheckTaskRequest
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.AppBarStateChangeListener
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CheckInTask
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.uimodel.skeleton.SkeletonView
import io.supercharge.shimmerlayout.ShimmerLayout
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList
import kotlin.math.abs

/**
 * Two view models split the work: mainViewModel requests pages and filtered results, and viewModel
 * stores filter, sort, price and category selections. The mutable fields below are shared between
 * LiveData observers, fragment callbacks and lifecycle methods, so changing one usually means
 * checking all three.
 */
open class ProductListActivityV2 : BaseActivityV2() {

    /**
     * Assigned in onCreate before recreatePage runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: ActivityProductListBinding
    /**
     * Created only once in initParams through a custom factory; later initParams calls just
     * reassign its params.
     */
    private var mainViewModel: ProductListViewModelV2? = null
    /**
     * Read from the "params" intent extra in initParams; an empty ProductListParams is used when
     * the extra is missing or of another type.
     */
    internal lateinit var params: ProductListParams
    private var filterSideFragment: ProductListSideFilterFragment? = null
    private var productListAdapter: ProductListRvAdapter? = null
    /**
     * Receives the y position reported by the tab fragment's setOnInitBottomLineLocation callback.
     */
    private var defaultFilterMenuBottomLineY: Int = 0

    /**
     * True only when fromType is "search"; filterList callbacks pass their result to
     * onSearchFilterDone only while this is set.
     */
    internal var isNarrowSearchOpt = false
    /**
     * Set in onPause and cleared once pauseCountDownTimer restarts the countdown; getCheckTask
     * also reads it to choose the starting time.
     */
    private var isPaused = false
    /**
     * Milliseconds left on the check-in countdown, refreshed on every tick so a paused timer can
     * resume from it.
     */
    internal var remainingTime: Long = 0
    /**
     * Makes getCheckTask run only for the first eventResource emission in this activity instance.
     */
    private var isTaskExecuted: Boolean = false
    /**
     * Set by onCategoryClick when it opens another product list natively; while true, onResume
     * skips pauseCountDownTimer.
     */
    internal var isHideCountDown: Boolean = false
    /**
     * getCheckTask fills this as info.taskTime times 1000, so a taskTime of 15 becomes 15000.
     */
    var taskTime: Long = 0 //单位毫秒(1000)


    /**
     * Cancelled and set to null in onPause and cancelled again in onDestroy, so no tick runs while
     * the page is not in front.
     */
    var mCountDownTimer: CountDownTimer? = null

    /**
     * doFavoriteAction posts (old status, product id) pairs to this view model's
     * productFavoriteEvent.
     */
    private val favoriteViewModel by viewModels<ProductDetailViewModel> {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Used by getCheckTask to fetch check-in task info for the chosen task id.
     */
    val request = CheckTaskRequest()

    /**
     * Looked up lazily on first use; loadCartCount makes it visible once the cart data has
     * arrived.
     */
    private val cartCountContainer: View? by lazy {
        findViewById<View>(com.miniinthebox.android.R.id.iv_to_cart)
    }


    /**
     * Holds the selection state shared with the fragments: selectAttrMapEvent,
     * currentSelectFilters, price inputs, sort value and selected category.
     */
    internal val viewModel by viewModels<ProductListViewModel>()
    /**
     * Read from the "taskId" intent extra, -1 when absent; used as the task id only when
     * params.taskId is null or -1.
     */
    private var categoryTaskId: Int = 0

    /**
     * Supplies cartStoreInfo to loadCartCount for the cart badge.
     */
    private val cartViewModel by viewModels<CartViewModel> {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Feeds dropMenu; built in the first tab-add callback and, in search mode, refreshed with
     * updateData afterwards.
     */
    private var categoryMenuAdapter: CategoryMenuAdapter? = null

    //fragment来承载顶部的状态菜单（如"综合"，"销量"，"价格"等）
    private var mTabViews = emptySequence<View>()

    /**
     * Rebuilt from each SearchResp; it supplies filterSourceDataList and the category strip in
     * initCategoryInfo.
     */
    private var filterEntity: ProductListFilterEntity? = null

    /**
     * Read by reportBi and onResume; the reports that include it are skipped while it is null or
     * empty.
     */
    private var mTopCategoryId: String? = null

    /**
     * The shimmer placeholder shown by refreshSkeletonView(true) and hidden when the first result
     * arrives.
     */
    private var skeletonView: SkeletonView? = null

    /**
     * Index of the tab whose drop-down is open, or -1 when none is; isShowing tests exactly this
     * value.
     */
    private var currentTabPosition = -1

    internal var isFromCategory: Boolean = false
    /**
     * innerName of the current sort option, sent as ccid in quick-add-cart analytics; empty until
     * a response or a sort change sets it.
     */
    var ctrFilterValue: String = ""

    /**
     * Category-mode filter setup: it rebuilds the filter data, re-registers the selection observer
     * and the keyboard listener, and adds the tab and side-filter fragments only if they are not
     * already attached.
     */
    private fun addFilterOptFragment(resp: SearchResp?) {

        // A null response still yields an entity with empty lists, so later steps work on empty
        // data rather than null.
        filterEntity = ProductListFilterEntity(
            params.fromType ?: "",
            resp?.categoryInfoList ?: arrayListOf(),
            resp?.sortByRefList ?: arrayListOf(),
            resp?.relatedCategoriesDetail,
            resp?.attributeGroupDtoMap,
            resp?.searchFilterRefList ?: arrayListOf()
        )
        // A list of pairs whose second item is a group's values; the tab callback later filters
        // and truncates it to one group per tab.
        viewModel.filterSourceDataList = filterEntity?.map()?.toMutableList() ?: arrayListOf()

        // Observers are removed first so repeated calls do not stack several observers that would
        // each trigger a reload.
        viewModel.selectAttrMapEvent.removeObservers(this)
        viewModel.selectAttrMapEvent.observe(this) {
            categoryMenuAdapter?.notifyDefaultSelect(it)
            filterSideFragment?.notifyDefaultSelect(it)

            //侧滑数目选择数目--大于0展示计数
            val selectedResidualCount = it.values.count { value ->
                value.isNotEmpty()
            }

            //显示筛选选中持续计数红点
            mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)
                ?.apply {
                    // Counts the keys whose value list is not empty, so {color:[red], size:[]}
                    // gives 1 and the badge shows "1"; with 0 the badge is made INVISIBLE, which
                    // keeps its layout space.
                    visibility = if (selectedResidualCount == 0) View.INVISIBLE else View.VISIBLE
                    text = selectedResidualCount.toString()
                }


            //遍历菜单项--设置加粗情况--根据筛选选中数(排除第一个菜单项)
            mTabViews.forEachIndexed { index, view ->
                if (index != 0) {
                    // The tab at index 0 is skipped and keeps its own typeface; the others are
                    // matched by their tag against the selection map keys.
                    val textView = view.findViewById<TextView>(R.id.tvAttrName)

                    if (selectedResidualCount == 0) {
                        textView?.typeface =
                            Typeface.DEFAULT

                    } else {
                        // A tab is bold only when its tag equals a map key whose value list is not
                        // empty; a missing key or an empty list gives the default typeface.
                        val entry = it.entries.firstOrNull { entry ->
                            entry.key == view.tag
                        }

                        textView?.typeface =
                            if (entry != null) {
                                //当前按钮已选择筛选项
                                if (entry.value.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD

                            } else {//取消选择筛选项
                                Typeface.DEFAULT
                            }
                    }
                }
            }


            // The loading dialog is hidden by the resultListResource observer in initDataObserver.
            // The request takes the current sort value, the attribute map and the selected
            // filters; in category mode isNarrowSearchOpt is false, so the callback does nothing.
            showLoadingDialog()
            /*两个入口
             * 1. 顶部筛选选项
             *
             * 2. 侧滑选项
             * */
            mainViewModel?.filterList(
                viewModel.currentSortAttrValue,
                it,
                viewModel.currentSelectFilters
            ) { result ->
                if (isNarrowSearchOpt) {
                    onSearchFilterDone(result)
                }
            }
        }

        //软键盘收起时同步输入的价格筛选
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                // Runs when the soft keyboard closes (height 0). If a price filter is in progress
                // and min or max is set, its values become one FilterValue with num1 = min and
                // num2 = max, e.g. min "10" and max "" give a single value; the filter is added
                // only if no filter with the same filterId is selected, and reposting the map
                // triggers the reload observer.
                if (viewModel.inputPriceFilter != null && (viewModel.minPrice.isNotEmpty() || viewModel.maxPrice.isNotEmpty())) {
                    val priceValue = FilterValue()
                    priceValue.num1 = viewModel.minPrice
                    priceValue.num2 = viewModel.maxPrice
                    viewModel.inputPriceFilter?.let { priceFilter ->
                        priceFilter.values = arrayListOf(priceValue)
                        if (viewModel.currentSelectFilters.firstOrNull { filter -> filter.filterId == priceFilter.filterId } == null) {
                            viewModel.currentSelectFilters.add(priceFilter)
                        }
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                } else {
                    // When both price inputs are empty, the matching price filter is removed from
                    // the selection, inputPriceFilter is cleared and the map is reposted; if
                    // inputPriceFilter is null nothing happens.
                    viewModel.inputPriceFilter?.let { priceFilter ->
                        viewModel.currentSelectFilters.firstOrNull { filter -> filter.filterId == priceFilter.filterId }
                            ?.let { filter ->
                                viewModel.currentSelectFilters.remove(filter)
                            }
                        viewModel.inputPriceFilter = null
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                }
            }
        }

        // The fragment is looked up by its class-name tag, so later calls refresh the filter data
        // but do not add a second tab fragment.
        if (supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name) == null) {
            val optFragment = ProductListFilterOptFragment.newInstance(params.fromType, params.keywords)
            // length is the number of tabs the fragment created; the views are kept in mTabViews
            // so the selection observer can restyle them.
            optFragment.setOnTabAddComplete { length, tabViews ->
                mTabViews = tabViews
                //1.初始化添加侧滑
                if (filterSideFragment == null && supportFragmentManager.findFragmentByTag(
                        ProductListSideFilterFragment::class.java.name
                    ) == null
                ) {
                    //减去默认的分类筛选
                    val sideFragment = ProductListSideFilterFragment.newInstance(
                        length - 2
                        , params.keywords
                    )
                    // Closing the side panel closes the drawer; a review-score change reposts the
                    // current map to refetch; and once the side panel has loaded its data it is
                    // given the current selection.
                    sideFragment.setOnCloseClick { closeDrawer() }
                    sideFragment.setOnReviewScoreCheckedChange {
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                    sideFragment.setOnInitDataComplete {
                        viewModel.selectAttrMapEvent.value?.let { selected ->
                            filterSideFragment?.notifyDefaultSelect(selected)
                        }
                    }
                    // Stored before the commit so callbacks arriving during the transaction
                    // already see it; commitAllowingStateLoss does not throw when called after the
                    // state has been saved.
                    filterSideFragment = sideFragment
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            com.miniinthebox.android.R.id.rel_drawer,
                            sideFragment,
                            ProductListSideFilterFragment::class.java.name
                        )
                        .commitAllowingStateLoss()
                }

                // Drops groups whose values are all search filters, then keeps the first length
                // groups, one per tab. all on an empty list is true, so empty groups are dropped
                // here as well.
                val preData = viewModel.filterSourceDataList.filterNot {
                    //排除全部为搜索筛选项的分组
                    it.second.all { v ->
                        v.isSearchFilter
                    }
                }.take(length)

                // Each tab is represented by the group's second value when the group has more than
                // one, otherwise by its first; first() cannot meet an empty group because the
                // filter above removed those.
                val allClasses = preData.map {
                    if (it.second.size > 1) it.second[1] else it.second.first()
                }

                //2.初始化菜单view
                categoryMenuAdapter = CategoryMenuAdapter(allClasses).apply {
                    // An empty string is used when the category id is null.
                    cid = params.cid ?: ""
                    //响应排序点击
                    setOnSortItemClick {
                        // Sort choices bypass the attribute map and go straight to onSortChanged.
                        onSortChanged(it)
                    }
                    //响应菜单分类点击
                    setOnFilterMenuItemClick(FilterOptValuesChanged(this@ProductListActivityV2))
                    //响应完成点击
                    setOnDoneBtnClick {
                        // Closing the menu and resetting the position keep isShowing consistent
                        // with what is on screen.
                        showFilterMenu(false)
                        currentTabPosition = -1
                    }
                }

                // In category mode opening and closing the menu both clear every tab's selected
                // state; the search-mode version highlights the current tab on open instead.
                viewBinding.dropMenu.apply {
                    setAdapter(
                        categoryMenuAdapter
                    )
                    setOnMenuClose {
                        tabViews.forEach { tab -> tab.isSelected = false }
                    }
                    setOnMenuOpen {
                        tabViews.forEach { tab -> tab.isSelected = false }
                    }
                }
            }
            // The fragment reports the y position of its bottom line here.
            optFragment.setOnInitBottomLineLocation {
                defaultFilterMenuBottomLineY = it
            }
            // If the menu is open on a different tab it switches tabs and reports SHOW; tapping
            // the open tab closes the menu and resets the position to -1; if the menu is closed it
            // opens at the tapped tab. For example, tapping tab 2 twice opens and then closes it.
            optFragment.setOnTabClick { _, position, name ->
                if (isShowing()) {
                    if (position != currentTabPosition) {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createPropertyFilterEvent(name, params.cid),
                            ECtrLogAction.SHOW
                        )
                        showFilterMenu(true)
                        viewBinding.dropMenu.setCurrentItem(position)
                        currentTabPosition = position
                    } else {
                        showFilterMenu(false)
                        currentTabPosition = -1
                    }
                } else {
                    currentTabPosition = position
                    showFilterMenu(true)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createPropertyFilterEvent(name, params.cid),
                        ECtrLogAction.SHOW
                    )
                    viewBinding.dropMenu.setCurrentItem(position)
                }
            }
            // Any open drop-down is closed before the side drawer opens. The drawer is locked
            // closed for swipes in initView, so this call is the way it opens.
            optFragment.setOnFilterClick {
                if (isShowing()) {
                    showFilterMenu(false)
                }
                currentTabPosition = -1
                openDrawer()
            }

            // The tag is the class name so that the findFragmentByTag lookups in this file can
            // find the fragment again.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.search_fragment,
                    optFragment,
                    ProductListFilterOptFragment::class.java.name
                )
                .commitAllowingStateLoss()


            // The container is shown only after the fragment transaction has been queued.
            viewBinding.searchFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Search-mode tab toggle, with the same open, switch and close rules as the category callback;
     * reports are sent only for positions above 0.
     */
    private fun onTabClick(position: Int) {
        if (isShowing()) {
            if (position != currentTabPosition) {
                if (position > 0) {
                    sendSearchAttributesReport(position)
                }
                showFilterMenu(true)
                viewBinding.dropMenu.setCurrentItem(position)
                currentTabPosition = position
            } else {
                showFilterMenu(false)
                currentTabPosition = -1
            }
        } else {
            currentTabPosition = position
            showFilterMenu(true)
            if (position > 0) {
                sendSearchAttributesReport(position)
            }
            viewBinding.dropMenu.setCurrentItem(position)
        }
    }

    /*narrow bi */
    private fun sendSearchAttributesReport(position: Int) {
        // The attribute name is "category" for position 1; otherwise it is the tab's tag, which
        // becomes null when the tag is not a String or the position has no tab.
        ReportUtils.sendReportEvent(
            ReportUtils.createSearchAttributesEvent(
                "ns_outside",
                position.toString(),
                null,
                if (position == 1) {
                    "category"
                } else {
                    mTabViews.elementAtOrNull(position)?.tag as? String
                },
                params.keywords
            ), ECtrLogAction.CLICK
        )
    }

    /**
     * totalScrollOffset must be reset because the scroll listener adds up dy values;
     * scrollToPosition jumps without animation, and the app bar is expanded without animation.
     */
    internal fun backToTop() {
        totalScrollOffset = 0
        viewBinding.recyclerView.layoutManager?.scrollToPosition(0)
        viewBinding.backToTop.visibility = View.GONE
        viewBinding.appbarLayout.setExpanded(true, false)

    }

    /**
     * Stores the chosen style and rebinds every item, because each item's layout depends on
     * ProductStyleManager.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun changeViewType(viewType: ProductStyleManager.StyleEnum) {
        ProductStyleManager.restoreStyle(viewType)
        productListAdapter?.notifyDataSetChanged()
    }


    /**
     * Closes only the filter drawer panel.
     */
    internal fun closeDrawer() {
        viewBinding.drawerLayout.closeDrawer(viewBinding.relDrawer)
    }

    /**
     * Builds the list adapter. Load-more starts when 4 items remain and also when the first page
     * does not fill the screen; each load calls fetchNetData, whose result arrives through
     * resultListResource.
     */
    private fun createRvAdapter(): ProductListRvAdapter {
        return ProductListRvAdapter().apply {
            animationEnable = false
            loadMoreModule.apply {
                preLoadNumber = 4
                loadMoreView = LitbCommonLoadMoreView()
                isAutoLoadMore = true
                isEnableLoadMoreIfNotFullPage = true
                setOnLoadMoreListener {
                    mainViewModel?.fetchNetData()
                }
            }
            // Only PRODUCT_LIST and PRODUCT_CARD rows that are ProductViewInfoModel open a
            // product; taps on other row types are ignored.
            setOnItemClickListener { _, _, pos ->
                val entity = getItemOrNull(pos)
                val itemType = entity?.itemType
                if ((itemType == EProductListItemType.PRODUCT_LIST.ordinal
                            || itemType == EProductListItemType.PRODUCT_CARD.ordinal)
                    && entity is ProductViewInfoModel
                ) {
                    doOpenProductAction(entity.info)
                }
            }

            // Child clicks are delivered only for ids registered here, so any new button in the
            // item layout must be added to this list.
            addChildClickViewIds(R.id.ivFastCart, R.id.btn_favorite)

            // getItemOrNull returns null for a position no longer in the data, and the tap is then
            // dropped.
            setOnItemChildClickListener { _, view, pos ->
                val entity = getItemOrNull(pos) ?: return@setOnItemChildClickListener

                when (view.id) {
                    R.id.btn_favorite -> {
                        doFavoriteAction(entity, view)
                    }

                    R.id.ivFastCart -> {
                        doQuickAddCartAction(entity)
                    }
                }
            }
        }
    }

    /**
     * Returns null when fl_container is missing. The shimmer ids cover both the grid and list
     * skeleton layouts, and show() runs before the view is returned.
     */
    private fun createSkeletonView(layoutId: Int): SkeletonView? {
        val container = findViewById<View>(R.id.fl_container) ?: return null
        return SkeletonView.Builder(this).loadView(layoutId).onBindView(container)
            .addShimmerViews(
                R.id.v_holder_grid,
                R.id.shimmer_layout_grid_filter,
                R.id.shimmer_grid_layout_1,
                R.id.shimmer_grid_layout_2,
                R.id.shimmer_grid_layout_3,
                R.id.shimmer_grid_layout_4,
                R.id.shimmer_grid_layout_5,
                R.id.shimmer_grid_layout_6,

                //v_holder_list
                R.id.v_holder_list,
                R.id.shimmer_layout_list_filter,

                R.id.shimmer_list_layout_1,
                R.id.shimmer_list_layout_2,
                R.id.shimmer_list_layout_3,
                R.id.shimmer_list_layout_4,
                R.id.shimmer_list_layout_5,
                R.id.shimmer_list_layout_6
            ).show()

    }

    /**
     * Any attribute, review, price or category selection switches the analytics area to
     * "ns_product_list".
     */
    private fun ctrArea(): String {

        return if (getHasSelectSearchAttrs()) "ns_product_list" else "product_list"
    }

    /**
     * The page name follows fromType: "products_category" for categories and
     * "advanced_search_result" otherwise.
     */
    private fun ctrPageName(): String {
        return if (params.fromType == "category_type") "products_category" else "advanced_search_result"
    }

    /**
     * Sends a guest to login first. The favorite flag and the button state are flipped
     * immediately; the posted pair carries the status from before the tap, so tapping a favorited
     * item posts (true, id) while the button shows unselected.
     */
    private fun doFavoriteAction(entity: MultiItemEntity, view: View) {
        if (!AppUtil.isLogin()) {
            AppUtil.jumpLogin(this)
            return
        }

        if (entity !is ProductViewInfoModel) {
            return
        }

        val currentProductId = entity.info.productId
        if (currentProductId.isNullOrBlank()) {
            return
        }

        val oldStatus = entity.info.isFavorite
        //更新收藏状态
        entity.info.isFavorite = !oldStatus
        //更新当前view收藏状态
        (view as? ImageView)?.apply {
            isSelected = entity.info.isFavorite
        }

        favoriteViewModel.productFavoriteEvent.value = Pair(oldStatus, currentProductId)

        ReportUtils.sendReportEvent(
            ReportUtils.createCategorylistFavoriteClickEvent(currentProductId),
            ECtrLogAction.CLICK
        )
    }

    /**
     * Opens the quick add-cart sheet, preselecting the color SKU the user picked on the card;
     * without a picked SKU, or with a blank id, defaultSkuMap is null.
     */
    private fun doQuickAddCartAction(entity: MultiItemEntity) {
        if (entity !is ProductViewInfoModel) {
            return
        }

        val currentProductId = entity.info.productId
        if (currentProductId.isNullOrBlank()) {
            return
        }

        val selectedSkuNum =
            entity.info.colorSkuList?.firstOrNull {
                it.selected
            }

        var productSkuId = selectedSkuNum?.skuId
        var productValueId = selectedSkuNum?.valueId

        val skuAttrsId = if (productSkuId.isNullOrBlank()
            || productValueId.isNullOrBlank()
        ) {
            null
        } else {
            // With skuId "s1" and valueId "v2" the map is {"s1": "v2"}.
            mapOf(productSkuId to productValueId)
        }


        QuickAddCartWrapper(this).openQuickAddCartFragment(
            ProductDetailGetParams(
                productId = currentProductId,
                defaultSkuMap = skuAttrsId,
                from = SkuBottomFrom.QuickCart
            )
        ) {
            // The analytics bean attached to the sheet's add button; pids and cpid repeat the
            // product id.
            ctrLogBean = CTRLogBean(
                ctrPageName()
                , "cartpopup_addtocart"
                , ctrArea()
            ).apply {
                pid = currentProductId
                cid = params.cid
                pids = pid
                cpid = pid
                ccid = ctrFilterValue
            }

            // The handler receives this activity, and onAddCartSuccess is what shows the toast and
            // the cart animation.
            onAddCartSuccessCallBack = AddCartResultHandler(this@ProductListActivityV2)
        }

        //start BI
        ReportUtils.sendReportEvent(
            ReportUtils.createFastAddCartEvent(
                mp = ctrPageName()
                , area = ctrArea()
                , entity = "product_addtocart"
                , cid = params.cid
                , pid = entity.info.productId
                , ccid = ctrFilterValue
            ),
            ECtrLogAction.CLICK
        )

        //end BI
    }

    /**
     * When a new page holds at least one product that is not RECOMMEND_PRODUCT, the first
     * SEARCH_EMPTY placeholder row is removed from the adapter; otherwise the list is left as it
     * is.
     */
    private fun excludeErrorView(resultList: List<MultiItemEntity>) {
        resultList.firstOrNull {
            it is ProductViewInfoModel && it.type != EProductFromType.RECOMMEND_PRODUCT
        }?.apply {
            val searchEmptyPos =
                productListAdapter
                    ?.data
                    ?.indexOfFirst {
                        it.itemType == EProductListItemType.SEARCH_EMPTY.ordinal
                    }

            if (searchEmptyPos != null && searchEmptyPos != -1) {
                productListAdapter?.removeAt(searchEmptyPos)
            }
        }

    }

    /**
     * && binds tighter than ||, so a task is requested when params.taskId is set and not -1, or
     * when categoryTaskId is not -1. params.taskId wins, so a null params.taskId with
     * categoryTaskId 7 requests 7; with neither, the progress view is hidden.
     */
    private fun getCheckTask() {
        val taskId = params.taskId
        if (taskId != null && taskId != -1 || categoryTaskId != -1) {
            val requestTaskId = if (taskId != null && taskId != -1) {
                taskId
            } else {
                categoryTaskId
            }

            request.getCheckTask(requestTaskId) { info ->
                if (this.isFinishing) return@getCheckTask
                if (info != null) {
                    // Only search or browsing tasks with status 0 start a countdown; other tasks
                    // leave the progress view as it is.
                    if ((info.taskType == CheckInTaskType.SEARCH_TASK.ordinal || info.taskType == CheckInTaskType.BROWSING_TASK.ordinal) && info.status == 0) {
                        taskTime = info.taskTime?.times(1000)?.toLong() ?: 0L
                        // After a pause this becomes taskTime minus the stored remainingTime, e.g.
                        // 15000 - 5000 = 10000; otherwise the full taskTime.
                        remainingTime = if (isPaused) {
                            taskTime.minus(remainingTime)
                        } else {
                            taskTime
                        }
                        // CheckInTask builds the timer, and every tick stores the time left in
                        // remainingTime for onPause and onResume.
                        mCountDownTimer =
                            CheckInTask(viewBinding.task.clProgress).startTaskCountDown(
                                taskTime, requestTaskId
                            ) {
                                remainingTime = it
                            }
                        mCountDownTimer?.start()
                    }
                }
            }
        } else {
            // No valid task id, so the progress view is hidden.
            viewBinding.task.clProgress?.visibility = View.GONE
        }
    }

    /**
     *   获取是否已经选择搜索属性和侧滑属性
     */
    private fun getHasSelectSearchAttrs(): Boolean {
        // True if any attribute key has values, the review-score filter is checked, either price
        // bound is set, or the selected category list is not empty, checked in that order.
        val selectedSearchAttr = (viewModel.selectAttrMapEvent.value?.values?.count {
            it.isNotEmpty()
        } ?: 0) != 0

        return when {
            //属性选择
            selectedSearchAttr -> true
            //评论筛选
            viewModel.isCheckReviewScoreFilter -> true

            //价格
            viewModel.maxPrice.isNotEmpty() || viewModel.minPrice.isNotEmpty() -> true
            else -> {
                viewModel.currentSelectedCategoryInfoLiveData.value?.second?.isNotEmpty()
                    ?: false
            }
        }
    }

    /**
     * Rebuilds the horizontal category strip from filterEntity; nothing is inflated when the list
     * is null.
     */
    private fun initCategoryInfo() {
        if (isFinishing) return

        // The strip is visible only when the category list is neither null nor empty.
        viewBinding.categoryScrollView.isVisible = filterEntity?.categoryInfoList.let {
            if (it.isNullOrEmpty()) {
                return@let false
            }
            return@let true
        }

        // 1. 移除全部子View
        viewBinding.categoryRoot.removeAllViews()
        // 2. 重新添加子View
        (filterEntity?.categoryInfoList ?: return).forEach { info ->
            val v = LayoutInflater.from(this).inflate(
                R.layout.item_filter_top_category_info
                , null
                , false
            ).apply {
                // Touching an item closes the drop-down, and returning false lets the click still
                // reach the item.
                setOnTouchListener { _, _ ->
                    showFilterMenu(false)
                    false
                }
                val tvCategory = findViewById<TextView>(com.miniinthebox.android.R.id.tvCategory)
                tvCategory.text = info.name
                findViewById<ImageView>(R.id.ivCategoryCover).loadBitmap(
                    info.img,
                    EImagePlaceholder.BOX_LOGO_PH
                )
                // Routes through the companion's onCategoryClick, which may open a URL or a new
                // list.
                setOnClickListener { onCategoryClick(info, this@ProductListActivityV2, it) }
            }

            // The view was inflated without a parent, so its LinearLayout.LayoutParams exist only
            // after addView; each item is then set to 60dp wide, full height, with a 5.5dp right
            // margin.
            viewBinding.categoryRoot.addView(v)
            v.layoutParams = (v.layoutParams as LinearLayout.LayoutParams).apply {
                width = 60.dp
                height = ViewGroup.LayoutParams.MATCH_PARENT
                setMargins(0, 0, 5.5.dp, 0)
            }
        }

    }

    /**
     * Subscribes to page results and first-response events, then asks for page one and the
     * new-user banner; observers are removed first because recreatePage calls this again on each
     * new intent.
     */
    private fun initDataObserver() {
        mainViewModel?.resultListResource?.removeObservers(this)
        mainViewModel?.resultListResource?.observe(
            this
        ) {
            // Every emission, empty or not, closes the loading dialog and swaps the skeleton for
            // the list.
            hideLoadingDialog()
            refreshSkeletonView(false)

            //1.展示数据
            if (it.isNullOrEmpty()) {
                // An empty result on an empty list shows the empty layout; on a list that already
                // has rows it marks load-more as finished.
                if (productListAdapter?.data.isNullOrEmpty()) {
                    productListAdapter?.setEmptyView(R.layout.item_product_search_empty_layout)
                } else {
                    productListAdapter?.loadMoreModule?.loadMoreEnd()
                }
            } else {
                //排除错误view，添加尾项的情况下
                excludeErrorView(it)

                // The first page replaces the data and later pages are appended; loadMoreComplete
                // lets the next page be requested.
                val ruleProducts = productListAdapter?.data.orEmpty()
                if (ruleProducts.isNullOrEmpty()) {
                    productListAdapter?.setList(it)
                } else {
                    productListAdapter?.addData(it)
                }
                productListAdapter?.loadMoreModule?.loadMoreComplete()
            }

            // Reports the rows now visible after the data change.
            viewBinding.recyclerView.visibleReport()
        }

        mainViewModel?.eventResource?.removeObservers(this)
        // Each response clears the list and rebuilds the filter UI for its fromType; the first
        // sort option's innerName becomes the default analytics value.
        mainViewModel?.eventResource?.observe(this) {
            //获取默认选择的筛选项
            ctrFilterValue = it?.sortByRefList?.firstOrNull()?.innerName ?: ""
            productListAdapter?.setList(null)
            initFilterView(it)

            // The check-in task is fetched only on the first response, so refreshes and filter
            // changes do not restart it.
            if (!isTaskExecuted) {
                isTaskExecuted = true
                getCheckTask()
            }
        }

        favoriteViewModel.productFavoriteResource.observe(this) {
        }

        //加载网络第一页数据
        mainViewModel?.fetchNetData(true)

        //加载新用户模块
        loadNewUserModule(params.cid)
    }


    /**
     * Only "category_type" and "search" get filter UI; any other fromType shows the list without
     * tabs.
     */
    private fun initFilterView(data: SearchResp?) {
        when (params.fromType) {
            "category_type" -> {
                addFilterOptFragment(resp = data)
                initCategoryInfo()
            }


            "search" -> {
                refreshSearchFilter(resp = data, isClear = true)
            }
        }
    }


    /**
     * Runs from recreatePage and from screenName, so it may run more than once. The view model is
     * created only on the first run and later runs just hand it the new params.
     */
    private fun initParams() {
        categoryTaskId = intent.getIntExtra("taskId", -1)

        // Android 13 and later use the typed getSerializableExtra; older versions use the untyped
        // call with a safe cast.
        params =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(
                    "params",
                    ProductListParams::class.java
                )
            } else {
                intent?.getSerializableExtra("params") as? ProductListParams
            }) ?: ProductListParams()

        isFromCategory = params.fromType == "category_type"
        isNarrowSearchOpt = params.fromType == "search"

        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // and the factory runs only when none exists.
        if (mainViewModel == null) {
            mainViewModel =
                ViewModelProvider(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return ProductListViewModelV2(params) as T
                    }
                }
                ).get(ProductListViewModelV2::class.java)
        }
        mainViewModel?.params = params
        viewModel.init()
    }

    /**
     * Opens the detail page. The color SKU the user picked is passed only when hasChangedSku is
     * set; otherwise, or when either id is blank, the product's defaultSku pair is used.
     */
    fun doOpenProductAction(info: ProductViewInfo) {
        val productId = info.productId
        if (productId.isNullOrBlank()) {
            return
        }
        //该商品选择的sku
        val colorSku = info.colorSkuList.firstOrNull {
            it.selected
        }

        // Starting from "" lets the blank check below fall through to the default SKU when no
        // color was changed.
        var skuId: String? = ""
        var skuAttrId: String? = ""
        if (colorSku != null && info.hasChangedSku) {
            skuId = colorSku.skuId
            skuAttrId = colorSku.valueId
        }

        if (skuId.isNullOrBlank() || skuAttrId.isNullOrBlank()) {
            val defaultSkuPair = info.defaultSku

            skuId = defaultSkuPair?.first
            skuAttrId = defaultSkuPair?.second

        }

        ProductActivity.openActivity(
            this, productId,
            defaultSkuId = skuId, defaultSkuValueId = skuAttrId
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {

        // Tapping the dimmed mask closes the drop-down.
        viewBinding.flMask.setOnClickListener {
            showFilterMenu(false)
        }

        // Setting a listener makes the menu clickable, so taps on its empty space are consumed
        // there.
        viewBinding.dropMenu.setOnClickListener {
        }

        viewBinding.recyclerView.apply {
            // The layout manager uses two columns, and GAP_HANDLING_NONE keeps items from being
            // moved between columns; the item animator is removed.
            setItemViewCacheSize(10)
            layoutManager =
                LITBStaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                ).apply {
                    gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
            itemAnimator = null
            productListAdapter = createRvAdapter()
            adapter = productListAdapter

            //recyclerView滚动控制显示backToTop

            val isFirstScrollListener = !isBackToTopListenerAdded
            // recreatePage calls initView again on each new intent, and this flag keeps the scroll
            // listener from being added twice.
            isBackToTopListenerAdded = true
            if (isFirstScrollListener) addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The threshold is twice the list height, e.g. 1600px for an 800px list;
                    // totalScrollOffset is the sum of every dy since the last backToTop.
                    val limitOffset = recyclerView.measuredHeight.times(2)

                    totalScrollOffset += dy

                    if (totalScrollOffset >= limitOffset) {
                        if (viewBinding.backToTop.visibility == View.GONE) {
                            viewBinding.backToTop.visibility = View.VISIBLE
                            // Returns right after showing the button, so the hide check below is
                            // not run on that call.
                            return
                        }

                    }

                    if (totalScrollOffset < limitOffset) {
                        if (viewBinding.backToTop.visibility == View.VISIBLE) {
                            viewBinding.backToTop.visibility = View.GONE
                        }
                    }
                }
            })

        }

        // Swipes cannot open the drawer; only openDrawer calls do.
        viewBinding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )

        // Integer division runs first, so a 1080px screen gives 1080 / 6 * 5 = 900px for the
        // drawer width.
        val width = AppUtil.getScreenWidth() / 6 * 5

        viewBinding.relDrawer.layoutParams = viewBinding.relDrawer.layoutParams.apply {
            this.width = width
        }



        viewBinding.backToTop.setOnClickListener {
            backToTop()
        }

        viewBinding.leftbutton.setOnClickListener {
            finish()
        }

        // The field only shows the keywords; tapping it opens SearchWordsActivity with the current
        // keywords and category id.
        viewBinding.searchEdit.apply {
            setText(params.keywords)
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener {
                val searchIntent = Intent(this@ProductListActivityV2, SearchWordsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("search_words", params.keywords)
                searchIntent.putExtra("search_category_id", params.cid)
                searchIntent.putExtras(bundle)
                startActivity(searchIntent)
            }
        }

        // Flips between list and grid, updates the icon, scrolls to the top and rebinds all rows
        // in the new style.
        viewBinding.ivChangeViewType.apply {
            refreshDisplayStyleIcon()
            setOnClickListener {
                ProductStyleManager.reverseStyle()
                refreshDisplayStyleIcon()
                backToTop()
                productListAdapter?.notifyDataSetChanged()
            }
        }


        // Opens the cart and logs the click; the category id is attached only when the bean's type
        // is "category_type".
        viewBinding.ivToCart.setOnClickListener {
            startActivity(Intent(this, CartActivityV2::class.java))
            val bean = CTRLogBean(ctrPageName(), "cart", "cart")
            if (bean.type == "category_type") {
                bean.cid = params.cid
            }
            ReportUtils.sendReportEvent(bean, ECtrLogAction.CLICK)
        }

        //点击侧滑，不做相关处理
        viewBinding.relDrawer.setOnClickListener(null)


        // Any non-zero app bar offset closes an open drop-down, so the menu does not stay open
        // while the header collapses.
        viewBinding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int) {
                if (abs(verticalOffset) != 0) {
                    showFilterMenu(false)
                }
            }
        })

        // The observed SKU image is loaded into ivProductCover, which showAddCartAnimation uses as
        // the animation's start view.
        SkuImageLiveData.getInstance().observe(
            this
        ) {
            viewBinding.ivProductCover.loadImage(
                this,
                it,
            )
        }

    }

    /**
     * Gives the params read by initParams.
     */
    fun getIntentParams(): ProductListParams {
        return params
    }

    /**
     * The drop-down counts as open whenever a tab position is stored.
     */
    private fun isShowing(): Boolean {
        return currentTabPosition != -1

    }

    /**
     * Runs when the page is resumed and fills the cart badge with the sum of itemQty, counting
     * null as 0, so quantities 2, null and 3 give 5.
     */
    private fun loadCartCount() {
        lifecycleScope.launchWhenResumed {
            val cartDataSource =
                cartViewModel
                    .cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())

            //展示购物车并赋值初始值
            cartCountContainer?.visibility = View.VISIBLE

            refreshCartNum(
                viewBinding.tvCartCount,
                cartDataSource.entity?.cartItems?.run {
                    var count = 0
                    forEach {
                        count += it.itemQty ?: 0
                    }
                    return@run count
                } ?: 0
            )
        }
    }

    /**
     * Requests the new-user banner for the given category; the listener receives this activity.
     */
    private fun loadNewUserModule(cid: String?) {
        val newUserBannerRequest = AdvertisementRequest(NewUserBannerRequestListener(this))

        newUserBannerRequest.setPositionId("8532")
        newUserBannerRequest.get(cid)
    }

    /**
     * The animation and badge update run inside toastMessage's callback, with 0 when the result or
     * its total is null.
     */
    internal fun onAddCartSuccess(result: ProductAddCartEntity?) {
        ProductAddCartEntity.toastMessage(result) {
            val cartNum = result?.totalResults ?: 0
            showAddCartAnimation(cartNum)
        }
    }

    /**
     *   搜索回来的恢复布局_菜单选择的属性
     */
    internal fun onSearchFilterDone(resp: SearchResp?) {
        // Search-mode counterpart of the rebuild in addFilterOptFragment, run after every filtered
        // search response.
        filterEntity = ProductListFilterEntity(
            params.fromType ?: "",
            resp?.categoryInfoList ?: arrayListOf(),
            resp?.sortByRefList ?: arrayListOf(),
            resp?.relatedCategoriesDetail,
            resp?.attributeGroupDtoMap,
            resp?.searchFilterRefList ?: arrayListOf()
        )
        viewModel.filterSourceDataList = filterEntity?.map()?.toMutableList() ?: arrayListOf()

        //若已经加载了，需要重新初始化布局-
        val oldNarrowOptFragment =
            supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name) as? ProductListFilterOptFragment

        // An attached tab fragment is asked to rebuild its tabs; otherwise it is added for the
        // first time.
        if (oldNarrowOptFragment != null) {
            oldNarrowOptFragment.initTab()
        } else {
            //初次添加
            addSearchOptFragment(resp)
        }
        // The side panel reloads from the new filterSourceDataList.
        filterSideFragment?.updateAllFilterData()
    }

    //添加搜索筛选菜单fragment
    private fun addSearchOptFragment(resp: SearchResp?) {
        // Builds the search-mode tab fragment and its callbacks, then commits it into
        // search_fragment.
        filterEntity = ProductListFilterEntity(
            params.fromType ?: "",
            resp?.categoryInfoList ?: arrayListOf(),
            resp?.sortByRefList ?: arrayListOf(),
            resp?.relatedCategoriesDetail,
            resp?.attributeGroupDtoMap,
            resp?.searchFilterRefList ?: arrayListOf()
        )
        viewModel.filterSourceDataList = filterEntity?.map()?.toMutableList() ?: arrayListOf()

        val optFragment = ProductListFilterOptFragment.newInstance(params.fromType, params.keywords)
        // size is the tab count, and sequence holds the tab views, which are stored for the
        // selection observer.
        optFragment.setOnTabAddComplete { size, sequence ->
            mTabViews = sequence

            if (isNarrowSearchOpt) {
                // A selected category adds one to the badge and bolds tab 1, so two attributes
                // plus a category show 3.
                val selectionAttrCount =
                    viewModel.selectAttrMapEvent.value?.values?.count { it.isNotEmpty() } ?: 0

                var currentSelectedCount = selectionAttrCount

                //判断是否存在分类选择
                val selectedCategoryId =
                    viewModel
                        .currentSelectedCategoryInfoLiveData
                        .value?.second

                if (!selectedCategoryId.isNullOrEmpty()) {
                    currentSelectedCount++
                    mTabViews.elementAtOrNull(1)?.let { tab ->
                        tab.findViewById<TextView>(R.id.tvAttrName).typeface = Typeface.DEFAULT_BOLD
                    }
                } else {
                    mTabViews.elementAtOrNull(1)?.let { tab ->
                        tab.findViewById<TextView>(R.id.tvAttrName).typeface = Typeface.DEFAULT
                    }
                }

                //显示筛选选中持续计数红点
                mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)?.apply {
                    visibility = if (currentSelectedCount == 0) View.INVISIBLE else View.VISIBLE
                    text = currentSelectedCount.toString()

                }

                //遍历菜单项--设置加粗情况--根据筛选选中数(排除分类菜单项)
                mTabViews.forEachIndexed { index, view ->
                    if (currentSelectedCount == 0) {
                        // With nothing selected every tab except index 0 is reset; otherwise only
                        // tabs from index 2 are restyled, because tabs 0 and 1 are handled
                        // separately.
                        if (index != 0) {
                            view.findViewById<TextView>(R.id.tvAttrName)?.typeface = Typeface.DEFAULT
                        }
                    } else if (index > 1) {
                        val entry = viewModel.selectAttrMapEvent.value?.entries?.firstOrNull {
                            it.key == view.tag
                        }
                        view.findViewById<TextView>(R.id.tvAttrName)?.typeface =
                            if (entry != null) {
                                //当前按钮已选择筛选项
                                if (entry.value.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                            } else { /*取消选择筛选项*/
                                Typeface.DEFAULT
                            }
                    }
                }
            }


            //1.初始化添加侧滑
            if (filterSideFragment == null && supportFragmentManager.findFragmentByTag(
                    ProductListSideFilterFragment::class.java.name
                ) == null
            ) {
                //减去默认的分类筛选
                val sideFragment = ProductListSideFilterFragment.newInstance(
                    size - 2
                    , params.keywords
                )
                // Side panel callbacks: close closes the drawer, a review-score change reposts the
                // map, and data load applies the current selection.
                sideFragment.setOnCloseClick { closeDrawer() }
                sideFragment.setOnReviewScoreCheckedChange {
                    viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                }
                sideFragment.setOnInitDataComplete {
                    viewModel.selectAttrMapEvent.value?.let { selected ->
                        filterSideFragment?.notifyDefaultSelect(selected)
                    }
                }
                filterSideFragment = sideFragment

                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        com.miniinthebox.android.R.id.rel_drawer,
                        sideFragment,
                        ProductListSideFilterFragment::class.java.name
                    )
                    .commitAllowingStateLoss()
            }

            // Same grouping as in category mode: search-only and empty groups are dropped, then
            // one group is kept per tab.
            val preData = viewModel.filterSourceDataList.filterNot {
                //排除全部为搜索筛选项的分组
                it.second.all { v ->
                    v.isSearchFilter
                }
            }.take(size)

            val allClasses = preData.map {
                if (it.second.size > 1) it.second[1] else it.second.first()
            }

            //2.初始化菜单view
            if (categoryMenuAdapter == null) {
                categoryMenuAdapter = CategoryMenuAdapter(allClasses).apply {
                    cid = params.cid ?: ""
                    query = params.keywords
                    //响应排序点击
                    setOnSortItemClick {
                        onSortChanged(it)
                    }
                    // Category choices in search mode go through SearchOptCategoryInfo, which
                    // feeds currentSelectedCategoryInfoLiveData.
                    setOnCategoryItemClick(SearchOptCategoryInfo(this@ProductListActivityV2))
                    //响应菜单分类点击
                    setOnFilterMenuItemClick(SearchOptValuesChanged(this@ProductListActivityV2))
                    //响应完成点击

                    setOnDoneBtnClick {
                        showFilterMenu(false)
                        currentTabPosition = -1
                    }
                }

                viewBinding.dropMenu.apply {
                    setAdapter(
                        categoryMenuAdapter
                    )
                    setOnMenuClose {
                        sequence.forEach { tab -> tab.isSelected = false }
                    }
                    // Opening the menu highlights only the tab at currentTabPosition.
                    setOnMenuOpen {
                        sequence.forEachIndexed { index, tab ->
                            tab.isSelected = index == currentTabPosition
                        }
                    }
                }
            } else {
                categoryMenuAdapter?.updateData(
                    currentTabPosition,
                    allClasses.toMutableList(),
                    viewModel
                        .currentSelectedCategoryInfoLiveData
                        .value?.first,
                    viewModel
                        .currentSelectedCategoryInfoLiveData
                        .value?.second ?: LinkedList(),
                    viewModel.selectAttrMapEvent.value
                )
            }
        }
        optFragment.setOnInitBottomLineLocation {
            defaultFilterMenuBottomLineY = it
        }
        // Tab taps are handled by onTabClick.
        optFragment.setOnTabClick { _, position, _ ->
            onTabClick(position)
        }
        // Closes any open drop-down before opening the side drawer.
        optFragment.setOnFilterClick {
            if (isShowing()) {
                showFilterMenu(false)
            }
            currentTabPosition = -1
            openDrawer()
        }

        // The container is shown before the commit is queued.
        viewBinding.searchFragment.visibility = View.VISIBLE


        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.search_fragment,
                optFragment,
                ProductListFilterOptFragment::class.java.name
            )
            .commitAllowingStateLoss()

    }

    //排序新规则
    internal fun onSortChanged(value: FilterValue) {
        //加载进度条和菜单关闭
        showFilterMenu(false)
        // The request takes the new value directly, and currentSortAttrValue is updated afterwards
        // for later attribute requests.
        showLoadingDialog()
        mainViewModel?.filterList(value.value) {
            if (isNarrowSearchOpt) {
                onSearchFilterDone(it)
            }
        }
        //排序默认值更新
        viewModel.currentSortAttrValue = value.value
        // innerName may be null, and an empty string is stored then.
        ctrFilterValue = value.innerName.orEmpty()
    }

    /**
     * Works although the drawer is locked closed, because this call opens it directly rather than
     * by a swipe.
     */
    private fun openDrawer() {
        viewBinding.drawerLayout.openDrawer(viewBinding.relDrawer)

    }

    /**
     * Called from onResume. After a pause with time left, it replaces the timer with one that
     * starts from remainingTime and ticks each second; otherwise it hides the progress view. On
     * the first resume isPaused is false, so the view is hidden at that point.
     */
    private fun pauseCountDownTimer() {
        val taskId = params.taskId
        val requestTaskId = if (taskId != null && taskId != -1) {
            taskId
        } else {
            categoryTaskId
        }

        if (isPaused && remainingTime > 0) {
            mCountDownTimer?.cancel()
            // With taskTime 15000 and 9000ms left, a tick shows "9s" and sets the progress to
            // 6000; onFinish zeroes remainingTime and completes the task.
            mCountDownTimer = object : CountDownTimer(this@ProductListActivityV2.remainingTime, 1000) {
                override fun onFinish() {
                    this@ProductListActivityV2.remainingTime = 0
                    CheckInTask(viewBinding.task.clProgress).finishCheckTask(taskTime, requestTaskId)
                }

                override fun onTick(millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished / 1000)

                    viewBinding.task.clProgress?.visibility = View.VISIBLE
                    viewBinding.task.tvTime?.text = "${seconds}s"
                    viewBinding.task.pbProgress?.progress = (taskTime.minus(millisUntilFinished)).toInt()
                    this@ProductListActivityV2.remainingTime = millisUntilFinished
                }
            }.start()

            isPaused = false
        } else {
            viewBinding.task.clProgress?.visibility = View.GONE
        }
    }

    /**
     * Params must be read before initView, which uses them, and the skeleton must be shown before
     * initDataObserver, whose first result hides it.
     */
    private fun recreatePage() {
        initParams()
        initView()
        refreshSkeletonView(true)
        initDataObserver()
    }

    /**
     * The icon shows the style that a tap will switch to: the grid icon while the list style is
     * active.
     */
    private fun refreshDisplayStyleIcon() {
        val iconId = if (ProductStyleManager.isListStyle()) {
            R.drawable.icon_grid_view_type
        } else {
            R.drawable.icon_list_view_type
        }
        viewBinding.ivChangeViewType.setImageResource(iconId)
    }

    /**
     * Search-mode filter setup: it re-registers the selection and category observers and the
     * keyboard price sync, adds the tab fragment, and adds the drawer listener once.
     */
    private fun refreshSearchFilter(resp: SearchResp?, isClear: Boolean) {
        viewModel.selectAttrMapEvent.removeObservers(this)
        viewModel.selectAttrMapEvent.observe(
            this
        ) {
            // Every selection change scrolls to the top before the new results load.
            backToTop()

            filterSideFragment?.notifyDefaultSelect(it)

            // A selected category adds one to the count and bolds tab 1, matching
            // addSearchOptFragment.
            var selectedCount = it.values.count { value ->
                value.isNotEmpty()
            }

            //判断是否存在分类选择
            val selectedCategoryValues =
                viewModel.currentSelectedCategoryInfoLiveData.value?.second
            if (!selectedCategoryValues.isNullOrEmpty()) {
                selectedCount++
                mTabViews.elementAtOrNull(1)?.let { tab ->
                    tab.findViewById<TextView>(R.id.tvAttrName).typeface = Typeface.DEFAULT_BOLD
                }
            } else {
                mTabViews.elementAtOrNull(1)?.let { tab ->
                    tab.findViewById<TextView>(R.id.tvAttrName).typeface = Typeface.DEFAULT
                }
            }

            //显示筛选选中持续计数红点
            mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)?.apply {
                visibility = if (selectedCount == 0) View.INVISIBLE else View.VISIBLE
                text = selectedCount.toString()
            }

            //遍历菜单项--设置加粗情况
            mTabViews.forEachIndexed { index, view ->
                if (selectedCount == 0) {
                    if (index != 0) {
                        view.findViewById<TextView>(R.id.tvAttrName)?.typeface = Typeface.DEFAULT
                    }
                } else if (index > 1) {
                    val entry = it.entries.firstOrNull { entry ->
                        entry.key == view.tag
                    }
                    view.findViewById<TextView>(R.id.tvAttrName)?.typeface =
                        if (entry != null) {
                            if (entry.value.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                }
            }

            showLoadingDialog()
            // The selected category id goes into the search request before filtering, or "" when
            // none is selected.
            mainViewModel?.searchReq?.categoryId =
                viewModel.currentSelectedCategoryInfoLiveData.value?.first ?: ""
            mainViewModel?.filterList(
                viewModel.currentSortAttrValue, it,
                viewModel.currentSelectFilters as? ArrayList<ListFilter>
            ) { result ->
                if (isNarrowSearchOpt) {
                    onSearchFilterDone(result)
                }
            }
        }

        viewModel.currentSelectedCategoryInfoLiveData.removeObservers(this)
        // A category change copies the category id, the attribute map and the filter list into
        // searchReq, then calls filterList without arguments so the request uses those stored
        // values.
        viewModel.currentSelectedCategoryInfoLiveData.observe(
            this
        ) { pair ->
            //配置侧滑重置按钮可点
            filterSideFragment?.setResetEnabled()
            if (pair != null) {
                showLoadingDialog()
                mainViewModel?.searchReq?.apply {
                    //存储选择的分类-下次属性搜索的时候，分类选择侧滑状态恢复
                    this.categoryId = pair.first
                    //属性筛选再次赋值
                    viewModel.selectAttrMapEvent.value?.let { values ->
                        this.selectedAttributes = values
                    }

                    (viewModel.currentSelectFilters as? ArrayList<ListFilter>)?.let { filterList ->
                        this.filters = filterList
                    }
                }
                mainViewModel?.filterList { result ->
                    if (isNarrowSearchOpt) {
                        onSearchFilterDone(result)
                    }
                }
            }
        }


        //软键盘收起时同步输入的价格筛选
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                if (viewModel.inputPriceFilter != null && (viewModel.minPrice.isNotEmpty() || viewModel.maxPrice.isNotEmpty())) {
                    val priceValue = FilterValue()
                    priceValue.num1 = viewModel.minPrice
                    priceValue.num2 = viewModel.maxPrice
                    viewModel.inputPriceFilter?.let { priceFilter ->
                        priceFilter.values = arrayListOf(priceValue)
                        if (viewModel.currentSelectFilters.firstOrNull { filter -> filter.filterId == priceFilter.filterId } == null) {
                            viewModel.currentSelectFilters.add(priceFilter)
                        }
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                } else {
                    viewModel.inputPriceFilter?.let { priceFilter ->
                        viewModel.currentSelectFilters.firstOrNull { filter -> filter.filterId == priceFilter.filterId }
                            ?.let { filter ->
                                viewModel.currentSelectFilters.remove(filter)
                            }
                        viewModel.inputPriceFilter = null
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                }
            }
        }

        // Added after the observers so that tab callbacks find them registered.
        addSearchOptFragment(resp)

        // The flag keeps repeated search refreshes from adding more drawer listeners.
        val isFirstDrawerListener = !isSearchDrawerListenerAdded
        isSearchDrawerListenerAdded = true
        if (isFirstDrawerListener) viewBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            // The side panel is told when the drawer opens and closes.
            override fun onDrawerOpened(drawerView: View) {
                filterSideFragment?.setDrawerOpened(true)
                filterSideFragment?.onDrawerOpened()
            }

            override fun onDrawerClosed(drawerView: View) {
                filterSideFragment?.setDrawerOpened(false)

            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

    }

    /**
     * Picks the list or grid skeleton from the current style; the v_holder rows are visible only
     * in category mode.
     */
    private fun refreshSkeletonView(isShow: Boolean) {
        if (isShow) {
            viewBinding.recyclerView.isVisible = false
            skeletonView =
                createSkeletonView(
                    if (ProductStyleManager.isListStyle()) R.layout.item_product_list_skeleton_list_layout_2 else R.layout.item_product_list_skeleton_grid_layout_2
                )
            skeletonView?.targetView?.findViewById<ShimmerLayout>(R.id.v_holder_grid)?.apply {
                isVisible = params.fromType == "category_type"
            }
            skeletonView?.targetView?.findViewById<ShimmerLayout>(R.id.v_holder_list)?.apply {
                isVisible = params.fromType == "category_type"
            }
        } else {
            viewBinding.recyclerView.isVisible = true
            skeletonView?.hide()
        }


    }

    /**
     * Builds "top_category=ID&" when a top category is set and trims the last '&'. Spaces in the
     * keywords become underscores, so "red dress" is sent as "red_dress"; the "narrow/" form is
     * used only when the top category part exists.
     */
    internal fun reportBi() {
        val params = StringBuilder()

        if (!TextUtils.isEmpty(mTopCategoryId)) {
            params.append("top_category=").append(mTopCategoryId).append("&")
        }

        val listWordParam =
            if (params.isNotEmpty()) params.substring(0, params.length - 1)
                .toString() else ""

        val listDefaultKey =
            if (!getIntentParams().keywords.isNullOrEmpty()) {
                getIntentParams().keywords?.replace(" ", "_")!!
            } else {
                ""
            }

        if (TextUtils.isEmpty(listWordParam)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                "c/%s_%s",
                listDefaultKey,
                getIntentParams().cid, ""
            )
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                "narrow/%s_%s?%s",
                listDefaultKey,
                getIntentParams().cid,
                listWordParam
            )
        }
    }

    /**
     * 添加购物车动画
     */
    private fun showAddCartAnimation(cartNUm: Int) {

        // Animates from the product cover to the cart badge, then updates the badge with the new
        // count.
        AnimationUtil.addCartSuccessAnimation(
            AnimationUtil.AddCartAnimationParams(
                startView = findViewById(R.id.ivProductCover),
                endView = viewBinding.tvCartCount,
                onAnimationEnd = {
                    refreshCartNum(viewBinding.tvCartCount, cartNUm, true)
                },
                endPointOffsetY = actionBarHeight()
            )
        )
    }

    /**
     * Closing also resets dropMenu's current item to -1; currentTabPosition is left to the
     * callers.
     */
    internal fun showFilterMenu(isOpen: Boolean) {
        viewBinding.flMask.isVisible = isOpen
        viewBinding.dropMenu.isVisible = isOpen
        if (!isOpen) {
            viewBinding.dropMenu.setCurrentItem(-1)

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the filter drawer first and leaves the page only when the drawer is closed.
        if (viewBinding.drawerLayout.isDrawerOpen(viewBinding.relDrawer)) {
            closeDrawer()

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        //初始化并且显示界面
        recreatePage()
    }

    /**
     * Unregisters the keyboard listener and cancels any running countdown.
     */
    override fun onDestroy() {
        FileUtil.saveBoolean("first_enter_sku_with_color", false)
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
        mCountDownTimer?.cancel()
    }

    /**
     * setIntent comes first so initParams reads the new extras; recreatePage then rebinds
     * everything, and the listener flags prevent duplicate listeners.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        //重新创建页面
        recreatePage()
    }

    /**
     * Cancelling keeps remainingTime at its last tick value, and onResume resumes the countdown
     * from that value.
     */
    override fun onPause() {
        super.onPause()

        mCountDownTimer?.cancel()
        mCountDownTimer = null
        isPaused = true
    }

    @Subscribe
    fun onReceiveEvent(eventMsg: BusEvent) {
        // After a login success the first page is requested again.
        if (eventMsg.getEventContent() == "busevent_login_success") {
            mainViewModel?.fetchNetData(true)
        }


    }

    /**
     * Refreshes the cart badge and logs the category view when a top category is set; the
     * countdown resumes unless isHideCountDown is set.
     */
    override fun onResume() {
        super.onResume()
        loadCartCount()
        /* bi */
        if (!TextUtils.isEmpty(mTopCategoryId)) {
            if (params.fromType == "category_type") {
                JupiterLogUtil.getInstance().sendMsgJupiterLog(
                    "c/%s_%s?top_category=%s",
                    params.keywords,
                    params.cid,
                    mTopCategoryId
                )
            }
        }
        if (!isHideCountDown) {
            pauseCountDownTimer()
        }


    }

    /**
     * Calls initParams itself, so params are ready here even if this runs before recreatePage.
     */
    override fun screenName(): String {
        initParams()

        return if (params.fromType == "category_type") {
            "category.sub"
        } else {
            "listing.searchresult"
        }
    }

    /**
     * Only non-empty category id and keywords are included, and the same map is sent to
     * AppsFlyerHelper and returned.
     */
    override fun trackProperties(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        if (!params.cid.isNullOrEmpty()) {
            map.put("categoryid", params.cid ?: "")
        }

        if (!params.keywords.isNullOrEmpty()) {
            map.put("keywords", params.keywords ?: "")
        }

        AppsFlyerHelper.trackEvent(
            "af_search_string",
            map
        )

        return map
    }

    /**
     * Sum of every dy since the last backToTop; the back-to-top button shows once it reaches twice
     * the list height.
     */
    private var totalScrollOffset = 0

    /**
     * Guards the scroll listener in initView against repeated recreatePage calls.
     */
    private var isBackToTopListenerAdded = false

    /**
     * Guards the drawer listener in refreshSearchFilter against repeated calls.
     */
    private var isSearchDrawerListenerAdded = false

    companion object {
        /** Takes a tap so that it reaches nothing beneath, and does nothing with it. */
        @JvmStatic
        fun onNoOpClick(view: View) {}

        /**
         * A category with a URL is routed by LitbRouter; otherwise a new category list opens
         * natively and isHideCountDown is set so this page skips the countdown when resumed.
         */
        @JvmStatic
        fun onCategoryClick(info: CategoryInfo, activity: ProductListActivityV2, view: View) {
            val url = info.handleCategoryUrl()
            if (!TextUtils.isEmpty(url)) {
                LitbRouter.navigation(url)
            } else {
                NativeJumper.jumpProductList(activity, ProductListParams().apply {
                    fromType = "category_type"
                    cid = info.categoryId
                    keywords = info.name
                })
                activity.isHideCountDown = true
            }
        }
    }
}
