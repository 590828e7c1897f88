/*
 * Shows one home tab's recommended products in a two-column staggered grid and loads them page by
 * page from HomePresenter. onViewCreated reads the creation arguments and calls init, which sets
 * up the RecyclerView, the adapter and load-more. onVisibleFirst makes the first request, and the
 * load-more listener makes each later one. The success callbacks append items and move the shared
 * pageNo/totalPageSize paging state forward, and the failure callback resets it. The fragment is
 * registered on EventBus from onCreate to onDestroy so that coupon events refresh the adapter.
 */
package com.zalleren.android.business.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.cart.AddCartPageSourceType
import com.zalleren.android.business.home.adapter.HomeJustForYouAdapter
import com.zalleren.android.business.home.main.ChildScrollListener
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.common.widget.LITBStaggeredGridLayoutManager
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeJustForYouFragment : AbsAddToCartFragment() {

    private var isJustForYou = false
    private var tabKey: String? = null
    /**
     * Page requested by the next fetch. It starts at 1, goes up after each page that does not end
     * paging, and goes back to 1 only through initProductPage.
     */
    private var pageNo = 1
    /**
     * Running count of items received before the current response. Each success callback compares
     * it with the pair's first value to decide whether paging ends.
     */
    private var totalPageSize = 0
    private val presenter by lazy { HomePresenter(activity as? BaseActivity) }
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced in onViewCreated by getInt, which yields 0 when the argument is absent or null.
     */
    private var tabId: Int? = 0
    private var tabPosition: Int = 0
    private var mTotalScrolled: Int = 0
    private var mLayoutManager: LITBStaggeredGridLayoutManager? = null


    private var homeTabEntity: HomeTabEntity? = null

    /**
     * Built on first access from homeTabEntity, tabId, tabKey and isJustForYou, so the first
     * access must come after onViewCreated has read the arguments. init is that access.
     */
    private val homeRecommendAdapter by lazy {
        val source = homeTabEntity?.tabInnerName ?: ""
        val adapter = HomeJustForYouAdapter(tabId, tabKey, isJustForYou, source, requireContext())
        adapter.fastAddToCart = ::fastAddCart
        adapter
    }

    private fun fastAddCart(pId: String, view: View, pos: String) {
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeTabListEvent(
                tabId,
                tabKey, "product_addtocart", cpid = pId, pos = pos
            ), ECtrLogAction.CLICK
        )
        fetchAddToCartInfo(pId)
    }

    private fun fetchHomeProducts() {
        // Without a tab entity no request is sent, so load-more stays in its loading state.
        if (homeTabEntity != null) {
            val categoryId = homeTabEntity?.categoryIds ?: ""
            val countryCode = homeTabEntity?.currentCountryCode ?: ""
            presenter.fetchHomeRecommendProducts(
                categoryId,
                pageNo,
                countryCode,
                ::loadProducts,
                ::onProductFailure,
                ::loadAggProducts,
                tabKey ?: ""
            )
        }
    }

    private fun initLoadMore() {
        homeRecommendAdapter.loadMoreModule.apply {
            loadMoreView = LitbCommonLoadMoreView(true)
            // Each load-more trigger requests the current pageNo, which the previous success has
            // already advanced.
            setOnLoadMoreListener { fetchHomeProducts() }
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
        }
    }

    private fun initProductPage() {
        pageNo = 1
        totalPageSize = 0
    }

    private fun loadAggProducts(products: Pair<Int, MutableList<MultiItemEntity>?>) {
        onFirstInitComplete()
        val list = products.second
        if (list.isNullOrEmpty().not()) {
            homeRecommendAdapter.addData(list!!)
        }
        // The check uses the count from before this page is added. With a first value of 40 and
        // pages of 20, the first two responses give pageNo 3 and a count of 40, and the third
        // response calls loadMoreEnd.
        if (totalPageSize >= products.first) {
            homeRecommendAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += list?.size ?: 0
            homeRecommendAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Same paging steps as loadAggProducts, but for plain HomeProductEntity lists.
     */
    private fun loadProducts(products: Pair<Int, MutableList<HomeProductEntity>?>) {
        onFirstInitComplete()
        if (products.second.isNullOrEmpty().not()) {
            homeRecommendAdapter.addData(products.second!!)
        }
        if (totalPageSize >= products.first) {
            homeRecommendAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += products.second?.size ?: 0
            homeRecommendAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Runs on every response, including failures, so the loading view never stays up after a
     * request finishes.
     */
    private fun onFirstInitComplete() {
        findViewById<View>(R.id.ll_loading)?.visibility = View.GONE
        findViewById<View>(com.velsatia.uimodel.R.id.recyclerView)?.visibility = View.VISIBLE
    }

    private fun onProductFailure(e: LitbError?) {
        onFirstInitComplete()
        // A failure on the first page clears the paging state so that a retry starts over from
        // page 1.
        if (pageNo <= 1) {
            initProductPage()
        }
        // Re-enabling load-more before loadMoreFail lets the user retry through the load-more
        // view.
        homeRecommendAdapter.loadMoreModule.isEnableLoadMore = true
        homeRecommendAdapter.loadMoreModule.loadMoreFail()
    }

    override fun handleAddToCart(params: ProductAddCartParams) {
        productViewModel.productAddToCartEvent.value = params
    }

    @Subscribe
    fun handleEventBus(event: BusEvent) {
        // Only "bus_refresh_new_coupon" has a handler, and every other event content is ignored.
        when (event.eventContent) {
            "bus_refresh_new_coupon" -> {
                homeRecommendAdapter.notifyNewCoupon()
            }
        }
    }

    // Tracks the first visible position and forwards scroll state changes to fragments listening for them
    private val scrollListener = object : OnReportViewScrollListener() {
        var pastVisibleItems = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // With a null argument the layout manager returns a new array with one entry per span.
            // Only the first span's position is kept.
            val positions = mLayoutManager?.findFirstVisibleItemPositions(null)
            if (positions != null && positions.isNotEmpty()) {
                pastVisibleItems = positions[0]
            }
            (activity?.supportFragmentManager?.fragments)?.forEach {
                if (it is ChildScrollListener) {
                    it.onChildScrolled(newState)
                }
            }
        }
    }

    fun init() {
        recyclerView = findViewById(com.velsatia.uimodel.R.id.recyclerView)
        mLayoutManager = LITBStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.also {
            it.layoutManager = mLayoutManager
            it.setItemViewCacheSize(10)
            it.adapter = homeRecommendAdapter
            it.addOnScrollListener(object : OnReportViewScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Adds up vertical scroll deltas, so the value is the net distance scrolled
                    // since this listener was added.
                    mTotalScrolled += dy
                }
            })
        }
        (recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // The same listener object outlives a view, so its position is reset each time init builds
        // a new view.
        scrollListener.pastVisibleItems = 0
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.setPadding(0, 0, 0, 0)

        initLoadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_recommend_layout
    }

    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        ProductAddCartEntity.toastMessage(data)
    }

    companion object {
        fun newInstance(
            tabId: Int?,
            tabKey: String?,
            isJustForYou: Boolean,
            model: HomeTabEntity?,
            tabPosition: Int
        ): HomeJustForYouFragment {
            // homeTabEntity travels in the bundle and is read back with getSerializable, so the
            // model has to stay Serializable.
            val arg = bundleOf(
                "tabId" to tabId,
                "tabKey" to tabKey,
                "isJustForYou" to isJustForYou,
                "homeTabEntity" to model,
                "tabPosition" to tabPosition
            )
            return HomeJustForYouFragment().apply {
                arguments = arg
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events can reach handleEventBus while
        // the view does not exist. That first access then creates the adapter.
        EventBus.getDefault().register(this)
        // The favorite and add-to-cart popup clicks only send click reports tagged with this tab's
        // id and key.
        setOnFavClick { pId, favIcon ->
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeTabListEvent(
                    tabId,
                    tabKey, "cartpopup_favorite", cpid = pId
                ), ECtrLogAction.CLICK
            )
        }
        setOnAddCartClick { pId ->
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeTabListEvent(
                    tabId,
                    tabKey, "cartpopup_addtocart", cpid = pId
                ), ECtrLogAction.CLICK
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing or non-HomeTabEntity value leaves homeTabEntity null, which turns
            // fetchHomeProducts into a no-op.
            this.homeTabEntity = it.getSerializable("homeTabEntity") as? HomeTabEntity
            this.tabPosition = it.getInt("tabPosition")
            this.isJustForYou = it.getBoolean("isJustForYou")
            this.tabKey = it.getString("tabKey")
            this.tabId = it.getInt("tabId")
        }
        // init must follow the argument reads because it first touches the lazy adapter.
        init()
        FeatureAbHelper.reportFeatureAB("A1235548")
        setPageSource(AddCartPageSourceType.HOME_RECOMM)
    }

    override fun onVisibleFirst() {
        // The first page is fetched only when the tab first becomes visible, with pageNo still at
        // 1.
        fetchHomeProducts()
    }
}
