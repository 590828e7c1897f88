/*
 * Shows one home tab as a two-column staggered grid: first the tab's floor modules, then
 * recommended products appended page by page through the adapter's load-more module. The tab's
 * entity and position come in through the arguments, and the lazily built adapter captures them on
 * first use. The first time the tab is visible it uses the floors the entity already carries or
 * asks the presenter for them. The presenter's callbacks then fill the adapter, advance the paging
 * counters and clear the refresh spinner. Pull-to-refresh resets paging, and product cards report
 * add-to-cart clicks before the base class fetches cart info.
 */
package com.zalleren.android.business.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.cart.AddCartPageSourceType
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.business.home.main.ChildScrollListener
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView

class HomeTabFragmentV2 : AbsAddToCartFragment() {

    companion object {
        const val NPS_ANIMATION_DURATION = 600L

        /**
         * The bundle keys must match the ones read back in onViewCreated; the entity is read with
         * getSerializable, so a value it cannot return as a HomeTabEntity leaves homeTabEntity
         * null.
         */
        fun newInstance(model: HomeTabEntity, tabPosition: Int): HomeTabFragmentV2 {
            return HomeTabFragmentV2().apply {
                arguments = bundleOf(
                    "homeTabEntity" to model,
                    "tabPosition" to tabPosition
                )
            }
        }
    }

    private var homeTabEntity: HomeTabEntity? = null

    private var tabPosition = 0

    /**
     * Built on first access, so it takes whatever homeTabEntity and tabPosition hold at that
     * moment; both are set in onViewCreated before the adapter is first used.
     */
    private val homeAdapter by lazy {
        val storeType = homeTabEntity?.tabInnerName ?: ""
        HomeAdapter(screenName(), storeType, tabPosition, homeTabEntity?.categoryIds).apply {
            setRefreshListCallback(this@HomeTabFragmentV2::refreshPageData)
            setScrollTop(this@HomeTabFragmentV2::scrollToTop)
            setFastAddToCart(this@HomeTabFragmentV2::fastAddCart)
        }
    }

    /**
     * Next product page to request; it only advances when a response still leaves items to load.
     */
    private var pageNo = 1

    /**
     * Running count of products received so far, compared against the count each response reports
     * to decide when paging ends.
     */
    private var totalPageSize = 0

    private var mLayoutManager: StaggeredGridLayoutManager? = null


    private val presenter by lazy {
        HomePresenter(activity as? BaseActivity)
    }

    private fun fetchHomeFloor(
        tabId: String,
        currentCountryCode: String,
    ) {
        presenter.fetchHomeFrontModules(tabPosition, tabId, currentCountryCode,
            this::floorLoad,
            this::onFailure)
    }

    private fun fetchHomeProducts() {
        // With no tab entity nothing is requested, so load-more stays in its loading state.
        homeTabEntity?.let {
            presenter.fetchHomeRecommendProducts(it.categoryIds ?: "", pageNo,
                homeTabEntity?.currentCountryCode ?: "",
                this::loadProducts,
                this::onProductFailure,
                this::loadAggProducts,
                "",
            )
        }
    }

