/*
 * Shows one home tab's recommended products in a two-column staggered grid that loads page by
 * page, with quick add-to-cart and click reporting. newInstance packs the tab data into arguments,
 * and onViewCreated reads them before init builds the list and wires load-more. onVisibleFirst
 * requests page one, and later pages come from the load-more listener. Each presenter response
 * lands in loadProducts, loadAggProducts or onProductFailure, which share pageNo and totalPageSize
 * to decide whether more pages remain. EventBus registration lasts from onCreate to onDestroy, so
 * coupon refresh events reach the adapter only in that span.
 */
package com.zalleren.android.business.home

import android.os.Bundle
import android.text.TextUtils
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
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeOnlyJustForYouFragment : AbsAddToCartFragment() {

    companion object {
        /**
         * The bundle keys must match the ones onViewCreated reads, and HomeTabEntity goes in so
         * that it can be read back with getSerializable.
         */
        fun newInstance(
            categroyId: String?,
            isJustForYou: Boolean,
            model: HomeTabEntity?,
            tabPosition: Int
        ): HomeOnlyJustForYouFragment {
            val bundle = bundleOf(
                "categroyId" to categroyId,
                "isJustForYou" to isJustForYou,
                "homeTabEntity" to model,
                "tabPosition" to tabPosition
            )
            val fragment = HomeOnlyJustForYouFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var homeTabEntity: HomeTabEntity? = null

    private var recyclerView: RecyclerView? = null

    private var isJustForYou: Boolean = false

    private var tabPosition: Int = 0

    private var tabId: Int? = null

    private var tabKey: String? = null

    private val presenter by lazy { HomePresenter(activity as? BaseActivity) }

    /**
     * The lazy block reads tabId, tabKey, isJustForYou and tabInnerName once, on first access, so
     * later changes to those fields do not reach the adapter; the first access is in init, after
     * the arguments are read.
     */
    private val homeRecommendAdapter: HomeJustForYouAdapter by lazy {
        HomeJustForYouAdapter(
            tabId,
            tabKey,
            isJustForYou,
            homeTabEntity?.tabInnerName ?: "", requireContext()
        ).apply {
            fastAddToCart = ::fastAddCart
            // initLoadMore later replaces this view with LitbCommonLoadMoreView(true).
            loadMoreModule.loadMoreView = LitbCommonLoadMoreView()
        }
    }

    /**
     * Reports the quick add click with the tab id, or an empty string if there is no tab, then
     * asks the base class for the SPU's cart info.
     */
    private fun fastAddCart(prodSpu: String, view: View, pos: String) {
        val tabId = homeTabEntity?.tabId ?: ""
        val model = ReportUtils.createHomeAddCart(tabId, "product_addtocart", pos, prodSpu, tabPosition)
        ReportUtils.sendReportEvent(model, ECtrLogAction.CLICK)
        fetchAddToCartInfo(prodSpu)
    }

    /**
     * Counts products received so far across pages and is compared with the total count each
     * response carries.
     */
    private var totalPageSize: Int = 0
    /**
     * Page to request next; it starts at 1 and goes up only after a successful page that is still
     * short of the total.
     */
    private var pageNo = 1

    private var mTotalScrolled = 0
    private var mLayoutManager: LITBStaggeredGridLayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            homeTabEntity = getSerializable("homeTabEntity") as? HomeTabEntity
            tabPosition = getInt("tabPosition")
            isJustForYou = getBoolean("isJustForYou")
            // newInstance does not put "tabKey" into the bundle, so this is null unless the caller
            // added it; fetchHomeProducts then sends an empty string.
            tabKey = getString("tabKey")
        }
        init()
        FeatureAbHelper.reportFeatureAB("A1235548")
        setPageSource(AddCartPageSourceType.HOME_RECOMM)
    }

    /**
     * Restores the first-page state; onProductFailure calls it when page one fails.
     */
    private fun initProductPage() {
        pageNo = 1
        totalPageSize = 0
    }

    /**
     * Does nothing without a homeTabEntity; the presenter reports back through one of the three
     * callbacks.
     */
    private fun fetchHomeProducts() {
        homeTabEntity?.let {
            val categoryIds = it.categoryIds ?: ""
            presenter.fetchHomeRecommendProducts(
                categoryIds,
                pageNo,
                it.currentCountryCode ?: "",
                ::loadProducts,
                ::onProductFailure,
                ::loadAggProducts,
                tabKey ?: ""
            )
        }
    }

    fun init() {
        recyclerView = findViewById(com.velsatia.uimodel.R.id.recyclerView) as RecyclerView?
        val layoutManager = LITBStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mLayoutManager = layoutManager
        recyclerView?.apply {
            this.layoutManager = layoutManager
            setItemViewCacheSize(10)
            adapter = homeRecommendAdapter
            // On each scroll-state change, records the first visible position of span 0 and passes
            // the new state to every fragment in the activity's manager that implements
            // ChildScrollListener.
            addOnScrollListener(object : OnReportViewScrollListener() {
                var pastVisibleItems = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val first = mLayoutManager?.findFirstVisibleItemPositions(null)
                    if (first != null && first.isNotEmpty()) {
                        pastVisibleItems = first[0]
                    }
                    activity?.let {
                        for (fragment in it.supportFragmentManager.fragments) {
                            if (fragment is ChildScrollListener) {
                                val childScrollListener = fragment as ChildScrollListener
                                childScrollListener.onChildScrolled(newState)
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    mTotalScrolled += dy
                }
            })
        }
        (recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView?.setPadding(0, 0, 0, 0)
        initLoadMore()
    }

    /**
     * Auto load calls fetchHomeProducts when the list end is reached, even while page one does not
     * fill the screen.
     */
    private fun initLoadMore() {
        homeRecommendAdapter.loadMoreModule.loadMoreView = LitbCommonLoadMoreView(true)
        with(homeRecommendAdapter.loadMoreModule) {
            setOnLoadMoreListener { fetchHomeProducts() }
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
        }
    }

    /**
     * Appends a page and settles load-more state; the Pair holds the total product count and that
     * page's items.
     */
    internal fun loadAggProducts(products: Pair<Int, List<MultiItemEntity>?>) {
        val data = products.second
        if (!data.isNullOrEmpty()) {
            val empty = HomeFloorEntity(
                HomeLayoutType.MostPopular.layoutType,
                isJustForYou = TextUtils.isEmpty(homeTabEntity?.categoryIds ?: "")
            )
            // Relies on HomeFloorEntity equality, so a second page does not insert another header
            // floor. This works only if equals compares layoutType and isJustForYou.
            if (!homeRecommendAdapter.data.contains(empty)) {
                homeRecommendAdapter.addData(empty)
            }
            homeRecommendAdapter.addData(data)
        }
        val productSize = products.first
        // The check runs before this page is added. With a total of 50 and pages of 20, 20 and 10,
        // totalPageSize becomes 20, 40, then 50, and loadMoreEnd is sent only on the next
        // response, when 50 >= 50.
        if (totalPageSize >= productSize) {
            homeRecommendAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += data?.size ?: 0
            homeRecommendAdapter.loadMoreModule.loadMoreComplete()
        }
    }


    /**
     * Same paging rules as loadAggProducts, for plain HomeProductEntity lists; the MostPopular
     * header floor is added before the first non-empty page.
     */
    internal fun loadProducts(products: Pair<Int, List<HomeProductEntity>?>) {
        val data = products.second
        if (!data.isNullOrEmpty()) {
            val empty = HomeFloorEntity(
                HomeLayoutType.MostPopular.layoutType,
                isJustForYou = TextUtils.isEmpty(homeTabEntity?.categoryIds ?: "")
            )
            if (!homeRecommendAdapter.data.contains(empty)) {
                homeRecommendAdapter.addData(empty)
            }
            homeRecommendAdapter.addData(data)
        }
        val productSize = products.first
        if (totalPageSize >= productSize) {
            homeRecommendAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += data?.size ?: 0
            homeRecommendAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * A failed first page resets the counters, so a retry starts from page 1; later failures keep
     * pageNo, so a retry asks for the same page. Load-more is switched back on before loadMoreFail
     * so that the retry control can work.
     */
    internal fun onProductFailure(error: LitbError?) {
        if (pageNo <= 1) {
            initProductPage()
        }
        homeRecommendAdapter.loadMoreModule.isEnableLoadMore = true
        homeRecommendAdapter.loadMoreModule.loadMoreFail()
    }

    @Subscribe
    fun handleEventBus(event: BusEvent) {
        // A null event content becomes an empty string, so only the exact refresh key below
        // triggers a change.
        var content = event.eventContent
        content = if (content == null) "" else content
        // 首页领券更新
        if ("bus_refresh_new_coupon" == content) {
            homeRecommendAdapter.notifyNewCoupon()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; handleEventBus must stay public and annotated
        // with @Subscribe to receive events.
        EventBus.getDefault().register(this)

        // Reports a favourite click from the cart popup, using the product origin the base class
        // passes.
        setOnFavClick { origin, targetPageCode ->
            val tabId = homeTabEntity?.tabId ?: ""
            val model = ReportUtils.createHomeAddCart(tabId, "cartpopup_favorite", null, origin, tabPosition)
            ReportUtils.sendReportEvent(model, ECtrLogAction.CLICK)
        }

        // Reports the cart popup's add button, with the same tab fallback as fastAddCart.
        setOnAddCartClick {
            val tabId = homeTabEntity?.tabId ?: ""
            val model = ReportUtils.createHomeAddCart(tabId, "cartpopup_addtocart", null, it, tabPosition)
            ReportUtils.sendReportEvent(model, ECtrLogAction.CLICK)
        }
    }

    /**
     * Requests only the first page; further pages come from the load-more listener.
     */
    override fun onVisibleFirst() {
        fetchHomeProducts()
    }

    /**
     * Keeps the base handling, then shows the toast built from the add-cart result.
     */
    override fun onCartAddSuccess(result: ProductAddCartEntity?) {
        super.onCartAddSuccess(result)
        ProductAddCartEntity.toastMessage(result)
    }

    /**
     * Hands the add request to productViewModel's productAddToCartEvent rather than calling a
     * service here.
     */
    override fun handleAddToCart(addToCart: ProductAddCartParams) {
        productViewModel.productAddToCartEvent.value = addToCart
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Left empty because view setup runs in init, called from onViewCreated.
     */
    override fun initView() {
    }

    /**
     * This layout has to contain the recyclerView id that init looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.home_fragment_recommend_layout
    }
}
