/*
 * Shows a feed of community reviews in a two-column staggered grid, with a discover header,
 * pull-to-refresh, paging, and favorite and add-to-cart actions. A pull-to-refresh resets pageNo
 * to 1 and fires combineDataEvent and the discover request, and combineDataResource then replaces
 * the list. Later pages are requested through loadMore, and communityRecommendResource appends
 * them. pageNo is shared by both paths and holds the page to ask for next. Favorite state reaches
 * the adapter from productFavoriteResource, from EventBus events and from changeFav.
 */
package com.zalleren.android.business.communityv2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.widget.EzRefreshLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.cart.AddCartPageSourceType
import com.zalleren.android.business.communityv2.discover.DiscoverTopView
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.model.BusEvent
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built on the add-to-cart base: initView sets its page source, cart requests go out through
 * handleAddToCart, and success comes back in onCartAddSuccess.
 */
class CommunityRecommendFragment : AbsAddToCartFragment() {

    /**
     * The first access inflates the stub and fills in the empty-state text. The lazy keeps the
     * ViewStub, and its visibility then drives the inflated view. If the stub is not found, the
     * value stays null for good and the isVisible calls do nothing.
     */
    private val viewStub by lazy {
        findViewById<ViewStub>(R.id.viewStub)?.apply {
            val inflateView = inflate()
            val tvEmpty = inflateView.findViewById<TextView>(com.miniinthebox.android.R.id.tvEmpty)
            tvEmpty.text = "Your ${getString(R.string.community_reviews)} list is empty"
        }
    }

