/*
 * Shows the screen that follows a submitted review: a header with the points earned, then a
 * two-column grid of recommended products paged in through OrderPresenter. The extras written by
 * openActivity are read lazily into fields, and these drive the header, the recommendation query
 * and the choice between the Play Store review dialog and the in-app review request. The adapter
 * holds mixed rows: ReviewInfoModel first, one ReviewResultAlsoLikeModel, then product cells. The
 * first request and the load-more listener share pageNo. The cart badge is reloaded on every
 * resume.
 */
package com.zalleren.android.business.review.v2

import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.listing.QuickAddCartWrapper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.review.market.EReviewType
import com.zalleren.android.business.review.market.MarketReviewDialog
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.request.v2.RecommendLoadMoreType
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.util.ShoppingCartUtil

class ReviewResultActivity : FavBaseActivityV2() {

    private lateinit var recyclerView: RecyclerView

    /**
     * Quick add opens the add-cart fragment for the tapped product id. On success onAddCartSuccess
     * animates the ivProductCovers image and updates the tvCartCount badge.
     */
    private val mAdapter: ReviewResultAdapter by lazy {
        ReviewResultAdapter().apply {
            loadMoreModule.loadMoreView = LitbCommonLoadMoreView(false)
            onAddFastCartClick = {
                QuickAddCartWrapper(this@ReviewResultActivity).openQuickAddCartFragment(
                    ProductDetailGetParams(productId = it, from = SkuBottomFrom.QuickCart), callback = ::onAddCartSuccess
                )
            }
        }
    }

    private val points: Long by lazy {
        intent?.getLongExtra("points", 0) ?: 0
    }

    private val hasMoreReviews: Boolean by lazy {
        intent?.getBooleanExtra("hasMoreReviews", false) ?: false
    }

    private val productIds: String by lazy {
        intent?.getStringExtra("productIds") ?: ""
    }

    private val showReviewPop: Boolean by lazy {
        intent?.getBooleanExtra("showReviewPop", false) ?: false
    }

    private val reviewContent: String by lazy {
        intent?.getStringExtra("review") ?: ""
    }

    /**
     * Falls back to 5 when the extra is absent, which is the case whenever openActivity received a
     * null score.
     */
    private val ratingScore: Int by lazy {
        intent?.getIntExtra("score", 5) ?: 5
    }

    /**
     * The default 0 never reaches the threshold of 4 in initReviewPop, so the in-app review branch
     * needs an explicit value.
     */
    private val minRating: Int by lazy {
        intent?.getIntExtra("minRating", 0) ?: 0
    }

    private val recommendRequest: OrderPresenter by lazy {
        OrderPresenter(this@ReviewResultActivity)
    }

    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page, so a
     * failed load-more asks for the same page again.
     */
    private var pageNo = 1

