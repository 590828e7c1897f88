/*
 * Shows a paged product listing and builds one of three filter interfaces from params.fromType:
 * "category_type" uses a tab strip with a drop menu whose selections are filtered through the
 * presenter, "search" uses the same tab strip plus a side drawer driven by view-model live data,
 * and any other type uses a title spinner with a drawer filter fragment. onCreate reads the intent
 * params, builds the presenter and calls loadData, which shows a skeleton and requests the first
 * page; initData builds the filter interface from that response, and showProductList or
 * onSearchFilterDone fill the adapter. Scrolling down near the end pages through the presenter and
 * then through recommendations. Shared state includes currentTabPosition, where -1 means the drop
 * menu is closed, mTabViews, filterEntity and the view model's selection maps. A check-in task
 * countdown runs beside the list: it is cancelled in onPause and resumed from the remaining time
 * in onResume.
 */
package com.zalleren.android.business.listing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.filter.TitleFilterFragment
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.databinding.ActivityProductListV2Binding
import com.zalleren.android.entity.listing.ProductListFilterEntity
import com.zalleren.android.request.checkIn.CheckTaskRequest
import com.velsatia.uimodel.skeleton.SkeletonView
import com.miniinthebox.android.R
import android.graphics.Typeface
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.telnedor.litbcore.utils.KeyboardUtils
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.filter.FilterItemLayout
import com.zalleren.android.business.listing.filter.PopupWindowSpinner
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.business.listing.request.ProductListRequest
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import android.text.TextUtils
import androidx.core.view.isVisible
import java.util.LinkedList
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.business.listing.common.ProductStyleManager.StyleEnum
import com.zalleren.android.business.listing.common.ProductStyleManager.StyleEnum.GRID
import com.zalleren.android.business.listing.common.ProductStyleManager.StyleEnum.LIST
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.util.AppUtil
import kotlin.Pair
import android.os.Build
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalleren.android.analytics.visibleReport
import kotlin.sequences.Sequence
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.model.CategoryPath
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.advertisement.AdvertisementRequest
import com.zalleren.android.request.category.CategoriesPathRequest
import com.zalleren.android.util.AppBarStateChangeListener
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import com.telnedor.litbcore.utils.actionBarHeight
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.CheckInTask
import io.supercharge.shimmerlayout.ShimmerLayout
import com.telnedor.litbcore.http.Status
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.enumtype.CheckInTaskType
import com.zalleren.android.util.FileUtil

/**
 * The lint suppression covers the touch listeners on the category strip and its chips; they return
 * false, so taps still reach the click listeners while the drop menu is closed.
 */
@SuppressLint("ClickableViewAccessibility")
open class ProductListActivity : FavBaseActivityV2() {

    /**
     * Assigned in onCreate before any other step, so any access before setContentView throws an
     * uninitialized-property error.
     */
    lateinit var binding: ActivityProductListV2Binding
    /**
     * Replaced by initParams from the intent's "params" extra, falling back to fresh defaults when
     * the extra is absent; onNewIntent and screenName re-read it.
     */
    var params = ProductListParams()
    /**
     * Filled by loadCatePath from the first entry of the category path response; reportBi and
     * onResume use it only when it is non-empty.
     */
    private var mTopCategoryId: String? = null
    /**
     * Receives the tab strip's bottom-line position from either filter fragment's
     * setOnInitBottomLineLocation callback.
     */
    var defaultFilterMenuBottomLineY: Int = 0
    /**
     * True only when fromType is "category_type"; it picks the category filter flow in initData
     * and decides whether the category chip strip is rebuilt on a fresh page.
     */
    var isFromCategory: Boolean = false
    /**
     * True only when fromType is "search"; it picks the side-drawer flow in initData and shows the
     * grid/list toggle.
     */
    private var isNarrowSearchOpt: Boolean = false

    /**
     * Row index stored by favClick so that the favorite observer in onCreate can refresh the
     * tapped row once the request succeeds.
     */
    private var positions: Int = 0

    /**
     * Both counters are recomputed from the layout manager on every scroll event in loadMore and
     * hold no state between events.
     */
    private var firstVisibleItem = 0
    private var totalItemCount = 0

    private var isScrolling = false
    /**
     * Running sum of vertical scroll deltas in pixels; backToTop and a view-type change reset it
     * to 0, because after those the list sits at its top.
     */
    private var mTotalScrolled = 0
    private var skeletonView: SkeletonView? = null
    private val request = CheckTaskRequest()
    /**
     * Read from the intent's int extra "taskId", -1 when absent; it is used only when
     * params.taskId is null or -1.
     */
    private var categoryTaskId = 0

    //dropMenu菜单筛选
    private var categoryMenuAdapter: CategoryMenuAdapter? = null
    private lateinit var categoryRootView: LinearLayout
    private lateinit var categoryScrollView: HorizontalScrollView
    //列表上方Menu
    lateinit var dropMenuContainer: DropMenuContainer
    private var favorited = false
    /**
     * Rebuilt from every SearchResp that carries filter data; initCategoryInfo reads its category
     * list to draw the chip strip.
     */
    private var filterEntity: ProductListFilterEntity? = null
    private var filterFragment: FilterFragment? = null
    private var filterSideFragment: ProductListSideFilterFragment? = null
    /**
     * Set once the user opens another category from a chip; after that the countdown is neither
     * started in loadProductList nor resumed in onResume.
     */
    private var isHideCountDown = false
    /**
     * Set in onPause and cleared once pauseCountDownTimer has restarted the timer, so onResume
     * resumes only a countdown that was actually interrupted.
     */
    private var isPaused = false
    private var mCountDownTimer: CountDownTimer? = null
    //dropMenu遮罩层
    lateinit var maskView: FrameLayout
    lateinit var presenter: ProductListPresenter
    /**
     * Milliseconds left on the check-in countdown, updated on every tick so that a pause can
     * resume from the same point.
     */
    var remainingTime: Long = 0L
    private var searchFragment: TitleFilterFragment? = null
    /**
     * Total countdown length in milliseconds, taken from the task's seconds times 1000; the
     * progress bar measures elapsed time against it.
     */
    private var taskTime: Long = 0L
    private var viewPosition = 0
    private var productid: String = ""

    /**
     * Lazy, so the lookup must happen after setContentView; onCreate first touches it to hide the
     * cart badge until loadCartCount has a count.
     */
    private val cartCountContainer: View by lazy {
        findViewById(R.id.iv_to_cart)
    }
    /**
     * favClick posts (favorite, productId) to its productFavoriteEvent, and onCreate observes its
     * productFavoriteResource to update the tapped row.
     */
    private val favoriteViewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    val viewModel: ProductListViewModel by viewModels()

    private val cartViewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Created on first access with every row callback wired: item taps open the product page, the
     * two favorite callbacks pass side 1 or 2 to favClick, and reload taps go to the load-more
     * callback.
     */
    val productListAdapter: DoubleProductListAdapter by lazy {
        DoubleProductListAdapter().apply {
            onItemClick { onProductItemClick(it) }
            onFavoriteClick = { productId, favorite, position -> favClick(productId, favorite, position, 1) }
            onFavoriteClick2 = { productId, favorite, position -> favClick(productId, favorite, position, 2) }
            // After the tap, the whole adapter is refreshed, so every visible row is rebound, not
            // just the tapped product.
            onAddCartClick = { productId, skuMap, position, verticalPosition ->
                AddToCartClickHandler(this@ProductListActivity, this)(productId, skuMap, position, verticalPosition)
                notifyDataSetChanged()
            }
            onReloadClick = LoadMoreProductListCallback(this@ProductListActivity)
        }
    }

    /**
     * Tab views handed over by the filter-options fragment; index 0 is the sort tab, the last view
     * carries the tvFilterCount badge, and each view's tag is compared with the keys of the
     * attribute map.
     */
    private var mTabViews: Sequence<View> = emptySequence()
    /**
     * -1 means no drop menu is open; otherwise it is the index of the tab whose menu is shown, and
     * isShowing tests exactly this.
     */
    private var currentTabPosition = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Example: with a screen height of 2000 px, two scrolls of +1200 px give 2400 and show
            // the button; a scroll of -600 px then gives 1800 and hides it again.
            mTotalScrolled += dy