    companion object {
        fun newInstance(): CommunityRecommendFragment {
            val args = Bundle()
            val fragment = CommunityRecommendFragment()
            // An empty Bundle is attached, so the fragment carries no arguments of its own.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Captures recommendRv as it is at first use, so it must first be touched after initView
     * assigns the RecyclerView; the addObserver call does that right after.
     */
    private val scrollCalculatorHelper by lazy { ScrollCalculatorHelper(R.id.videoView, recommendRv) }

    override fun getLayoutId(): Int = R.layout.fragment_community_recommend
    override fun screenName() = "community.reviews"

    private val viewModel: CommunityViewModel by viewModels { communityViewModelFactory }

    /**
     * A refresh sets this to 1, and a successful refresh makes it 2. Each non-empty page that
     * loads then adds one, so 2 becomes 3.
     */
    private var pageNo: Int = 1

    private var recommendRv: RecyclerView? = null
    private var backTopIv: ImageView? = null
    private var refreshLayout: EzRefreshLayout? = null

    private val rvTrack by lazy {
        DeduplicationReport(recommendRv, lifecycle)
    }
    private val mAdapter by lazy {
        CommunityRecommendAdapter(this).apply { loadMoreModule.setOnLoadMoreListener(CommunityListenerAdapter(this@CommunityRecommendFragment)) }
    }

    /** Asks for the page after the ones shown. */
    fun loadMore() {
        // Posting the current pageNo is the whole request. pageNo moves only when a non-empty
        // result arrives, so calls made before that ask for the same page again.
        viewModel.communityRecommendEvent.value = pageNo
    }
    /**
     * This is null when the fragment has no context at first use. The lazy keeps that null, and
     * the discover observer then always returns early.
     */
    private val headerView by lazy { context?.let { DiscoverTopView(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Both @Subscribe methods take BusEvent, so each
        // one receives every posted BusEvent and filters on eventContent.
        EventBus.getDefault().register(this)
        // Sets the video library's global display ratio to 16:9 before any item is bound.
        GSYVideoType.setScreenScaleRatio(16f / 9f)
    }

    override fun initView() {
        setPageSource(AddCartPageSourceType.COMMUNITY_RECOMMEND)
        backTopIv = findViewById(com.miniinthebox.android.R.id.fabTop)
        backTopIv?.setOnClickListener {
            // onScrolled shows the button again only once the first column's top item is at
            // position 12 or later.
            it.visibility = View.GONE
            recommendRv?.scrollToPosition(0)
        }
        refreshLayout = findViewById(com.miniinthebox.android.R.id.refreshLayout)
        refreshLayout?.apply {
            setEzRefreshEnable(true)
            // Paging is driven by the adapter's load-more module, not by the refresh layout.
            loadMoreEnabled(false)
            setEzRefreshCallBack {
                // A refresh drops the adapter cache, restarts paging at page 1, and asks for the
                // combined first page and the discover header. It then makes sure the combined
                // result is being observed.
                mAdapter.clearCache()
                pageNo = 1
                viewModel.combineDataEvent.value = pageNo
                viewModel.requestDiscoverData(this@CommunityRecommendFragment)
                combineData()
            }
        }
        recommendRv = findViewById(R.id.communityRecommendRv)
        lifecycle.addObserver(scrollCalculatorHelper)
        recommendRv?.apply {
            adapter = mAdapter
            // Two columns.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            itemAnimator?.run {
                // With no change animation, rows updated in place, such as favorite toggles,
                // redraw without a fade.
                changeDuration = 0L
            }
            addItemDecoration(RecommendItemDecoration())
            addOnScrollListener(object : OnReportViewScrollListener() {
                // Merges per-column positions into one range: the lowest first position and the
                // highest last position. Starts [4, 5] and ends [9, 8] give [4, 9].
                private fun findRange(startPos: IntArray, endPos: IntArray): IntArray {
                    var min = startPos[0]
                    for (i in 1 until startPos.size) {
                        if (min > startPos[i]) {
                            min = startPos[i]
                        }
                    }
                    var max = endPos[0]
                    for (i in 1 until endPos.size) {
                        if (max < endPos[i]) {
                            max = endPos[i]
                        }
                    }
                    return intArrayOf(min, max)
                }

                private fun findRangeStaggeredGrid(layoutManager: StaggeredGridLayoutManager): IntArray {
                    var startIndex = IntArray(layoutManager.spanCount)
                    var endIndex = IntArray(layoutManager.spanCount)
                    layoutManager.findFirstVisibleItemPositions(startIndex)
                    layoutManager.findLastVisibleItemPositions(endIndex)
                    return findRange(startIndex, endIndex)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                    // Passing null lets the layout manager allocate the array. Only the first
                    // column's entry is used, and 0 if there is none.
                    val firstItems = layoutManager.findFirstVisibleItemPositions(null)
                    val firstItemPosition = if (firstItems != null && firstItems.isNotEmpty()) firstItems[0] else 0
                    backTopIv?.visibility = if (firstItemPosition >= 12) View.VISIBLE else View.GONE
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The helper is fed only once scrolling stops, not on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                        val range = findRangeStaggeredGrid(layoutManager)
                        val start = range[0]
                        val end = range[1]
                        // A range of [4, 9] passes start 4, end 9 and a count of 5.
                        scrollCalculatorHelper.onScroll(start, end, end - start)
                        scrollCalculatorHelper.onScrollStateChanged()
                    }
                }
            })
        }



        viewModel.communityRecommendResource.observe(this) {
            // keep only the reviews whose type the list can show
            val item = it.data?.communityRecommendReviewList?.filter { review ->
                review.type in CommunityData.FOUR_TYPES
            } ?: emptyList()
            when (it.status) {
                Status.SUCCESS -> {
                    mAdapter.addData(item)
                    // The check runs on the filtered list, so a page whose reviews are all of
                    // other types counts as empty and ends paging.
                    if (item.isNotEmpty()) {
                        pageNo++
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                Status.ERROR -> {
                    // An error is treated like an empty page and ends paging as well.
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                else -> {}
            }

        }

        viewModel.productFavoriteResource.observe(this) {
            // The dialog is hidden on every emission and shown again only for LOADING, so it stays
            // up just while a request runs.
            hideLoadingDialog()
            when (it.status) {
                Status.SUCCESS -> {
                    // A null result is applied as not favorite.
                    mAdapter.updateFavorite(favoriteClickIndex, it.data ?: false)
                }
                Status.LOADING -> {
                    showLoadingDialog()
                }
                else -> {}
            }
        }
        viewModel.discoverTopResource.observe(this) {
            if (it == null || headerView == null) {
                return@observe
            }
            val mHeaderView = headerView!!
            // The header is added only when it is not already in the header layout, so repeated
            // emissions update its data without adding it twice.
            if (mAdapter.headerLayout == null || mAdapter.headerLayout!!.indexOfChild(mHeaderView) == -1) {
                mAdapter.setHeaderView(mHeaderView)
            }
            mHeaderView.setData(it)
        }

    }

    override fun initData() {
        super.initData()
        // Jumps to the top before refreshing, so the new first page is shown from its start.
        recommendRv?.scrollToPosition(0)
        refreshLayout?.callRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailProductFavoriteEvent(busEvent: BusEvent) {
        // Tweet and video detail favorite events are handled the same way. The cast expects
        // dataMap to be a HashMap, and all other events are ignored.
        if (busEvent.eventContent == "bus_event_tweet_detail_favorite") {
            (busEvent.dataMap as HashMap<Any, Any>).apply { updateDetailFavorite(this) }
        } else if (busEvent.eventContent == "bus_event_video_detail_favorite") {
            (busEvent.dataMap as HashMap<Any, Any>).apply { updateDetailFavorite(this) }
        }
    }

    private var favoriteClickIndex = 0
    private var tempFavorite: Boolean? = false
    private var tempItemId = ""

    private fun updateDetailFavorite(map: HashMap<Any, Any>) {
        // isFavorite may be missing or null and is stored as it is. index and key must be present,
        // or their casts throw.
        val isFavorite = map["isFavorite"] as Boolean?
        val position = map["index"] as Int
        val key = map["key"] as String

        val data = mAdapter.data
        // Every review whose videoId or tweetId equals key is updated, not only the first. index
        // picks a product inside each review's product list. No notify is sent here; the rows
        // redraw when onVisible rebinds the list.
        data.filterIsInstance(CommunityRecommendData.ReviewDto::class.java).filter {
            key == it.videoId || key == it.tweetId
        }.forEach {
            it.productRetrenchedInfoDtoList[position]?.isFavorite = isFavorite
        }
    }

    fun changeFav(pid: String, isFav: Boolean) {
        // index counts every adapter item, reviews or not, so it stays the item's position in
        // mAdapter.data.
        var index = 0
        val data = mAdapter.data
        data.forEach {
            // pid is compared with productId as a string. Every matching review is updated, and no
            // match changes nothing.
            if (it is CommunityRecommendData.ReviewDto && it.productId?.toString() == pid) {
                mAdapter.updateFavorite(index, isFav)
            }
            index++
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(busEvent: BusEvent) {
        if (busEvent.eventContent == "bus_event_community_recommend") {
            // Only the community-recommend event sends a favorite request. It is built from
            // tempFavorite, with null sent as false, and from tempItemId.
            viewModel.productFavoriteEvent.value = Pair(tempFavorite ?: false, tempItemId)
        }
    }

    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        // The base class handles the success first. The toast text comes from the returned entity,
        // which may be null.
        ProductAddCartEntity.toastMessage(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onVisible() {
        // Rebinds every row when the page becomes visible. This also shows favorite changes that
        // updateDetailFavorite wrote straight into the data.
        mAdapter.notifyDataSetChanged()
    }

    override fun handleAddToCart(params: ProductAddCartParams) {
        // Forwards the parameters to the product view model's add-to-cart event.
        productViewModel.productAddToCartEvent.value = params
    }
    private var combineDataObserved = false

    /**
     * Adds the observer on the first pull-to-refresh only. It stays active for the fragment's
     * lifecycle, so one emission of combineDataResource runs this block once.
     */
    private fun combineData() {
        // Every observe call would add another observer, so the flag limits it to one.
        if (combineDataObserved) return
        combineDataObserved = true
        viewModel.combineDataResource.observe(this) {
            // keep only the items whose type the list can show
            val item = it.data?.filter { entity ->
                CommunityData.FOUR_TYPES.contains(entity.itemType)
            } ?: emptyList()
            when (it.status) {
                Status.SUCCESS -> {
                    // Reading viewStub here inflates it on first use. It is shown only when no
                    // displayable items came back.
                    viewStub?.isVisible = item.isEmpty()
                    refreshLayout?.completeEzRefresh()
                    // pageNo goes from 1 to 2 even when the list is empty. The next line replaces
                    // the adapter data rather than appending, since this is the first page.
                    pageNo++
                    mAdapter.setNewInstance(item.toMutableList())
                }
                Status.ERROR -> {
                    // On error, the refresh indicator stops, paging ends and the empty view is
                    // shown.
                    refreshLayout?.completeEzRefresh()
                    mAdapter.loadMoreModule.loadMoreEnd()
                    viewStub?.isVisible = true
                }
                else -> {}
            }
        }
    }
}