    val viewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private val cartViewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private val googlePlayReviewDialog: MarketReviewDialog by lazy {
        MarketReviewDialog(this).apply {
            type = EReviewType.AFTER_REVIEW
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_result)
        recyclerView = findViewById(com.velsatia.uimodel.R.id.recyclerView)
        initEvent()
        initReviewPop()
        // Registers a no-op observer so the favourite LiveData has an active observer tied to this
        // activity's lifecycle.
        viewModel.productFavoriteResource.observe(this) {}
        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.review)
        // The show event is reported once per creation, and the click event once per tap before
        // opening the cart.
        findViewById<ConstraintLayout>(R.id.iv_to_cart).apply {
            isVisible = true
            ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("reviewsuccess"), ECtrLogAction.SHOW)
            setOnClickListener {
                startActivity(Intent(this@ReviewResultActivity, CartActivityV2::class.java))
                ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("reviewsuccess"), ECtrLogAction.CLICK)
            }
        }
        findViewById<AppCompatImageView>(R.id.leftbutton).setOnClickListener { finish() }
        findViewById<ShapeableImageView>(R.id.ivProductCovers).bringToFront()
        // Show the selected SKU image on the cover used by the add-to-cart animation
        SkuImageLiveData.instance.observe(this) { url: String? ->
            findViewById<ShapeableImageView>(R.id.ivProductCovers).loadImage(this@ReviewResultActivity, url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen event on every resume, not only on creation, then refreshes the badge
        // so changes made on the cart screen show up here.
        val name = screenName()
        val properties = trackProperties()
        val event = TrackerEvent(ReviewResultActivity::class.java.canonicalName, name)
        event.addProperties(properties)
        trackScreenEvent(event)
        loadCartCount()
    }

    private fun initEvent() {
        mAdapter.loadMoreModule.run {
            // The callbacks are success, an empty middle callback, and failure. A null or empty
            // result ends paging instead of advancing pageNo.
            setOnLoadMoreListener { recommendRequest.loadRecommendation(productIds, pageNo, { result ->
                if (result == null || result.isEmpty()) {
                    loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_END)
                    return@loadRecommendation
                }
                pageNo += 1
                loadRecommendData(result.toMutableList())
                loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_COMPLETE)
            }, {}, {
                this@ReviewResultActivity.loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_FAIL)
            })}
            isAutoLoadMore = true
            // With this false, a first page too short to fill the screen does not trigger loading
            // on its own.
            isEnableLoadMoreIfNotFullPage = false
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Product cells take one of the two spans, and every other row takes both.
                // getOrNull gives 2 for positions past the data list, such as the load-more
                // footer.
                override fun getSpanSize(position: Int): Int = if (mAdapter.data.getOrNull(position) is ReviewResultProductModel) {
                    1
                } else {
                    2
                }
            }
        }

        // Added before any recommendation, so the header stays at position 0 ahead of the rows
        // that loadRecommendData appends.
        mAdapter.data.add(ReviewInfoModel(this.points, this.hasMoreReviews))
        // Loads the first page with the same handling as the listener. A non-empty result moves
        // pageNo from 1 to 2, so the first scroll-triggered load asks for page 2.
        recommendRequest.loadRecommendation(productIds, pageNo, { result ->
            if (result == null || result.isEmpty()) {
                loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_END)
                return@loadRecommendation
            }
            pageNo += 1
            loadRecommendData(result.toMutableList())
            loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_COMPLETE)
        }, {}) {
            this@ReviewResultActivity.loadMoreConsumerAction(
                RecommendLoadMoreType.LOAD_MORE_FAIL)
        }
    }

    /**
     * Nothing happens without Google Play installed. The dialog branch wins when both apply. The
     * in-app request needs minRating of at least 4, so minRating 3 shows nothing.
     */
    private fun initReviewPop() {
        if (AppUtil.checkGooglePlayInstall()) {
            if (showReviewPop && FeatureABValueManager.isGooglePlayReviewB()) {
                googlePlayReviewDialog.run {
                    copyReviewContent = reviewContent
                    score = ratingScore
                    show()
                }
            } else if (minRating >= 4 && FeatureABValueManager.isGuideGooglePlayReview()) {
                AppUtil.requestGoogleReview(this) {}
            }
        }
    }

    private fun loadCartCount() {
        // The block suspends until the activity is resumed, so the badge is only written while the
        // screen is visible.
        lifecycleScope.launchWhenResumed {
            val cartData = cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            findViewById<ConstraintLayout>(R.id.iv_to_cart)?.isVisible = true
            val countTv = findViewById<AppCompatTextView>(R.id.tvCartCount)
            var totalNum = 0
            // Null quantities count as zero. For example, items with quantities 2, null and 1 give
            // totalNum 3.
            cartData.entity?.cartItems?.forEach {
                totalNum += it.itemQty ?: 0
            }
            refreshCartNum(countTv, totalNum)
        }
    }

    /**
     * Hides the loading dialog on every outcome, then moves the adapter's footer to complete, end
     * or failed. Any other type only hides the dialog.
     */
    private fun loadMoreConsumerAction(loadMoreType: RecommendLoadMoreType) {
        this@ReviewResultActivity.hideLoadingDialog()
        when (loadMoreType) {
            RecommendLoadMoreType.LOAD_MORE_COMPLETE -> mAdapter.loadMoreModule.loadMoreComplete()
            RecommendLoadMoreType.LOAD_MORE_END -> mAdapter.loadMoreModule.loadMoreEnd()
            RecommendLoadMoreType.LOAD_MORE_FAIL -> mAdapter.loadMoreModule.loadMoreFail()
            else -> {}
        }
    }

    private fun loadRecommendData(data: MutableList<ProductItemEntity>) {
        // The "also like" row is inserted only before the first product page. Later pages find it
        // and append product cells only.
        if (mAdapter.data.findLast { it is ReviewResultAlsoLikeModel } == null) {
            mAdapter.addData(ReviewResultAlsoLikeModel())
        }
        mAdapter.addData(
            data.map { ReviewResultProductModel(it) }.toMutableList())
    }


    private fun onAddCartSuccess(result: ProductAddCartEntity) {
        AddCartUtil.onAddCartSuccess(result, findViewById(R.id.ivProductCovers),
            findViewById(R.id.tvCartCount)
        )
    }

    /**
     * Updates every product whose id, as a string, equals pid. favoriteTimes moves by one in the
     * given direction and stays null if it was null. Each matching row is redrawn through its own
     * notifyItemChanged.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        run {
            mAdapter.data.forEachIndexed { index, item ->
                (item as? ReviewResultProductModel)?.let {
                    if (pid == it.product?.productId.toString()) {
                        if (isFav) {
                            it.product?.favoriteTimes =
                                it.product?.favoriteTimes?.plus(1)
                        } else {
                            it.product?.favoriteTimes =
                                it.product?.favoriteTimes?.minus(1)
                        }
                        it.product?.isFavorite = isFav
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Both favourite overrides route to changeFav so the grid reflects the new state without
     * reloading.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    override fun finish() {
        // The flag is set before super.finish so the order list reloads when the user returns to
        // it.
        OrderListActivityV2.orderListRefresh = true
        super.finish()
    }

    override fun screenName(): String {
        return "review.success"
    }

    companion object {
        /**
         * score and review are written only when non-null, so the reading fields fall back to 5
         * and an empty string. minRating is always written.
         */
        fun openActivity(
            context: Context,
            points: Long,
            hasMoreReviews: Boolean,
            productIds: String,
            isShowReviewPop: Boolean,
            score: Int?,
            review: String?,
            minRating: Int = 0,
        ) {
            val intent = Intent(context, ReviewResultActivity::class.java)
            intent.putExtra("points", points)
            intent.putExtra("hasMoreReviews", hasMoreReviews)
            intent.putExtra("productIds", productIds)
            intent.putExtra("showReviewPop", isShowReviewPop)
            if (score != null) {
                intent.putExtra("score", score)
            }
            if (review != null) {
                intent.putExtra("review", review)
            }
            intent.putExtra("minRating", minRating)
            context.startActivity(intent)
        }
    }
}