    private fun finishRefresh() {
        // The spinner is hidden after a short delay rather than at once, so it clears after the
        // adapter update made just before this call; views are looked up again because the view
        // may have been rebuilt, or destroyed, in the meantime.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.postDelayed(Runnable {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isEnabled = true
        }, 50)
    }

    internal fun floorLoad(tabList: MutableList<HomeFloorEntity>?) {
        // The spinner is left alone while a load-more request is running, and also when the floor
        // list is empty, because the product fetch started below calls finishRefresh itself.
        val loading = homeAdapter.loadMoreModule.isLoading
        if (!loading && !tabList.isNullOrEmpty()) {
            finishRefresh()
        }
        LogUtils.d("HomePresenter==楼层信息===>", tabList?.toString())
        // COMMUNITY_SECOND_TAB floors are dropped before display; the other floors keep their
        // order.
        val data: MutableList<MultiItemEntity>? = tabList?.filter { more ->
            more.type != HomeLayoutType.COMMUNITY_SECOND_TAB.layoutType
        }?.toMutableList()
        // A null list leaves the adapter's current content in place, while an empty list clears
        // it; in both cases products are fetched next.
        if (tabList != null) {
            homeAdapter.setNewInstance(data)
        }
        if (tabList.isNullOrEmpty()) {
            fetchHomeProducts()
        }
    }

    /**
     * Does the same as loadProducts, but for items that are already MultiItemEntity.
     */
    internal fun loadAggProducts(p: Pair<Int, MutableList<MultiItemEntity>?>) {
        finishRefresh()
        val pageSize = p.first
        val entityList = p.second
        if (!entityList.isNullOrEmpty()) {
            val homeFloorEntity = HomeFloorEntity(
                HomeLayoutType.MostPopular.layoutType,
                null,
                null,
                null,
                TextUtils.isEmpty(homeTabEntity?.categoryIds ?: "")
            )

            // The Most Popular header is added only if no equal entity is already in the adapter,
            // so later pages append products without a repeated header. Its last argument is true
            // when the tab has no category ids.
            if (!homeAdapter.data.contains(homeFloorEntity)) {
                homeAdapter.addData(homeFloorEntity)
            }
            homeAdapter.addData(entityList)
        }
        // The check uses the count from before this batch. Example: p.first is 40 and pages bring
        // 20 items each. The first page gives pageNo 2 and total 20, the second gives pageNo 3 and
        // total 40, and the third, which is still appended, ends load-more.
        if (totalPageSize >= pageSize) {
            homeAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += entityList?.size ?: 0
            homeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    internal fun loadProducts(p: Pair<Int, MutableList<HomeProductEntity>?>) {
        finishRefresh()
        val pageSize = p.first
        val entityList = p.second
        if (!entityList.isNullOrEmpty()) {
            val homeFloorEntity = HomeFloorEntity(
                HomeLayoutType.MostPopular.layoutType,
                null,
                null,
                null,
                TextUtils.isEmpty(homeTabEntity?.categoryIds ?: "")
            )

            if (!homeAdapter.data.contains(homeFloorEntity)) {
                homeAdapter.addData(homeFloorEntity)
            }
            homeAdapter.addData(entityList)
        }
        if (totalPageSize >= pageSize) {
            homeAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += entityList?.size ?: 0
            homeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * A failure on the first page resets paging, so a retry starts from page 1. Marking the load
     * as failed with load-more enabled lets the user retry through the load-more view.
     */
    internal fun onProductFailure(litbError: LitbError?) {
        finishRefresh()
        if (pageNo <= 1) {
            initProductPage()
        }
        homeAdapter.loadMoreModule.isEnableLoadMore = true
        homeAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * A failed floor request only stops the spinner and logs the message; the adapter keeps its
     * current items and no product fetch is started.
     */
    fun onFailure(litbError: LitbError?) {
        finishRefresh()
        val responseMessage = litbError?.response?.responseMessage

        LogUtils.d("HomePresenter==楼层信息==failure=>", responseMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fields are read before the superclass call, so tab data is set before any setup the
        // base class runs from onViewCreated.
        arguments?.let {
            homeTabEntity = it.getSerializable("homeTabEntity") as? HomeTabEntity

            tabPosition = it.getInt("tabPosition")
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutId() = R.layout.fragment_home_tab

    /**
     * Tracking and loading wait for the first time the tab is visible, so tabs that are never
     * shown request nothing.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        trackScreen()

        initEvent()
    }

    private fun trackScreen() {
        val screen = screenName()
        val properties = trackProperties()
        val trackerEvent = TrackerEvent(screen, screen).apply {
            addProperties(properties)
        }
        TrackerDataHelper.updateTrackEvent(trackerEvent)
        trackScreenEvent(trackerEvent)
    }

    override fun screenName(): String {
        // For example, position 0 gives "home.tab0"; the same name goes to the adapter and to
        // screen tracking.
        return "home.tab$tabPosition"
    }

    private fun initEvent() {
        if (homeTabEntity == null) {
            finishRefresh()
            return
        }
        val floors = homeTabEntity?.floors
        // Floors already carried by the tab entity are shown without a network request.
        if (!floors.isNullOrEmpty()) {
            floorLoad(floors)
        } else {
            fetchHomeFloor(homeTabEntity?.tabId ?: "", homeTabEntity?.currentCountryCode ?: "")
        }
    }

    private fun initLoadMore() {
        //设置加载更多样式
        homeAdapter.loadMoreModule.loadMoreView = LitbCommonLoadMoreView(true)
        val loadMoreModule = homeAdapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener { fetchHomeProducts() }
        // The listener calls fetchHomeProducts with the current pageNo. When floors were loaded
        // and not empty, product pages arrive only through this listener.
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    private fun initProductPage() {
        pageNo = 1
        totalPageSize = 0
    }

    /**
     * Tabs 0 and 1 leave the reload to the parent HomeFragment, and nothing reloads if the parent
     * is some other type. Other tabs fetch their floors again, and floorLoad replaces the adapter
     * content.
     */
    internal fun refreshPageData() {
        homeAdapter.setFlashData(null)
        initProductPage()
        if (tabPosition <= 1) {
            (parentFragment as? HomeFragment)?.notifyHomeRefresh()
        } else {
            fetchHomeFloor(homeTabEntity?.tabId ?: "", homeTabEntity?.currentCountryCode ?: "")
        }
    }

    override fun initView() {
        initProductPage()
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.tabRecyclerView).layoutManager =
            mLayoutManager

        requireView().findViewById<RecyclerView>(R.id.tabRecyclerView)?.adapter = homeAdapter
        // Keeps up to 10 off-screen item views cached.
        requireView().findViewById<RecyclerView>(R.id.tabRecyclerView)?.setItemViewCacheSize(10)

        (requireView().findViewById<RecyclerView>(R.id.tabRecyclerView)?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false


        // Pulling down runs refreshPageData, the same path the adapter's refresh callback uses.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
            isEnabled = true
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            setOnRefreshListener { refreshPageData() }
        }
        scrollListener.pastVisibleItems = 0
        requireView().findViewById<RecyclerView>(R.id.tabRecyclerView)
            .addOnScrollListener(scrollListener)
        // The spinner shows until a floor or product callback calls finishRefresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = true
        initLoadMore()

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        var pastVisibleItems = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Records the first visible position in the first span, taken when the scroll state
            // changes.
            mLayoutManager?.findFirstVisibleItemPositions(null)?.apply {
                if (isNotEmpty()) {
                    pastVisibleItems = get(0)
                }
            }
            // Passes the new scroll state to every fragment in the activity's fragment manager
            // that implements ChildScrollListener, not only to this tab's parent.
            activity?.supportFragmentManager?.let { manager ->
                manager.fragments.iterator().forEach {
                    if (it is ChildScrollListener) {
                        it.onChildScrolled(newState)
                    }
                }
            }
        }
    }

    fun fastAddCart(pid: String, view: View, pos: String) {
        // Tabs 0 and 1 report a home add-to-cart event with the tab id and position; other tabs
        // report a Most Popular event with their category ids. Either way the base class then
        // fetches cart info for the product.
        if (tabPosition <= 1) {
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeAddCart(
                    homeTabEntity?.tabId ?: "",
                    "product_addtocart",
                    pos,
                    pid,
                    tabPosition
                ),
                ECtrLogAction.CLICK
            )
        } else {
            ReportUtils.sendReportEvent(
                ReportUtils.createMostPopular(
                    pos,
                    "",
                    pid,
                    homeTabEntity?.categoryIds,
                    "product_addtocart"
                ),
                ECtrLogAction.CLICK
            )
        }

        fetchAddToCartInfo(pid)
    }

    // 发送添加购物车事件
    override fun handleAddToCart(params: ProductAddCartParams) {
        // Hands the cart parameters to the shared view model event instead of adding to the cart
        // here.
        productViewModel.productAddToCartEvent.value = params
    }

    fun scrollToTop() {
        // The 10 ms delay lets pending layout settle before the list scrolls back to the first
        // item.
        requireView().findViewById<RecyclerView>(R.id.tabRecyclerView)?.postDelayed(Runnable {
            requireView().findViewById<RecyclerView>(R.id.tabRecyclerView)?.smoothScrollToPosition(
                0)
        }, 10)
    }

    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        // Runs after the base class handling and shows the toast message built from the response.
        ProductAddCartEntity.toastMessage(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks carts added from this page as home recommendation traffic.
        setPageSource(AddCartPageSourceType.HOME_RECOMM)
        // Favorite and add-to-cart taps in the cart popup are reported with the same tab split as
        // fastAddCart. Later tabs use the no-tab-1 event labelled Most_Popular, and neither report
        // passes a position.
        setOnFavClick{ id ,_ ->
            if (tabPosition <= 1) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeAddCart(
                        homeTabEntity?.tabId ?: "",
                        "cartpopup_favorite",
                        null,
                        id,
                        tabPosition
                    ),
                    ECtrLogAction.CLICK
                )
            } else {
                ReportUtils.sendReportEvent(
                    ReportUtils.createNoTab1Event(
                        "cartpopup_favorite",
                        null,
                        id,
                        homeTabEntity?.categoryIds,
                        "Most_Popular"
                    ),
                    ECtrLogAction.CLICK
                )
            }
        }
        setOnAddCartClick{ id ->
            if (tabPosition <= 1) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeAddCart(
                        homeTabEntity?.tabId ?: "",
                        "cartpopup_addtocart",
                        null,
                        id,
                        tabPosition
                    ),
                    ECtrLogAction.CLICK
                )
            } else {
                ReportUtils.sendReportEvent(
                    ReportUtils.createNoTab1Event(
                        "cartpopup_addtocart",
                        null,
                        id,
                        homeTabEntity?.categoryIds,
                        "Most_Popular"
                    ),
                    ECtrLogAction.CLICK
                )
            }
        }

    }

}