            // Show the back-to-top button once the list has scrolled at least one screen height
            if (mTotalScrolled >= PhoneInfoManager.info.height) {
                binding.backToTop.visibility = View.VISIBLE
            } else {
                // The visibility is written only when it changes, so the many onScrolled calls
                // below one screen height do not keep resetting it.
                if (binding.backToTop.visibility != View.GONE) {
                    binding.backToTop.visibility = View.GONE
                }
            }
            // Called on every scroll event, including the 1 px nudge that follows each page load,
            // so a short page can ask for the next one at once.
            loadMore(dy)
        }
    }

    /**
     * Category flow: it stores the response's filter data, watches attribute selections to restyle
     * the tabs and refilter through the presenter, and adds the filter-options fragment plus the
     * side filter on first use only.
     */
    private fun addFilterOptFragment(resp: SearchResp?) {
        filterEntity = ProductListFilterEntity(
            params.fromType ?: "",
            resp?.categoryInfoList ?: ArrayList(),
            resp?.sortByRefList ?: ArrayList(),
            resp?.relatedCategoriesDetail,
            resp?.attributeGroupDtoMap,
            resp?.searchFilterRefList ?: ArrayList()
        )
        // Each entry pairs a group with its list of ListFilter; the tab-building code below reads
        // the second element of each pair.
        viewModel.filterSourceDataList = filterEntity?.map()?.toMutableList() ?: ArrayList()
        // Earlier observers are removed first, because initData can run again for the same
        // activity and each extra observer would fire its own filterList request on every change.
        viewModel.selectAttrMapEvent.removeObservers(this)
        viewModel.selectAttrMapEvent.observe(this, Observer { attrMap ->
            categoryMenuAdapter?.notifyDefaultSelect(attrMap)
            filterSideFragment?.notifyDefaultSelect(attrMap)
            //显示筛选总数
            val count = attrMap.values.count { it.isNotEmpty() }
            mTabViews.lastOrNull()?.run {
                findViewById<TextView>(R.id.tvFilterCount)?.also { textView ->
                    textView.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                    textView.text = count.toString()
                }
            }
            // With nothing selected, every tab but the sort tab goes back to the normal weight;
            // otherwise each tab is bold only when the map holds a non-empty entry under its tag.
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
            // Every selection change fetches a fresh list with the current sort and filters;
            // currentSelectFilters is passed only when it is an ArrayList, otherwise null is sent.
            presenter.filterList(
                currentSortAttrValue,
                attrMap,
                currentSelectFilters as? ArrayList<ListFilter>,
                AddFilterOptFragmentShowProductList(this), AddFilterOptFragmentOnError(this)
            )
        })
        // Registered with the activity and removed again by KeyboardUtils.unregisterKeyboard in
        // onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            // hide the drop menu while the soft keyboard is shown
            if (height > 0 && isShowing()) {
                showFilterMenu(false)
            }
        }
        // The fragment is looked up by its class-name tag, so when it already exists none of the
        // callbacks below are registered again.
        if (supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name) == null) {
            ProductListFilterOptFragment.newInstance(params.fromType, params.keywords).apply {
                //tab添加完成
                setOnTabAddComplete { tabs, tabViews ->
                    this@ProductListActivity.mTabViews = tabViews
                    // The side filter is created only when neither the field nor a fragment under
                    // its tag exists; onNewIntent clears both so that a new intent builds a fresh
                    // one.
                    if (filterSideFragment == null && supportFragmentManager
                            .findFragmentByTag(ProductListSideFilterFragment::class.java.name) == null
                    ) {
                        this@ProductListActivity.filterSideFragment =
                            ProductListSideFilterFragment.newInstance(tabs - 2,
                                params.keywords)
                                .apply {
                                    setOnCloseClick(AddFilterOptFragmentCloseDrawer(this@ProductListActivity))
                                    setOnReviewScoreCheckedChange {
                                        presenter.filterList(
                                            viewModel.currentSortAttrValue,
                                            viewModel.currentSelectAttrMap,
                                            viewModel.currentSelectFilters?.toCollection(
                                                ArrayList()),
                                            AddFilterOptFragmentShowProductList(this@ProductListActivity),
                                            AddFilterOptFragmentOnError(this@ProductListActivity)
                                        )
                                    }
                                    //筛选数据初始化完成
                                    setOnInitDataComplete {
                                        filterEntity?.onSortChange(
                                            this@ProductListActivity,
                                            params.keywords ?: ""
                                        )
                                    }
                                }
                        // commitAllowingStateLoss lets the transaction go through even after the
                        // activity's state has been saved, instead of throwing.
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
                    // Only groups that hold a non-search filter are kept, and only the first
                    // `tabs` of them; because any() needs at least one item, first() always has an
                    // element here.
                    viewModel.filterSourceDataList
                        .filter { it.second.any { item -> !item.isSearchFilter() } }
                        .take(tabs)
                        .map {
                            dropMenuMapChildren.add(
                                if (it.second.size > 1) it.second[1] else it.second.first()
                            )
                        }

                    //初始化categoryMenuAdapter
                    this@ProductListActivity.categoryMenuAdapter =
                        CategoryMenuAdapter(dropMenuMapChildren).apply {
                            cid = params.cid ?: ""
                            setOnSortItemClick { position, filterValue, list ->
                                onSortItemClick(position, filterValue, list)
                            }
                            // The mask is hidden and the menu closed before the chosen values are
                            // applied, so the refilter runs with the menu out of the way.
                            setOnFilterMenuItemClick { position, filterValueList, key ->
                                maskView.setOnClickListener(null)
                                maskView.visibility = View.GONE
                                showFilterMenu(false)

                                AddFilterOptFragmentValuesChanged(this@ProductListActivity)(position, filterValueList, key)
                            }
                            setOnDoneBtnClick {
                                maskView.setOnClickListener(null)
                                maskView.visibility = View.GONE
                                showFilterMenu(false)
                            }
                        }
                    //DropMenuContainer
                    dropMenuContainer.apply {
                        setAdapter(categoryMenuAdapter)
                        setOnMenuClose {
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
                // Tab taps toggle the menu: with no menu open, the tapped tab opens one; tapping
                // the open tab closes it and resets currentTabPosition to -1; tapping another tab
                // switches menus.
                setOnTabClick { bottomLineLocationY, position, name ->
                    if (isShowing()) {
                        if (position != currentTabPosition) {
                            ReportUtils.sendReportEvent(ReportUtils.createPropertyFilterEvent(
                                name,
                                params.cid),
                                ECtrLogAction.SHOW)
                            showFilterMenu(true)
                            dropMenuContainer.setCurrentItem(position)
                            // Mask and menu are both moved down to the tab strip's bottom line, so
                            // the menu appears directly under the tab strip.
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
                        currentTabPosition = position
                        showFilterMenu(true)
                        ReportUtils.sendReportEvent(ReportUtils.createPropertyFilterEvent(
                            name,
                            params.cid),
                            ECtrLogAction.SHOW)
                        dropMenuContainer.setCurrentItem(position)
                        maskView.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                            setMargins(0, bottomLineLocationY, 0, 0)
                        }
                        dropMenuContainer.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                            setMargins(0, bottomLineLocationY, 0, 0)
                        }
                    }
                }

                // The "all filters" tab closes any open drop menu and opens the side drawer
                // instead.
                setOnFilterClick {
                    if (isShowing()) {
                        showFilterMenu(false)
                    }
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
                binding.searchFragment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Flow for types other than category and search: a title spinner for sorting and a drawer
     * FilterFragment for attributes, each created only when no fragment with its tag exists.
     */
    private fun addSearchFragment(emphasizedfilters: ArrayList<FilterValue>, filters: MutableList<ListFilter>) {
        val titleFilterFragment =
            supportFragmentManager.findFragmentByTag(TitleFilterFragment::class.java.name)
        if (titleFilterFragment == null) {
            searchFragment = TitleFilterFragment.getInstance(emphasizedfilters)
            searchFragment?.let {
                supportFragmentManager.beginTransaction()
                    .replace(com.zalleren.android.R.id.search_fragment, it, TitleFilterFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
            binding.searchFragment.visibility = View.VISIBLE
            searchFragment?.setFilterOnClickListener { openDrawer() }
            // Picking a sort asks for the list again with only that sort value; attribute maps and
            // filters are sent as null.
            searchFragment?.setItemOnClickListener(object : PopupWindowSpinner.ItemOnClickListener {
                override fun onItemClickListener(xFilter: FilterValue?) {
                    showLoadingDialog()
                    presenter.filterList(
                        xFilter?.value, null, null,
                        AddSearchItemClickShowProductList(this@ProductListActivity),
                        AddSearchItemClickOnError(this@ProductListActivity)
                    )
                    // The adapter's tracking label follows the chosen sort's innerName, or "" when
                    // none was chosen.
                    productListAdapter.trackFilter = xFilter?.innerName ?: ""
                }

                override fun onItemChecked(filterID: String?, xFilter: FilterValue?) {

                }
            })
        }

        // A FilterFragment that already exists only receives the new filter list, so its listeners
        // are not registered twice.
        if (filterFragment == null &&
            supportFragmentManager.findFragmentByTag(FilterFragment::class.java.name) == null
        ) {
            filterFragment = FilterFragment.getInstance(ArrayList(filters))
            filterFragment?.setCloseListener(AddSearchCloseDrawer(this))
            filterFragment?.setResetListener { presenter.resetParameter() }
            // A category choice replaces the request's categoryId, or sets "" when the tree is
            // null, and reloads from page 1.
            filterFragment?.setCategoryListener { categoryTree ->
                showLoadingDialog()
                presenter.req.categoryId = categoryTree?.valueId ?: ""
                presenter.pageNo = 1
                presenter.loadData(
                    AddSearchListenerRefreshData(this),
                    AddSearchOnError(this)
                )
            }
            filterFragment?.setOnFilterCountListener(AddSearchUpdateFilterCount(this))
            // The same listener goes to the adapter, so filter changes made from inside the list
            // follow the same path as the drawer; the overload with filters refilters, and the
            // attribute-only one just updates the fragment.
            val onFilterChangerListener = object : FilterFragment.OnFilterChangerListener {
                override fun onFilterChangerListener(
                    selectAttribute: HashMap<String, HashSet<FilterValue>>,
                    filters: ArrayList<ListFilter>
                ) {
                    showLoadingDialog()
                    presenter.filterList(
                        null,
                        selectAttribute,
                        filters,
                        AddFilterOptShowProductList(this@ProductListActivity),
                        AddFilterOptOnError(this@ProductListActivity)
                    )
                    reportBi()
                }

                override fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>) {
                    filterFragment?.changeFilter(selectAttribute)
                }
            }
            filterFragment?.setOnFilterChangerListener(onFilterChangerListener)
            productListAdapter.onFliterChangeListener = onFilterChangerListener
            // After a view-type change the list is rebound at its top, so the scroll counter and
            // back-to-top button are reset to match.
            filterFragment?.setOnViewTypeClickListener(object : FilterItemLayout.OnViewTypeClickListener {
                override fun onViewTypeClick(view: FilterItemLayout, viewType: ProductStyleManager.StyleEnum) {
                    changeViewType(viewType)
                    mTotalScrolled = 0
                    binding.backToTop.visibility = View.GONE
                }
            })

            filterFragment?.replaceToView(supportFragmentManager, com.miniinthebox.android.R.id.rel_drawer)
        } else {
            filterFragment?.createFilterList(ArrayList(filters))
        }

        // Attributes preset in the intent params are pushed into the filter fragment once it
        // exists.
        if (!params.attr.isNullOrEmpty()) {
            params.attr?.let { filterFragment?.setSelectAttribute(it) }
        }

    }

    /**
     * Only index 0 is handled: if a price filter exists, the typed min and max become its single
     * value, it joins currentSelectFilters once by filterId, and re-publishing the attribute map
     * makes the observers refilter.
     */
    private fun handleInputPriceSelection(filterIndex: Int) {
        when (filterIndex) {
            0 -> {
                viewModel.inputPriceFilter?.let { inputFilter ->
                    val priceValue = FilterValue().apply {
                        num1 = viewModel.minPrice
                        num2 = viewModel.maxPrice
                    }
                    viewModel.inputPriceFilter?.let { existingFilter ->
                        existingFilter.values = arrayListOf(priceValue)

                        val filterExist = viewModel.currentSelectFilters.find { it.filterId == existingFilter.filterId }
                        if (filterExist == null) {
                            viewModel.currentSelectFilters.add(existingFilter)
                        }

                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                } ?: run {
                    val existingFilter = viewModel.inputPriceFilter
                    existingFilter?.let {
                        val filterExist = viewModel.currentSelectFilters.find { it.filterId == existingFilter.filterId }
                        filterExist?.let {
                            viewModel.currentSelectFilters.remove(it)
                        }
                        viewModel.inputPriceFilter = null
                        viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Search flow: it stores the filter data, then always creates and adds a new filter-options
     * fragment whose callbacks restyle the tabs, build the side filter once and create or update
     * the drop-menu adapter.
     */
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
                    // Example: a selection {brand=[x], size=[]} counts 1, and a selected category
                    // path adds one more, for 2.
                    var count =
                        selectAttrMap?.values.takeIf {
                            selectAttrMap != null &&
                                    !it.isNullOrEmpty()
                        }?.filter {
                            it.isNotEmpty()
                        }?.count() ?: 0
                    val selectCategory = viewModel.currentSelectedCategoryInfoLiveData.value

                    // In this flow tab 1 is the category tab: it is bold exactly when the
                    // selected-category pair holds a non-empty path.
                    if (!selectCategory?.second.isNullOrEmpty()) {
                        // tabviews[1] is category, count++
                        count++
                        mTabViews.elementAtOrNull(1)?.findViewById<TextView>(R.id.tvAttrName)!!.typeface =
                            Typeface.DEFAULT_BOLD
                    } else {
                        mTabViews.elementAtOrNull(1)?.findViewById<TextView>(R.id.tvAttrName)!!.typeface =
                            Typeface.DEFAULT
                    }
                    mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)?.apply {
                        this.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                        this.text = "$count"
                    }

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
                                closeDrawer()
                            }
                            // The review score filter is in the view model's filters: publishing
                            // the selection refilters the list.
                            setOnReviewScoreCheckedChange {
                                viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                            }
                            // The drawer is closed as soon as the side filter has loaded its data.
                            setOnInitDataComplete {
                                closeDrawer()
                            }
                        }
                    supportFragmentManager.beginTransaction()
                        .replace(
                            com.miniinthebox.android.R.id.rel_drawer,
                            filterSideFragment!!,
                            ProductListSideFilterFragment::class.java.name
                        ).commitAllowingStateLoss()
                }
                // Same pick rule as the category flow: the second filter of each group that has a
                // non-search filter, or its only one.
                val attrList = mutableListOf<ListFilter>()
                viewModel.filterSourceDataList
                    .filter { (_, list) -> list.any { !(it).isSearchFilter } }
                    .take(size)
                    .map { it.second.let { list -> if (list.size > 1) list[1] else list.first() }.let {
                        attrList.add(it)
                    } }
                // The adapter is created once; later tab completions push the new groups, the open
                // tab, and the current category and attribute selections into it through
                // updateData.
                if (categoryMenuAdapter == null) {
                    categoryMenuAdapter = CategoryMenuAdapter(attrList).apply {
                        cid = params.cid ?: ""
                        query = params.keywords
                        // Choosing the sort that is already active returns after moving the menu
                        // back to tab 0; only user-made choices are reported; any other sort is
                        // stored, bolds the tab unless it is BEST_MATCH, and reloads in ORIGIN
                        // mode.
                        setOnSortItemClick { index, sort, isUserSelect ->
                            val currentTabView = mTabViews.elementAtOrNull(index)
                            dropMenuContainer.showPositionTab(0)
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
                                    category.lastOrNull()?.label,
                                    "category",
                                    params.keywords
                                ),
                                ECtrLogAction.CLICK
                            )
                            // Choosing the category already shown only shows a toast and resets
                            // the menu to the current selection; no new screen opens.
                            if (params.cid == id) {
                                toast(R.string.already_in_this_category)
                                categoryMenuAdapter?.notifyDefaultSelect(viewModel.currentSelectAttrMap)
                                return@setOnCategoryItemClick
                            }
                            // An empty id opens a keyword-only list for the same keywords; any
                            // other id opens that category's list.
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
                        // A filter item applies its values and then opens the side drawer with the
                        // menu considered closed.
                        setOnFilterMenuItemClick { position, attr, filter ->
                            AddFilterOptFragmentValuesChanged(this@ProductListActivity)(position, attr, filter)

                            currentTabPosition = -1
                            openDrawer()
                        }
                        // The done button asks for confirmation first; only the confirm button
                        // clears that attribute's selection through updateSelectAttrs.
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
                    dropMenuContainer.setAdapter(categoryMenuAdapter)
                    dropMenuContainer.setOnMenuClose {
                        tabViews.forEach { it.isSelected = false }
                    }
                    // On open, the tab matching currentTabPosition is selected, so the tab-click
                    // handler must set that field before the menu becomes visible.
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
                    currentTabPosition = index
                    showFilterMenu(true)
                    if (index > 0) ReportUtils.sendReportEvent(
                        ReportUtils.createSearchAttributesEvent(
                            "ns_outside",
                            "$index",
                            ccid = if (index == 1) "category" else mTabViews.elementAtOrNull(index)?.tag as? String,
                            query = params.keywords
                        ),
                        ECtrLogAction.CLICK
                    )
                    dropMenuContainer.setCurrentItem(
                        index
                    )
                    // Mask and menu are moved down to the y position passed with the tap, so they
                    // start under the tab strip.
                    maskView.layoutParams = (maskView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        setMargins(0, tab, 0, 0)
                    }
                    dropMenuContainer.layoutParams = (dropMenuContainer.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        setMargins(0, tab, 0, 0)
                    }

                } else {
                    if (index == currentTabPosition) {
                        showFilterMenu(false)

                        currentTabPosition = -1
                    } else {
                        if (index > 0) ReportUtils.sendReportEvent(
                            ReportUtils.createSearchAttributesEvent(
                                "ns_outside",
                                "$index",
                                ccid = if (index == 1) "category" else mTabViews.elementAtOrNull(index)?.tag as? String,
                                query = params.keywords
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
                if (isShowing()) {
                    showFilterMenu(false)
                }
                currentTabPosition = -1
                openDrawer()
            }
        }
        // The container is made visible before the fragment is committed into it.
        binding.searchFragment.isVisible = true
        supportFragmentManager.beginTransaction().replace(
            R.id.search_fragment,
            optFragment,
            ProductListFilterOptFragment::class.java.name
        ).commitAllowingStateLoss()
    }

    /**
     * The list jumps to the first item without animation, and the app bar is expanded, also
     * without animation, so the filter tabs come back into view.
     */
    fun backToTop() {
        mTotalScrolled = 0
        binding.recyclerView.scrollToPosition(0)
        binding.backToTop.visibility = View.GONE
        binding.appbarLayout.setExpanded(true, false)
    }

    /**
     * Refreshes each row that shows the product: in list style each data entry is one product; in
     * grid style each row holds item1 and item2, and notifyFav receives (row, (side, favorite)).
     * When adapter.category() is true, every position is shifted by one.
     */
    private fun changeFav(pid: String, isFav: Boolean) {
        if (ProductStyleManager.isListStyle()) {
            productListAdapter.data.forEachIndexed { index: Int, any: Any ->
                val info = any as ProductItemEntity
                if (pid == info.productId) {
                    if (productListAdapter.category()) {
                        productListAdapter.notifyItemChanged(index + 1)
                    } else {
                        productListAdapter.notifyItemChanged(index)
                    }
                }
            }
        } else {
            productListAdapter.doubleData.forEachIndexed { index: Int, any: Any ->
                val info = any as DoubleProductInfo
                if (pid == info.item1?.productId) {
                    productListAdapter.notifyFav(Pair(index, Pair(1, isFav)))
                    if (productListAdapter.category()) {
                        productListAdapter.notifyItemChanged(index + 1)
                    } else {
                        productListAdapter.notifyItemChanged(index)
                    }
                } else if (pid == info.item2?.productId) {
                    productListAdapter.notifyFav(Pair(index, Pair(2, isFav)))
                    if (productListAdapter.category()) {
                        productListAdapter.notifyItemChanged(index + 1)
                    } else {
                        productListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Recommended rows sit at the end of the adapter: with 30 items, 4 recommendation rows and
        // index 1, the row is 30 - 4 + 1 = 27.
        productListAdapter.recommendData.forEachIndexed { index: Int, any: Any ->
            val info = any as DoubleProductInfo
            if (pid == info.item1?.productId) {
                productListAdapter.notifyFav(
                    Pair(
                        productListAdapter.itemCount - productListAdapter.recommendData.size + index,
                        Pair(1, isFav)
                    )
                )
            } else if (pid == info.item2?.productId) {
                productListAdapter.notifyFav(
                    Pair(
                        productListAdapter.itemCount - productListAdapter.recommendData.size + index,
                        Pair(2, isFav)
                    )
                )
            }
        }
    }

    /**
     * The argument says whether the list style is active now: true switches to GRID and shows the
     * list icon. The stored style is flipped only after the view has changed.
     */
    private fun changeGridOrList(list: Boolean) {
        if (list) {
            changeViewType(GRID)
            binding.ivChangeViewType?.setImageResource(R.drawable.icon_list_view_type)
        } else {
            changeViewType(LIST)
            binding.ivChangeViewType?.setImageResource(R.drawable.icon_grid_view_type)
        }
        ProductStyleManager.reverseStyle()
    }

    private fun changeViewType(viewType: StyleEnum) {
        // The adapter is reattached only when changeProductType reports that the type changed,
        // which forces every row to be created again with the new layout.
        if (productListAdapter.changeProductType(viewType)) {
            binding.recyclerView.adapter = productListAdapter
            binding.recyclerView.postInvalidate()
        }
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(binding.relDrawer)
    }

    /** A sort chosen in the drop menu: the list is asked for again in that order. */
    private fun onSortItemClick(position: Int, sort: ProductListSort?, isUserSelect: Boolean) {
        // Only the sort's value reaches the handler, wrapped in a FilterValue; a null sort
        // produces a FilterValue with a null value.
        AddFilterOptFragmentFilterClick(this)(FilterValue().apply { value = sort?.value })
    }

    /**
     * Returns null when the layout has no fl_container; otherwise it inflates the given skeleton
     * over that view, starts the listed shimmer views and shows it at once.
     */
    private fun createSkeletonView(layout: Int): SkeletonView? {
        findViewById<View>(R.id.fl_container)?.let {
            return SkeletonView.Builder(this).loadView(layout).onBindView(it).addShimmerViews(
                R.id.v_holder_grid,
                R.id.shimmer_layout_grid_filter,
                R.id.shimmer_grid_layout_1,
                R.id.shimmer_grid_layout_2,
                R.id.shimmer_grid_layout_3,
                R.id.shimmer_grid_layout_4,
                R.id.shimmer_grid_layout_5,
                R.id.shimmer_grid_layout_6,
                R.id.v_holder_list,
                R.id.shimmer_layout_list_filter,
                R.id.shimmer_list_layout_1,
                R.id.shimmer_list_layout_2,
                R.id.shimmer_list_layout_3,
                R.id.shimmer_list_layout_4,
                R.id.shimmer_list_layout_5,
                R.id.shimmer_list_layout_6,
            ).show()
        }
        return null
    }

    /**
     * Stores the product, row and side for the favorite observer in onCreate. When
     * AppUtil.jumpLogin returns true, the event is not posted; otherwise (favorite, productId) is
     * posted, with a null favorite sent as false.
     */
    fun favClick(productId: String, favorite: Boolean?, position: Int, viewPosition: Int) {
        productid = productId
        if (favorite == true) {
            favorited = true
        }
        this.viewPosition = viewPosition
        this.positions = position
        var isJump = AppUtil.jumpLogin(this, "fromCategory")
        if (!isJump) {
            favoriteViewModel.productFavoriteEvent.value = Pair(favorite ?: false, productId)
        }
    }

    /**
     * CTR上报 埋点统一获取
     */
    val ctrArea: String
        get() = if (hasSelectSearchAttrs) "ns_product_list" else "product_list"

    /**
     * CTR上报 埋点统一获取
     */
    val ctrPageName: String
        get() = if (params.fromType == "category_type") {
            // Category lists report "narrow_search" when anything is selected; search lists report
            // it when the presenter's selectedAttributes are non-empty; every other case, search
            // lists included, reports "advanced_search_result".
            if (hasSelectSearchAttrs) "narrow_search" else "products_category"
        } else {
            if (params.fromType == "search") {
                if (presenter.req.selectedAttributes.isNotEmpty()) {
                    "narrow_search"
                } else {
                    "advanced_search_result"
                }
            } else {
                "advanced_search_result"
            }
        }

    /**
     * True when any one of these holds: an attribute with chosen values, the review-score filter,
     * a typed min or max price, or a selected category path; e.g. only minPrice "10" is enough.
     */
    private val hasSelectSearchAttrs: Boolean get() = (viewModel.selectAttrMapEvent.value?.values?.count { it.isNotEmpty() } ?: 0) != 0 ||
            viewModel.isCheckReviewScoreFilter ||
            viewModel.maxPrice.isNotEmpty() ||
            viewModel.minPrice.isNotEmpty() ||
            viewModel.currentSelectedCategoryInfoLiveData.value?.second?.isNotEmpty() == true

    private fun initCategoryInfo(){
        // Called after responses arrive, so it returns once the activity is destroyed instead of
        // touching its views.
        if (isDestroyed) return
        // The strip is hidden when the category list is null or empty, and every chip is removed
        // before the new ones are added.
        categoryScrollView.isVisible = !filterEntity?.categoryInfoList.isNullOrEmpty()
        categoryRootView.removeAllViews()
        filterEntity?.categoryInfoList?.forEach {
            LayoutInflater.from(this).inflate(R.layout.item_filter_top_category_info, null, false)
                .apply {
                    // Touching a chip closes the drop menu; returning false lets the tap still
                    // reach the chip's click listener.
                    setOnTouchListener { _, _ ->
                        showFilterMenu(false)
                        false
                    }
                    findViewById<TextView>(com.miniinthebox.android.R.id.tvCategory).text = it.name
                    findViewById<ImageView>(R.id.ivCategoryCover).loadBitmap(
                        it.img,
                        EImagePlaceholder.BOX_LOGO_PH
                    )
                    setOnClickListener(
                        fun(view: View) {
                            // A chip with a URL opens it in the web view; otherwise it opens that
                            // category's list and stops the countdown on this screen.
                            val url = it.handleCategoryUrl()
                            if (!TextUtils.isEmpty(url)) {
                                startActivity(Intent(this@ProductListActivity, WebViewCookiesActivity::class.java).apply {
                                    putExtra("url", url)
                                })
                            } else {
                                NativeJumper.jumpProductList(
                                    this@ProductListActivity,
                                    ProductListParams().apply {
                                        fromType = "category_type"
                                        this.cid = it.categoryId
                                        this.keywords = it.name
                                    }
                                )
                                isHideCountDown = true
                            }
                        }
                    )
                }
                .also {
                    // Because the view is inflated without a parent, addView gives it default
                    // LinearLayout params, which makes the cast work; the chip then gets 60 dp
                    // width, full height and a 5.5 dp right margin.
                    categoryRootView.addView(it)
                    (it.layoutParams as LinearLayout.LayoutParams).apply {
                        this.width = 60.getDp()
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.setMargins(0, 0, 5.5.getDp(), 0)
                    }.let {
                        params -> it.layoutParams = params
                    }
                }
        }
    }

    /**
     * Success handler for the first request: it loads the new-user banner, builds the filter
     * interface for the flow type, hides the skeleton and shows the first page unless attributes
     * were preset.
     */
    fun initData(resp: SearchResp?, isClear: Boolean) {
        loadNewUserModule(presenter.params.cid ?: "")
        productListAdapter.apply {
            // The tracking label is the first sort option's innerName; a null or empty sort list
            // gives "".
            trackFilter =
                resp?.sortByRefList?.takeIf { it.isNotEmpty() }?.get(0)?.innerName ?: ""
        }
        // The grid/list toggle is shown only in the category and search flows.
        binding.ivChangeViewType?.visibility =
            if (isFromCategory || isNarrowSearchOpt) View.VISIBLE else View.GONE
        val gridViewDrawable = R.drawable.icon_grid_view_type
        if (isFromCategory) {
            addFilterOptFragment(resp)
            binding.ivChangeViewType?.apply {
                setOnClickListener {
                    changeGridOrList(ProductStyleManager.isListStyle())
                }
                // The icon shows the style a tap switches to: in list style it shows the grid
                // icon.
                setImageResource(
                    if (ProductStyleManager.isListStyle()) gridViewDrawable else R.drawable.icon_list_view_type
                )
            }
            changeViewType(ProductStyleManager.getStyle())
        } else {
            if (isNarrowSearchOpt) {
                // Observers are removed first, so a repeated initData does not stack observers
                // that would each start their own filter request.
                viewModel.selectAttrMapEvent.removeObservers(this)
                viewModel.currentSelectedCategoryInfoLiveData.removeObservers(this)
                viewModel.selectAttrMapEvent.observe(this) { selectAttrMap ->
                    //选中普通的过滤器
                    filterSideFragment?.notifyDefaultSelect(selectAttrMap)
                    // Example: {color=[red], size=[]} with a selected category path gives 1 + 1 =
                    // 2 on the badge.
                    var selectedCount = selectAttrMap.filter {
                        it.value.isNotEmpty()
                    }.size
                    if (!viewModel.currentSelectedCategoryInfoLiveData.value?.second.isNullOrEmpty()) {
                        selectedCount += 1
                        mTabViews.elementAtOrNull(1)
                            ?.findViewById<TextView>(R.id.tvAttrName)
                            ?.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        mTabViews.elementAtOrNull(1)
                            ?.findViewById<TextView>(R.id.tvAttrName)
                            ?.setTypeface(Typeface.DEFAULT)
                    }

                    mTabViews.lastOrNull()?.findViewById<TextView>(R.id.tvFilterCount)?.apply {
                        visibility = if (selectedCount == 0) View.INVISIBLE else View.VISIBLE
                        text = selectedCount.toString()
                    }
                    if (selectedCount == 0) {
                        mTabViews.forEachIndexed { index, view ->
                            if (index == 0) return@forEachIndexed
                            view.findViewById<TextView>(R.id.tvAttrName)?.setTypeface(Typeface.DEFAULT)
                        }
                    } else {
                        mTabViews.forEachIndexed { index, view ->
                            if (index  <= 1) return@forEachIndexed
                            val attrOrFilterId = view.tag
                            val attr = selectAttrMap.entries.find {
                                it.key == attrOrFilterId
                            }
                            val typeface = if (attr?.value.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                            view.findViewById<TextView>(R.id.tvAttrName)?.setTypeface(typeface)
                        }
                    }
                    // The request's categoryId comes from the selected category pair, or "" when
                    // none is selected.
                    showLoadingDialog()
                    presenter.req.also { it.categoryId = viewModel.currentSelectedCategoryInfoLiveData.value?.first ?: "" }
                    presenter.filterList(
                        viewModel.currentSortAttrValue, selectAttrMap,
                        viewModel.currentSelectFilters as? ArrayList<ListFilter>, ::onSearchFilterDone) { error ->
                        // onError hides the loading dialog and shows the empty page.
                        onError(error)
                        // The error path marks the list page as failed and records the error
                        // message for tracking.
                        ShareEntity.ftrackFlagMap["listpage_exception"] = true
                        SimpleLFaCheckPointUtil.addTrackInfo(
                            SimpleLFaTrackConstants.KEY_KEYWORD_ERROR_LOG,
                            error?.message)
                    }
                }
                // A category change reloads from page 1 and copies the current attribute selection
                // into the request; filters are copied only when they are an ArrayList. A null
                // pair does nothing.
                viewModel.currentSelectedCategoryInfoLiveData.observe(this) {pair ->
                    filterSideFragment?.setResetEnabled()
                    if (pair != null) {
                        showLoadingDialog()
                        presenter.pageNo = 1
                        presenter.req.also {actualReq->
                            actualReq.categoryId = pair.first
                            viewModel.selectAttrMapEvent.value?.apply {
                                actualReq.selectedAttributes = this
                            }
                            (viewModel.currentSelectFilters as? ArrayList<ListFilter>)?.also {
                                actualReq.filters = it
                            }
                        }
                        presenter.loadData(::onSearchFilterDone) { error ->
                            onError(error)
                            ShareEntity.ftrackFlagMap["listpage_exception"] = true
                            SimpleLFaCheckPointUtil.addTrackInfo(
                                SimpleLFaTrackConstants.KEY_KEYWORD_ERROR_LOG,
                                error?.message)
                        }
                    }
                }
                // Apply the typed-in price range once the soft keyboard has closed
                KeyboardUtils.registerSoftInputChangedListener(this) { height ->
                    if (height == 0) {
                        // The price filter is updated only when it exists and at least one bound
                        // was typed; e.g. min "10", max "" gives one value with num1 "10", num2
                        // "". When both are empty, the filter is removed and set to null.
                        viewModel.inputPriceFilter?.takeIf {
                            viewModel.minPrice.isNotEmpty() || viewModel.maxPrice.isNotEmpty()
                        }?.apply {
                            //更新价格
                            val priceFilterValue = FilterValue().apply {
                                num1 = viewModel.minPrice
                                num2 = viewModel.maxPrice
                            }
                            viewModel.inputPriceFilter?.also {
                                it.values = arrayListOf(priceFilterValue)
                                if (viewModel.currentSelectFilters.find { localFilter ->
                                        it.filterId == localFilter.filterId
                                    } == null) {
                                    viewModel.currentSelectFilters.add(it)
                                }
                                viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                            }

                        } ?: kotlin.run {
                            viewModel.inputPriceFilter?.apply {
                                viewModel.currentSelectFilters.find { it.filterId ==this.filterId }?.apply {
                                    viewModel.currentSelectFilters.remove(this)
                                }
                                viewModel.inputPriceFilter = null
                                viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                            }
                        }
                    }
                }
                // The filter-options fragment is added only after both observers are in place, so
                // its tab callbacks read current selections.
                addSearchOptFragment(resp)
                binding?.ivChangeViewType?.apply {
                    setOnClickListener {
                        changeGridOrList(ProductStyleManager.isListStyle())
                    }
                    setImageResource(
                        if (ProductStyleManager.isListStyle()) gridViewDrawable else R.drawable.icon_list_view_type
                    )
                }
                changeViewType(ProductStyleManager.getStyle())
                // The side filter is told when the drawer opens or closes; opening also triggers
                // its onDrawerOpened refresh.
                binding?.drawerLayout?.addDrawerListener(object: DrawerLayout.DrawerListener{
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    }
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
            } else {
                // Any other flow gets the spinner and drawer filter, built from the response's
                // sort options and filters.
                addSearchFragment(resp?.sortByRefList ?: ArrayList(), resp?.filters ?: ArrayList())
                changeViewType(ProductStyleManager.getStyle())
            }
        }
        // The skeleton is hidden before content is shown, and on the error path onError hides it
        // as well.
        refreshSkeletonView(false)
        // The first page is shown only when no attributes are preset; a null attr list counts as
        // size 0.
        if (params.attr?.size ?: 0 == 0) {
            showProductList(resp, isClear)
            binding.recyclerView.visibleReport()
        }
    }

    private fun initDefultViewType() {
        this@ProductListActivity.presenter.getDefaultViewType()
    }

    private fun initParams() {
        // From API 33 the typed getSerializableExtra is used; older versions cast the result, and
        // a missing or mistyped extra gives default params.
        val params = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("params", ProductListParams::class.java)
        } else {
            intent?.getSerializableExtra("params") as? ProductListParams
        }
        this.params = params ?: ProductListParams()
    }

    private fun initRecyclerView() {
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Children are recycled on detach only when the layout manager is a LinearLayoutManager;
        // loadMore reads positions through the same type.
        with(binding.recyclerView.layoutManager) {
            with(this as? LinearLayoutManager) {
                this?.setRecycleChildrenOnDetach(true)
            }
        }
    }

    private fun initView() {
        val fl = findViewById<FrameLayout>(R.id.fl_container)
        // Category lists get a white background and all others a light grey one.
        if (params.fromType == "category_type") {
            fl.setBackgroundColor(fl.resources.getColor(R.color.white))
        } else {
            fl.setBackgroundColor(fl.resources.getColor(R.color.color_f2f2f2))
        }
        categoryRootView = findViewById(R.id.categoryRoot)
        categoryScrollView = findViewById(R.id.categoryScrollView)
        maskView = findViewById(R.id.flMask)
        dropMenuContainer = findViewById(R.id.dropMenu)
        // Tapping the mask closes the menu and resets currentTabPosition to -1.
        maskView.setOnClickListener { showFilterMenu(false) }
        // Taps on the menu's own background are taken, so they don't reach the mask under it.
        dropMenuContainer.setOnClickListener { }
        categoryScrollView.setOnTouchListener { _, _ ->
            showFilterMenu(false)
            false
        }
        // Ten off-screen rows are cached; change animations are switched off so that
        // notifyItemChanged after a favorite toggle rebinds the row without a crossfade.
        binding.recyclerView?.setItemViewCacheSize(10)
        binding.recyclerView?.adapter = productListAdapter
        val animator = binding.recyclerView?.itemAnimator as DefaultItemAnimator
        animator.supportsChangeAnimations = false
        animator.changeDuration = 0
        productListAdapter.pageType = params.fromType
        productListAdapter.cid = params.cid
        productListAdapter.mKeywords = params.keywords
        val linear = binding.relDrawer
        val screenWidth = AppUtil.getScreenWidth()
        // The drawer is five sixths of the screen width in integer math, e.g. 1080 / 6 * 5 = 900
        // px.
        val linearWidth = screenWidth / 6 * 5
        val layoutParams = linear.layoutParams
        layoutParams.width = linearWidth
        binding.relDrawer.layoutParams = layoutParams
        binding.backToTop.setOnClickListener { backToTop() }
        binding.leftbutton.setOnClickListener { finish() }
        binding.searchEdit.setText(params.keywords)
        // The search field cannot take focus; a tap opens the search-words screen with the current
        // keywords and category id.
        binding.searchEdit.isFocusable = false
        binding.searchEdit.isFocusableInTouchMode = false
        binding.searchEdit.setOnClickListener {
            val searchIntent = Intent(this, SearchWordsActivity::class.java)
            val b = Bundle()
            val sWords = params.keywords
            b.putString("search_words", sWords)
            searchIntent.putExtra("search_category_id", params.cid)
            searchIntent.putExtras(b)
            startActivity(searchIntent)
        }
        cartCountContainer?.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CartActivityV2::class.java
                )
            )
            // Each cart tap opens the cart and reports a click under the current CTR page name.
            val ctrLogBean = CTRLogBean(
                ctrPageName,
                "cart",
                "cart"
            )
            if (ctrLogBean.type == "category_type") {
                ctrLogBean.cid = params.cid
            }
            ReportUtils.sendReportEvent(
                ctrLogBean,
                ECtrLogAction.CLICK
            )
        }
        initRecyclerView()
        // Setting even a null listener marks the drawer clickable, so taps on its empty area are
        // consumed and do not reach the list behind it.
        binding.relDrawer.setOnClickListener(null)
        loadCatePath(params.cid ?: "")
        binding.appbarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int) {
                // Any app-bar offset other than 0 closes the drop menu, since the menu is placed
                // at a fixed margin below the tabs.
                if (Math.abs(verticalOffset) != 0) {
                    showFilterMenu(false)
                }
            }
        })
        // The hidden cover image is the start point of the add-to-cart animation, so it follows
        // the latest SKU image.
        SkuImageLiveData.instance.observe(this) {
            binding.ivProductCover.loadImage(this@ProductListActivity, it)
        }
    }

    private fun isShowing(): Boolean {
        return currentTabPosition != -1
    }

    /**
     * The coroutine runs only while the activity is resumed; item quantities are summed with null
     * counted as 0, e.g. 2 + 3 = 5, and only then is the badge made visible.
     */
    private fun loadCartCount() {
        lifecycleScope.launchWhenResumed {
            val cartStore =
                cartViewModel.cartStoreInfo(
                    ShoppingCartUtil.getPreorderId().toString()
                )
            cartCountContainer?.visibility = View.VISIBLE
            var num = 0
            cartStore.entity?.cartItems?.forEach { cartItemBean ->
                num += cartItemBean.itemQty ?: 0
            }
            binding.tvCartCount.refreshCartNum(num, isCartStore = false)
        }
    }

    /**
     * The first entry of the path gives the top category id; the log is sent only for category
     * lists and only when that id is non-empty.
     */
    private fun loadCatePath(categoryId: String) {
        CategoriesPathRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                val categories = result as java.util.ArrayList<*>?
                if ((result != null) && (categories?.size ?: 0 > 0)) {
                    val category = categories!![0] as CategoryPath
                    mTopCategoryId = category.categories_id
                    if (!TextUtils.isEmpty(mTopCategoryId) && params.fromType == "category_type") {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog(
                            "c/%s_%s?top_category=%s",
                            params.keywords,
                            params.cid,
                            mTopCategoryId
                        )
                    }
                }
            }

            override fun onFailure(e: LitbError?) {
                super.onFailure(e)
            }
        }).get(categoryId)
    }

    /**
     * The next page is requested only on downward scrolls, when no load is running and the last
     * visible row is within 4 of the end.
     */
    private fun loadMore(dy: Int) {
        firstVisibleItem =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        totalItemCount = (binding.recyclerView.layoutManager as LinearLayoutManager).itemCount
        val visibleItemCount = binding.recyclerView.childCount
        LogUtils.i(
            "listing_total",
            "滑动到底部了? $dy" + "  &&  " + !presenter.isLoading() + "  && " + firstVisibleItem + " + " + visibleItemCount + " >= " + totalItemCount + " - 4 result：" + (firstVisibleItem + visibleItemCount >= totalItemCount - 4)
        )
        if (dy > 0) {
            // Example: first visible 20, 6 visible and 30 in total gives 26 >= 26, so the next
            // page loads.
            if (!presenter.isLoading() && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
                // 加载下一页
                loadMoreProductList()
            }
        }
    }

    fun loadMoreProductList() {
        // Pages load while the presenter has more; a failed page shows the end footer with a retry
        // flag. When pages run out, recommendations load if allowed, and otherwise the plain end
        // footer is shown.
        if (presenter.hasMore()) {
            presenter.loadMoreData(::refreshData) {
                hideLoadingDialog()
                productListAdapter.checkBottomView()
                productListAdapter.showTheEnd(true)
            }
        } else {
            if (presenter.canLoadRecommend()) {
                loadMoreRecommend()
            } else {
                productListAdapter.showTheEnd(false)
            }
        }
    }

    private fun loadMoreRecommend() {
        presenter.loadMoreRecommendData(
                RecommendDataSuccessCallback(this),
                RecommendDataErrorCallback(this)
        )
    }

    private fun loadNewUserModule(cid: String) {
        // 新用户推广相关
        val homeBannersRequest =
            AdvertisementRequest(NewUserBannerRequestListener(this))
        // The banner request is sent for the given category id.
        homeBannersRequest.setPositionId("8532")
        homeBannersRequest.get(cid)
    }

     /**
      * Requests the first page through loadBigWord with initData as its success handler, then
      * either hides the countdown or looks up the check-in task.
      */
     private fun loadProductList() {
        // 列表大词
        presenter.loadBigWord(
            ::initData,
            AddSearchOnError(this)
        )
        if (isHideCountDown == true) {
            binding.task.clProgress?.visibility = View.GONE
        } else {
            getCheckTask()
        }
    }

    internal fun showFilterMenu(show: Boolean) {
        // Hiding also clears the menu's current item and currentTabPosition; showing does not set
        // the position, so each caller sets it itself.
        maskView.visibility = if (show) View.VISIBLE else View.GONE
        dropMenuContainer.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            dropMenuContainer.setCurrentItem(-1)
            currentTabPosition = -1
        }
    }

    private fun loadRecommend() {
        // Recommendations are requested only once per loaded set, and errors are ignored.
        if (productListAdapter.similarProductLoaded().not()) {
            presenter.loadRecommendData(
                { this.recommendDataSuccesses(it) },
                { }
            )
        }
    }

    /**
     * Sends a log path built from keywords and category id: keywords "red dress" give the tag
     * "red_dress"; with a top category the path is "narrow/red_dress_<cid>?top_category=<id>", and
     * without one it is "c/red_dress_<cid>".
     */
    internal fun reportBi() {
        val topCid = StringBuilder()
        if (!TextUtils.isEmpty(mTopCategoryId)) {
            topCid.append("top_category=").append(mTopCategoryId).append("&")
        }
        val extra = if (topCid.isNotEmpty()) {
            // The builder always ends with "&", so one character is cut off before the extra query
            // is used.
            topCid.substring(0, topCid.length - 1)
        } else {
            ""
        }
        //tag
        val tag = if (!TextUtils.isEmpty(params.keywords)) {
            params.keywords!!.replace(" ", "_")
        } else {
            ""
        }
        if (TextUtils.isEmpty(extra)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s", tag, params.cid, "")
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("narrow/%s_%s?%s", tag, params.cid, extra)
        }
    }

    /**
     * 暂停后恢复任务倒计时，未暂停时隐藏进度条
     */
    private fun pauseCountDownTimer() {
        // The check-in id is params.taskId unless that is null or -1, in which case the intent's
        // categoryTaskId is used.
        val taskId = params.taskId.let {
            if (it == null || it == -1) categoryTaskId else it
        }
        // This only resumes a countdown that was paused with time left; otherwise the progress bar
        // is hidden and no timer starts.
        if (isPaused.not() || remainingTime <= 0) {
            binding.task.clProgress?.visibility = View.GONE
            return
        }
        // The remaining time is copied before the old timer is cancelled, and the new timer counts
        // down from it in one-second ticks.
        val time = remainingTime
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = millisUntilFinished / 1000
                binding.task.clProgress?.visibility = View.VISIBLE
                binding.task.tvTime?.text = "${second}s"
                // Progress is the elapsed time: with taskTime 30000 and 12000 left, the bar reads
                // 18000 and the label "12s".
                binding.task.pbProgress?.progress = (taskTime - millisUntilFinished).toInt()
                remainingTime = millisUntilFinished
            }

            override fun onFinish() {
                remainingTime = 0
                CheckInTask(binding.task.clProgress).finishCheckTask(taskTime, taskId)
            }
        }.start()
        // Cleared so that a later onResume without a pause only hides the progress bar.
        isPaused = false
    }

    /**
     * 打开筛选Drawer
     */
    private fun openDrawer() {
        binding.drawerLayout.openDrawer(binding.relDrawer)
    }

    internal fun recommendDataSuccesses(data: ArrayList<ProductItemEntity>) {
        productListAdapter.showRecommendProduct(data)
    }

    internal fun recommendDataError() {
        productListAdapter.showTheEnd(true)
    }

    /**
     * Success handler for each further page: the new products are appended.
     */
    internal fun refreshData(resp: SearchResp?, isClear: Boolean) {
        showProductList(resp, isClear)
    }

    private fun refreshSkeletonView(isShow: Boolean) {
        if (isShow) {
            binding.recyclerView.visibility = View.GONE
            //骨架屏有两个页面【宫格、列表】，根据当前风格决定显示哪个
            val layoutId: Int = if (ProductStyleManager.isListStyle()) {
                R.layout.item_product_list_skeleton_list_layout
            } else {
                R.layout.item_product_list_skeleton_grid_layout
            }
            skeletonView = createSkeletonView(layoutId)
            val gridShimmer = skeletonView?.targetView?.findViewById<ShimmerLayout?>(R.id.v_holder_grid)
            // The shimmer placeholders at the top are shown only for category lists.
            gridShimmer?.visibility=if (params.fromType=="category_type") View.VISIBLE else View.GONE
            val shimmer =skeletonView?.targetView?.findViewById<ShimmerLayout?>(R.id.v_holder_list)
            shimmer?.visibility=if (params.fromType=="category_type")  View.VISIBLE else View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            skeletonView?.hide()
        }
    }

    /**
     * Used for failed requests and for an empty first filtered page: the adapter is cleared and
     * the empty page is shown along with recommendations.
     */
    internal fun onError(error: LitbError?) {
        hideLoadingDialog()
        LogUtils.d("  onError $error  ${error?.cause?.message}")
        productListAdapter.clearViewTypes()
        productListAdapter.setCategories(arrayListOf())
        showEmptyPage()
        //请求接口失败隐藏骨架屏
        refreshSkeletonView(false)
    }

    /**
     * 添加购物车回调
     */
    internal fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        // The animation runs inside toastMessage's callback with the new cart total, 0 when the
        // entity is null.
        ProductAddCartEntity.toastMessage(entity) {
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    private fun showAddCartAnimation(cartNUm: Int) {
        // The animation flies from the cover image to the cart badge, and the badge count is
        // refreshed when it ends.
        AnimationUtil.addCartSuccessAnimation(AnimationUtil.AddCartAnimationParams(findViewById(R.id.ivProductCover), binding.tvCartCount, onAnimationEnd = { refreshCartNum(binding.tvCartCount, cartNUm, true) }, endPointOffsetY = actionBarHeight() / 2))
    }

    private fun showEmptyPage() {
        //无结果时展示相关词
        val matchConfig=presenter.relatedWordConfig
        // Related words are used only when the config asks for display on no results and there are
        // more keywords than batch; e.g. batch 5, batchMin 3 and 8 keywords keep the first 5,
        // while batch 2 with batchMin 3 gives an empty list.
        if(matchConfig?.isNoneDisplay==true){
            val config = matchConfig.config
            val batch = config?.batch ?: 0
            val batchMin = matchConfig.config?.batchMin ?: 0
            if (matchConfig.relatedKeywords.size>batch){
                val tempList=matchConfig.relatedKeywords.subList(0,batch)
                val data=if (tempList.size < batchMin)  arrayListOf() else tempList
                productListAdapter.noneDisplayRelatedWords.clear()
                productListAdapter.noneDisplayRelatedWords.addAll(data)
            }
        }else{
            productListAdapter.noneDisplayRelatedWords.clear()
        }
        productListAdapter.showEmptyPage()
        loadRecommend()
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * 商品点击
     */
    internal fun onProductItemClick(itemParams: SearchProductItemParams) {
        // Taps on rows without a product id are ignored; the first default SKU key and value are
        // passed to the product page.
        if (itemParams.productId.isNullOrEmpty()) return
        val prmCode = presenter.prmCode(itemParams.position * 2)
        ProductActivity.openActivity(
            this,
            itemParams.productId,
            "",
            prmCode,
            itemParams.position,
            itemParams.defaultSku?.keys?.firstOrNull(),
            itemParams.defaultSku?.values?.firstOrNull(),
        )
    }

    /**
     * 产品列表筛选完成回调
     */
    internal fun onSearchFilterDone(resp: SearchResp?, isClear: Boolean) {
        // Handles filtered results in the search flow: it rebuilds the filter data and tabs, then
        // fills the list like showProductList.
        val fromType = params.fromType ?: ""
        val categoryList = resp?.categoryInfoList ?: arrayListOf()
        val sortByRefList = resp?.sortByRefList ?: arrayListOf()
        val relatedCategoriesDetail = resp?.relatedCategoriesDetail
        val attributeGroupDtoMap = resp?.attributeGroupDtoMap
        val sourceList = resp?.searchFilterRefList ?: arrayListOf()
        filterEntity = ProductListFilterEntity(
            fromType,
            categoryList,
            sortByRefList,
            relatedCategoriesDetail,
            attributeGroupDtoMap,
            sourceList
        )
        viewModel.filterSourceDataList =
            filterEntity?.map()?.toMutableList() ?: mutableListOf()
        val tag = ProductListFilterOptFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(tag) as? ProductListFilterOptFragment
        // An existing filter-options fragment only rebuilds its tabs; when none exists, the full
        // search-options setup runs.
        fragment?.initTab() ?: run {
            addSearchOptFragment(resp)
        }
        filterSideFragment?.updateAllFilterData()

        //是否有选中的过滤器
        productListAdapter.hasSelectSearchAttrs = hasSelectSearchAttrs

        // A fresh result resets the list: new related-word config, scroll to top, view types
        // cleared, and the category strip rebuilt or hidden.
        if (isClear) {
            productListAdapter.relatedWordConfig = presenter.relatedWordConfig
            backToTop()
            productListAdapter.clearViewTypes()
            if (isFromCategory) {
                initCategoryInfo()
            } else {
                categoryScrollView.visibility = View.GONE
            }
        }
        if (!resp?.productDtoList.isNullOrEmpty()) {
            productListAdapter.addProductData(resp?.productDtoList)
            presenter.pids = productListAdapter.getProductIds()
            // A fresh page shorter than the presenter's limit cannot be followed by more pages, so
            // recommendations are requested at once.
            if (isClear && (resp?.productDtoList?.size
                    ?: 0) < presenter.limit
            ) {
                loadRecommend()
            }
        } else {
            if (!isClear) {
                productListAdapter.showTheEnd(false)
            }
            // An empty first page is treated like an error, showing the empty page; empty later
            // pages only show the end footer.
            if (presenter.req.pageNo == 1) {
                onError(null)
            }
        }
        productListAdapter.notifyDataSetChanged()
        // The 1 px scroll fires onScrolled, so loadMore checks at once whether the new list
        // already needs the next page.
        binding.recyclerView.smoothScrollBy(0, 1)
        hideLoadingDialog()
    }

    fun getIntentParams(): ProductListParams {
        return this.params
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showProductList(result: SearchResp?, isClear: Boolean) {
        productListAdapter.hasSelectSearchAttrs = hasSelectSearchAttrs
        if (isClear) {
            productListAdapter.relatedWordConfig = presenter.relatedWordConfig
            backToTop()
            productListAdapter.clearViewTypes()
            if (isFromCategory) {
                initCategoryInfo()
            } else {
                categoryScrollView.visibility = View.GONE
            }
        }
        if (result?.productDtoList.isNullOrEmpty()) {
            if (!isClear) {
                productListAdapter.showTheEnd(false)
            } else {
                showEmptyPage()
            }
        } else {
            productListAdapter.addProductData(result?.productDtoList)
            presenter.pids = productListAdapter.getProductIds()
            if (isClear) {
                if ((result?.productDtoList?.size ?: 0) < presenter.limit) {
                    loadRecommend()
                }
            }
        }
        productListAdapter.notifyDataSetChanged()
        @Suppress("DEPRECATION")
        binding.recyclerView?.smoothScrollBy(0, 1)

        hideLoadingDialog()
    }

    fun updateFillterCount(size: Int) {
        searchFragment?.setFiltrTipsCount(size)
    }

    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    fun getCheckTask() {
        val taskId = params.taskId
        // With no usable id from params or intent, the progress bar is hidden and no request is
        // sent.
        if ((taskId == null || taskId == -1) && categoryTaskId == -1) {
            binding.task.clProgress?.visibility = View.GONE
            return
        }
        // Example: params.taskId null and categoryTaskId 7 gives id 7.
        val id = if (taskId != null && taskId != -1) taskId else categoryTaskId
        request.getCheckTask(id) {
            if (it == null) return@getCheckTask
            // Only search or browsing tasks with status 0 start a countdown; a null result does
            // nothing.
            if ((it.taskType == CheckInTaskType.SEARCH_TASK.ordinal || it.taskType == CheckInTaskType.BROWSING_TASK.ordinal) && it.status == 0) {
                // The task time arrives in seconds and is kept in milliseconds; a missing time
                // gives 0.
                taskTime = it.taskTime?.times(1000)?.toLong() ?: 0L
                remainingTime = if (isPaused) taskTime - remainingTime else taskTime
                mCountDownTimer = CheckInTask(binding.task.clProgress).startTaskCountDown(
                    taskTime,
                    id,
                    CheckTaskCallback(this)
                )
                mCountDownTimer?.start()
            }
        }
    }

    fun loadData() {
        // The skeleton is shown before any request; search lists first fetch related-word config
        // and then load the list on success or failure.
        refreshSkeletonView(true)
        if (params.fromType != "search") {
            loadProductList()
        } else {
            presenter.getRelatedSearchWordsV2({
                if (it != null) {
                    productListAdapter.relatedWordConfig = it
                }
                loadProductList()
            }, {
                loadProductList()
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open filter drawer first; only with the drawer closed does the activity
        // finish.
        if (binding.drawerLayout.isDrawerOpen(binding.relDrawer)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initParams and the presenter, since later steps read
        // binding views.
        setContentView(ActivityProductListV2Binding.inflate(layoutInflater).also { binding = it }.root)
        initParams()
        presenter = ProductListPresenter(this, params)
        isFromCategory = params.fromType == "category_type"
        isNarrowSearchOpt = params.fromType == "search"
        // categoryTaskId is the fallback check-in id used by getCheckTask and pauseCountDownTimer.
        categoryTaskId = intent.getIntExtra("taskId", -1)
        initDefultViewType()
        cartCountContainer?.visibility = View.INVISIBLE
        loadData()
        initView()
        // The drawer is locked closed, so swipes cannot open it; openDrawer opens it
        // programmatically.
        binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        favoriteViewModel.productFavoriteResource.observe(
            this
        ) {
            when (it.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // On success the stored row and side get the server's favorite state, false
                    // when missing; rows shift by one when the adapter has a category row.
                    productListAdapter.notifyFav(Pair(positions, Pair(viewPosition, it.data ?: false)))
                    if (productListAdapter.category()) {
                        productListAdapter.notifyItemChanged(positions + 1)
                    } else {
                        productListAdapter.notifyItemChanged(positions)
                    }
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                }
                else -> {
                    hideLoadingDialog()
                }
            }

        }
    }

    override fun onDestroy() {
        // The flag is saved before the activity's own teardown.
        FileUtil.saveBoolean("first_enter_sku_with_color", false)
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
        // Listener, keyboard callback and timer are released so they do not run against a
        // destroyed activity.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        mCountDownTimer?.cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one before initParams, so params come from it.
        setIntent(intent)
        initParams()
        // Detaching and reattaching the adapter drops all current rows before the new list loads.
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = productListAdapter

        productListAdapter.pageType = params.fromType
        productListAdapter.cid = params.cid
        productListAdapter.mKeywords = params.keywords
        presenter = ProductListPresenter(this, params)
        isFromCategory = params.fromType == "category_type"
        isNarrowSearchOpt = params.fromType == "search"
        val event = TrackerEvent(
            screenName = screenName(),
        )
        event.addProperties(trackProperties())
        trackScreenEvent(event)
        // Side filter, filter entity, both filter fragments and the menu adapter are cleared so
        // that the next initData builds them again for the new params.
        filterSideFragment = null
        filterEntity = null
        val categoryFragment = supportFragmentManager
            .findFragmentByTag(ProductListSideFilterFragment::class.java.name)
        if (categoryFragment != null) {
            @Suppress("DEPRECATION")
            supportFragmentManager.beginTransaction()
                .remove(categoryFragment)
                .commitAllowingStateLoss()
        }
        binding.searchEdit.setText(params.keywords)
        val fragment =
            supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name)
        if (fragment != null) {
            @Suppress("DEPRECATION")
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
        categoryMenuAdapter = null
        // The view model's selections are reset before the reload.
        viewModel.init()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // The timer is dropped and isPaused set, so onResume can restart it from remainingTime.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // The cart badge and category log are refreshed on every resume, and the countdown resumes
        // unless it was stopped.
        loadCartCount()
        if (!TextUtils.isEmpty(mTopCategoryId) && params.fromType == "category_type") {
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                "c/%s_%s?top_category=%s",
                params.keywords,
                params.cid,
                mTopCategoryId
            )
        }
        if (!isHideCountDown) pauseCountDownTimer()
    }

    override fun screenName(): String {
        // Params are re-read from the intent on every call, replacing this.params before the name
        // is chosen.
        initParams()
        return if (params.fromType == "category_type") {
            "category.sub"
        } else {
            "listing.searchresult"
        }
    }

    override fun trackProperties(): Map<String, Any> {
        // Only non-empty category id and keywords are added; building the map also sends the
        // AppsFlyer search event on every call.
        val properties: MutableMap<String, Any> = LinkedHashMap()
        if (!TextUtils.isEmpty(params.cid)) {
            properties["categoryid"] = params.cid ?: ""
        }
        if (!TextUtils.isEmpty(params.keywords)) {
            properties["keywords"] = params.keywords ?: ""
        }
        AppsFlyerHelper.trackEvent("af_search_string", properties)
        return properties
    }

    companion object {
        /** Takes a tap so that it reaches nothing beneath, and does nothing with it. */
        @JvmStatic
        fun ignoreViewClick(view: View) {}
    }
}
