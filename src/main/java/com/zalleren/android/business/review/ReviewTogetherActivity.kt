/*
 * Shows a product's reviews as a paged list, with a bottom bar for adding the product to favorites
 * or to the cart. onCreate reads ReviewTogetherParams from the intent, wires the views and pushes
 * request events into ReviewTogetherViewModel and ProductDetailViewModel; every result comes back
 * through LiveData observers registered here. Review pages are requested by pageNo and appended by
 * the reviews observer, which moves reviews without content behind an expand item. A SKU choice
 * flows through changeProductEntityResource and skuItemChanged into price and attribute requests,
 * whose observers refresh the open SKU dialog and post BusEvents. A successful add to cart plays a
 * fly-to-cart animation and updates the shared cart count.
 */
package com.zalleren.android.business.review

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.product.SkuInfoBottomDialogFragment
import com.zalleren.android.business.product.mapperSkuAttr
import com.zalleren.android.business.product.processingTime
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.databinding.ActivityReviewTogetherBinding
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.ReviewExpandAllItem
import com.zalleren.android.entity.product.ReviewStatisticItem
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import com.zalleren.android.ui.fragment.MyFavoritesFragment
import com.zalleren.android.ui.widget.NoCompleteLoadingView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.BezierEvaluator
import com.zalleren.android.util.Constants
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.ShoppingCartUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class ReviewTogetherActivity : BaseActivityV2() {

    companion object {
        /**
         * Packs the params as one Serializable extra under the key "params", the same key that
         * edmKey, initView and onCreate read back.
         */
        fun openActivity(context: Context, params: ReviewTogetherParams) {
            val intent = Intent(context, ReviewTogetherActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }

    /**
     * A null productInfo leaves the add-to-cart button doing nothing, because
     * showSkuDialogWithProduct returns early on null.
     */
    data class ReviewTogetherParams(
        val reviewCount: Int,
        val productId: String,
        val productInfo: ProductEntity?,
        val edmKey: String
    ) : Serializable

    lateinit var binding: ActivityReviewTogetherBinding
    /**
     * Read lazily from the intent and null when the extra is missing; it is passed to the SKU
     * dialog as an empty string in that case.
     */
    internal val edmKey:String? by lazy {
        (intent.getSerializableExtra("params") as? ReviewTogetherParams)?.edmKey
    }
    /**
     * Starts from the intent value and is replaced by the server's totalResults when the first
     * page arrives.
     */
    private var reviewCount = 0
    private var noContentCount = 0
    /**
     * Set to reviewCount minus noContentCount on the first page; for example, 50 total with 12
     * empty gives 38, and a value of 0 or less turns off the split into an expand item.
     */
    private var availableReviewCount = 0
    /**
     * 1-based number of the next page to request; the reviews observer advances it only after a
     * full page.
     */
    private var pageNo = 1
    /**
     * Must be set before mAdapter is first touched, because the lazy adapter captures the id once
     * at creation; later changes made in changeProductEntityResource do not reach the adapter.
     */
    private var productId = ""
    private var productInfo: ProductEntity? = null
    /**
     * Holds the most recently created SKU dialog; every observer checks that its dialog exists and
     * is not being removed before touching it.
     */
    private var skuFragment: SkuInfoBottomDialogFragment? = null
    /**
     * NewInstanceFactory builds the view models through their no-argument constructors.
     */
    internal val viewModel by viewModels<ReviewTogetherViewModel> { ViewModelProvider.NewInstanceFactory() }
    val productViewModel by viewModels<ProductDetailViewModel> { ViewModelProvider.NewInstanceFactory() }
    /**
     * Copy of the id taken at creation; it is not updated when productId later changes.
     */
    var detailProductId = ""

    /**
     * Created on first use, in initView, with the like, approve and expand-all callbacks bound to
     * this adapter and activity.
     */
    private val mAdapter by lazy {
        ReviewTogetherAdapter(productId).apply {
            onLikeClick = ReviewLikeCallback(this@ReviewTogetherActivity)
            onApproveChange = ApproveChangeListener(mAdapter = this, activity = this@ReviewTogetherActivity)
            onExpandAllClick = ExpandAllClickListener(mAdapter = this, activity = this@ReviewTogetherActivity)
        }
    }

    private fun initView() {
        // The intent count is shown in the title only when it is positive; page 1 rewrites the
        // title with the server total.
        reviewCount = (intent.getSerializableExtra("params") as? ReviewTogetherParams)?.reviewCount ?: 0
        if (reviewCount > 0) {
            binding.titleView.setText(getString(R.string.Reviews) + "($reviewCount)")
        }
        mAdapter.loadMoreModule.apply {
            loadMoreView = NoCompleteLoadingView()
            setOnLoadMoreListener {
                // With no expand item in the list, paging follows hasNext alone. With one, more
                // pages load only after the user has expanded all; otherwise the spinner stops and
                // load-more is marked complete or ended.
                if (mAdapter.data.findLast { it.itemType == POST_REVIEW_EXPAND_ALL } == null) {
                    if (hasNext) {
                        (loadMoreView as? NoCompleteLoadingView)?.setShowLoading(true)
                        loadMoreReview()
                    }
                } else {
                    (loadMoreView as? NoCompleteLoadingView)?.setShowLoading(true)
                    if (mAdapter.isExpandAll && hasNext) {
                        loadMoreReview()
                    } else {
                        (loadMoreView as? NoCompleteLoadingView)?.setShowLoading(false)
                        if (hasNext) this.loadMoreComplete() else this.loadMoreEnd(true)
                    }
                }
            }
            isEnableLoadMore = true
        }
        binding.reviewRv.apply {
            adapter = mAdapter
            (itemAnimator)?.changeDuration = 0
        }

        val isDiscontinued: Boolean =
            productInfo?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED
        val isProductOutOfStock: Boolean =
            productInfo?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK

        // The button stays enabled unless the status is OUTOFSTOCK or DISCONTINUED; only out of
        // stock swaps the label, so a discontinued item keeps the add-to-cart text while disabled.
        binding.btnAddCart.isEnabled = true
        if (productInfo?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
            binding.btnAddCart.isEnabled = !isProductOutOfStock
        }
        if (productInfo?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
            binding.btnAddCart.isEnabled = !isDiscontinued
        }
        binding.btnAddCart.text =
            if (isProductOutOfStock) getString(R.string.OutOfStock) else getString(R.string.ADDTOCART)
        binding.btnAddCart.setOnClickListener {
            ReportUtils.sendReportEvent(
                ReportUtils.createReviewListEvent("addcart", cpid = productId), ECtrLogAction.CLICK
            )
            // Opens the SKU dialog with isFastAddCart false; the actual add to cart is reported
            // back through productAddToCartResource.
            showSkuDialogWithProduct(productInfo, false)
        }

        // favorite
        binding.llFavLabel.setOnClickListener {
            ReportUtils.sendReportEvent(
                ReportUtils.createReviewListEvent("favorite", cpid = productId), ECtrLogAction.CLICK
            )
            // When this call returns true the toggle is skipped here; onActivityResult runs
            // fetchFavoriteData for request 10087 once the result is RESULT_OK.
            if (AppUtil.jumpLoginForResult(this, "fromProductDetails", 10087))
                return@setOnClickListener
            fetchFavoriteData()
        }
    }

    /**
     * Sends the checkbox state as it was before the tap, paired with the product id, as the
     * favorite request; the checkbox itself changes only when productFavoriteResource reports the
     * new value.
     */
    private fun fetchFavoriteData() {
        val b: Boolean = binding.checkBoxFav.isChecked
        productViewModel.productFavoriteEvent.value = Pair(b, productId)
        val categoryId: String = productInfo?.cId ?: ""
        // The record is written before the favorite request has returned.
        LatestRecord.getInstance().recordFav(categoryId, productId)
        // A checked box sends a removal broadcast carrying the product id; an unchecked one sends
        // a plain update broadcast.
        if (b) {
            val intent = Intent()
            intent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, productId)
            intent.action = MyFavoritesFragment.REMOVE_FAVOURITE
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            sendBroadcast(intent)
        } else {
            val intent = Intent()
            intent.action = MyFavoritesFragment.UPDATE_FAVOURITE
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            sendBroadcast(intent)
        }
    }

    /**
     * True when the last page returned exactly 20 reviews; read by the load-more listener and by
     * the observer that advances pageNo.
     */
    internal var hasNext = false

    private fun initLiveDataObserve() {
        viewModel.productItemReviewsResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    val data = it.data
                    // For example, 20 reviews gives true, while 19 or a null list gives false.
                    hasNext = data?.reviews?.size == 20
                    mAdapter.totalRating = data?.reviewAvgRating ?: 0f
                    // Page 1 replaces the whole list with setNewInstance, so a reload from login
                    // also starts from scratch.
                    if (pageNo == 1) {
                        mAdapter.totalResults = data?.totalResults
                        binding.titleView.setText(getString(R.string.Reviews) + "(${data?.totalResults})")

                        reviewCount = data?.totalResults ?: 0
                        noContentCount = data?.noContentCount ?: 0
                        availableReviewCount = reviewCount - noContentCount
                        val list = mutableListOf<MultiItemEntity>()
                        // The size-statistics header is added only when there are more than two
                        // statistic entries.
                        data?.sizeReviewStatistic?.let { statistics ->
                            if (statistics.size > 2) {
                                list.add(ReviewStatisticItem(statistics))
                            }
                        }
                        if (availableReviewCount <= 0) {
                            // With no reviews that have content, only reviews whose hasContent is
                            // not true are shown, with no expand item.
                            list.addAll(data?.reviews?.filter { it?.hasContent != true } ?: listOf())
                        } else {
                            list.addAll(splitReviews(data?.reviews))
                        }
                        mAdapter.setNewInstance(list)
                    } else {
                        val list = mutableListOf<MultiItemEntity>()
                        if (availableReviewCount > 0) {
                            // Once an expand item exists, later pages append only reviews whose
                            // hasContent is not true; without one, the page goes through
                            // splitReviews, which may add the expand item now.
                            val expandItem = mAdapter.data.findLast { it.itemType == POST_REVIEW_EXPAND_ALL }
                            if (expandItem != null) {
                                list.addAll(data?.reviews?.filter { it?.hasContent != true } ?: listOf())
                            } else {
                                list.addAll(splitReviews(data?.reviews))
                            }
                        } else {
                            list.addAll(data?.reviews?.filter { it?.hasContent != true } ?: listOf())
                        }
                        mAdapter.addData(list)
                    }

                    val hasExpandItem = mAdapter.data.findLast { it.itemType == POST_REVIEW_EXPAND_ALL } != null
                    if (hasNext) {
                        // Without a full page pageNo stays put, so a later request asks for the
                        // same page again.
                        pageNo++
                    }
                    // While an unexpanded expand item is present, load-more is kept open so the
                    // listener can wait for the expand; otherwise hasNext decides between complete
                    // and end.
                    if (hasExpandItem && !mAdapter.isExpandAll) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else if (hasNext) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                // Only the first page shows the blocking loading dialog; later pages use the
                // load-more footer.
                Status.LOADING -> if (pageNo == 1) showLoadingDialog()
                Status.ERROR -> {
                    hideLoadingDialog()
                    // A failed page ends load-more with false, where the listener's end case
                    // passes true.
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }

        // Result of the favorite toggle; a null value leaves the box unchecked.
        productViewModel.productFavoriteResource.observe(this) { dataResource ->
            when (dataResource.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    val isFav = dataResource.data as Boolean?
                    binding.checkBoxFav.isChecked = isFav ?: false
                }
                Status.ERROR -> hideLoadingDialog()
            }
        }

        // Answers the initial favorite query started in onCreate; the loading dialog is hidden
        // here only when productInfo is present.
        productViewModel.productHasFavoriteResource.observe(this) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    if (productInfo != null) {
                        hideLoadingDialog()
                    }
                    val fav = it.data as Boolean?
                    binding.checkBoxFav.isChecked = fav ?: false
                }
                Status.ERROR -> hideLoadingDialog()
                Status.LOADING -> {}
            }
        }

        productViewModel.productAddToCartResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // Passes false for isCombineSale; a null result makes addToCartSuccess return
                    // without doing anything.
                    addToCartSuccess(it.data as ProductAddCartEntity?, false)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    toast(getString(R.string.product_detail_failed_to_add_to_cart))
                }
                Status.LOADING -> showLoadingDialog()
            }
        }

        productViewModel.skuCoverUrl.observe(this) {
            // Loads the cover that skuItemChanged sets into the image view used by the fly-to-cart
            // animation.
            binding.ivProductCover.loadImage(this, it)
        }
    }

    /**
     * Does nothing without productInfo; otherwise it hands the product to putInfoToMap with the
     * first SKU map value whose mixFlag is true (or null if none) and records its pId as
     * currentPid.
     */
    private fun initMixLsin() {
        productInfo?.let {
            productViewModel.putInfoToMap(
                null, null,
                productModel = it,
                false,
                mutableListOf(),
                productId, productInfo?.skuModel?.skuMap?.values?.firstOrNull {
                    it?.mixFlag == true
                })
            productViewModel.currentPid = it.pId.orEmpty()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewTogetherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; handleEvent receives events only while
        // registered.
        EventBus.getDefault().register(this)
        // productInfo and productId must be read before initView, because the button state reads
        // productInfo and the lazy adapter captures productId.
        productInfo = (intent.getSerializableExtra("params") as? ReviewTogetherParams)?.productInfo

        productId = (intent.getSerializableExtra("params") as? ReviewTogetherParams)?.productId ?: ""
        detailProductId = productId
        initView()
        refreshCartNum()
        binding.bottomLayout.visibility = View.VISIBLE

        ReportUtils.sendReportEvent(
            ReportUtils.createReviewListEvent(
                "favorite",
                pid = productId
            ), ECtrLogAction.SHOW
        )

        ReportUtils.sendReportEvent(
            ReportUtils.createReviewListEvent(
                "addcart",
                pid = productId
            ), ECtrLogAction.SHOW
        )

        ReportUtils.sendReportEvent(
            ReportUtils.createReviewListEvent(
                "cart",
                pid = productId
            ), ECtrLogAction.SHOW
        )
        skuDialogLiveDataObserver()
        // Starts the favorite-state query that productHasFavoriteResource answers.
        productViewModel.productHasFavoriteEvent.value = productId
        // Requests page 1, since pageNo starts at 1.
        loadMoreReview()
        initMixLsin()
        initLiveDataObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebinds the visible rows when returning, so changes such as likes made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        val layoutManager = binding.reviewRv.layoutManager
        if (null != layoutManager && layoutManager is LinearLayoutManager) {
            val first: Int = layoutManager.findFirstVisibleItemPosition()
            val last: Int = layoutManager .findLastVisibleItemPosition()
            // Only runs when the first visible position is above 0; with position 0 on screen,
            // nothing is rebound.
            if (first > 0 && last > 0 && last >= first) {
                mAdapter.notifyItemRangeChanged(first, last - first + 1)
            }
        }
    }


    /**
     * 把数据集中的无效评论集中在一起收起
     */
    private fun splitReviews(reviews: List<ProductItemReviewEntity.ItemReviewInfo>?): List<MultiItemEntity> {
        // Example: for reviews [A, B, C(empty), D, E(empty)], the first hasContent == false is at
        // index 2, so the result is [A, B, expand item] and the adapter's remaining list becomes
        // [C, E]. A hasContent of null does not start the split but is kept by the filter.
        val pairs = mutableListOf<MultiItemEntity>()
        val expandItemIndex = reviews?.indexOfFirst { it.hasContent == false } ?: -1
        if (reviews == null || expandItemIndex == -1) {
            pairs.addAll(reviews.orEmpty())
        } else {
            pairs.addAll(reviews.take(expandItemIndex))
            // Uses noContentCount from page 1, which is the total number of empty reviews and not
            // the count on this page.
            pairs.add(ReviewExpandAllItem(noContentCount))
            // takeLast(size - index) keeps the elements from the split index onward. filter
            // returns a mutable list, so the cast succeeds. Each call replaces the adapter's list
            // instead of adding to it.
            mAdapter.remainingUnavailableReviewList = (reviews.takeLast(reviews.size - expandItemIndex).filter {
                    it.hasContent != true
                } as? MutableList<MultiItemEntity>) ?: mutableListOf()
        }
        return pairs
    }

    private fun loadMoreReview() {
        // Uses the current pageNo; only the reviews observer advances it.
        viewModel.productItemReviewsEvent.value = ItemReviewsParams(productId, pageNo)
    }

    /**
     * Inflated once and reused as the title bar's cart button, so refreshCartNum and
     * playMoveAnimation find the same badge view.
     */
    val rightView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.common_cart_view, null, false)
    }

    private fun refreshCartNum(num: Int = 0, isAnimation: Boolean = false) {
        // A num of 0 keeps the existing CART_COUNT, so the logout call only redraws; for example,
        // num 3 stores "3".
        if (num != 0) {
            Constants.CART_COUNT = num.toString()
        }
        // Re-attaches the cart view and its click handler on every refresh.
        binding.titleView.addRightView(rightView) {
            ReportUtils.sendReportEvent(
                ReportUtils.createReviewListEvent("cart", cpid = productId), ECtrLogAction.CLICK
            )
            startActivity(Intent(this, CartActivityV2::class.java))
        }
        val view = rightView.findViewById<AppCompatTextView>(R.id.tvRightBtn)
        val topDrawable = ContextCompat.getDrawable(view.context, R.drawable.icon_add_cart)
        // setCompoundDrawables uses the drawable's own bounds, so the 32dp size must be set first
        // or the icon would not be drawn at a size.
        topDrawable?.setBounds(0, 0, getDp(32), getDp(32))
        view.setCompoundDrawables(null, null, topDrawable, null)
        if (isAnimation) {
            val topCartNum = rightView.findViewById<TextView>(R.id.tvTopCartNum)
            topCartNum.refreshCartIcon(Constants.CART_COUNT)
            topCartNum.scaleX = 0f
            topCartNum.scaleY = 0f
            // When the badge reads "1", it both fades in from 0 and scales up; for any other count
            // it stays opaque and only scales.
            topCartNum.alpha = if (topCartNum.text == "1") 0f else 1f
            val trans1 = ObjectAnimator.ofFloat(topCartNum, "alpha", 0f, 1f).apply {
                duration = 300
            }
            val trans2 = ObjectAnimator.ofFloat(topCartNum, "scaleX", 0f, 1f).apply {
                duration = 300
            }
            val trans3 = ObjectAnimator.ofFloat(topCartNum, "scaleY", 0f, 1f).apply {
                duration = 300
            }
            val set = AnimatorSet()
            // An overshoot tension of 3 makes the badge grow past full size before settling.
            set.interpolator = OvershootInterpolator(3f)
            if (topCartNum.text == "1") {
                set.playTogether(trans1, trans2, trans3)
            } else {
                set.playTogether(trans2, trans3)
            }
            set.start()
        } else {
            val topCartNum = rightView.findViewById<TextView>(R.id.tvTopCartNum)
            topCartNum?.let {
                topCartNum.refreshCartIcon(Constants.CART_COUNT)
            }
        }
    }

    /**
     * Compares the number of SKU map values in SELECT mode with the number of selected SKUs; for
     * example, 2 and 2 gives true. With no productInfo, both sides are null and the result is also
     * true.
     */
    private fun isSelectAll(): Boolean {
        return productInfo?.skuModel?.skuMap?.values?.count {
            it?.modeType == SkuModeType.SELECT
        } == productInfo?.skuModel?.selectSkus?.size
    }

    private fun skuDialogLiveDataObserver() {
        // After a SKU attribute lookup, writes the order quantity range, the label, the shipping
        // data and the processing-time text into productInfo, then redraws the open dialog.
        productViewModel.productSkuAttrInfoResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    val result = it.data as ProductOverseaSkuEntity?
                    productInfo?.let {
                        // Minimum and maximum stock quantities each default to 1 when the response
                        // lacks them.
                        it.qtyOrder = Pair(
                            result?.overseaSku?.stockQuantityMin ?: 1,
                            result?.overseaSku?.stockQuantityMax ?: 1
                        )
                    }
                    productInfo?.skuModel?.let { skuModel ->
                        var colorSizeLabelStr: String = if (skuModel.skuMap.isNullOrEmpty()) {
                            "1"
                        } else {
                            skuModel.selectSkuTitles ?: ""
                        }
                        skuModel.colorSizeLabel = colorSizeLabelStr
                        skuModel.shippingInfo = result?.shipInfo

                        var shipProcessTime: String? = ""
                        val c = skuModel.skuMap?.values?.filter {
                            it?.modeType == SkuModeType.SELECT
                        }
                        // When every SELECT-mode SKU is chosen, the text is built from the
                        // response; otherwise it becomes the HTML tip string.
                        shipProcessTime = if (c?.size == skuModel.selectSkus.size) {
                            val processTime = result?.processTime
                            val parent = productInfo
                            val businessDays: String = getString(R.string.business_days)
                            val str = getString(R.string.ProcessingTime)
                            shipProcessTime = parent?.shipProcessTime
                            val days = processTime?.progressTime
                            // A day count equal to "1" sets the flag that is passed to
                            // processingTime.
                            val isProcessingTime: Boolean = TextUtils.equals(days, "1")
                            // Pre-sale products and responses without progressTime keep the
                            // product's own shipProcessTime, and a null becomes an empty string.
                            if (parent?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE) {
                                if (processTime?.progressTime != null) {
                                    // Repeats the selection count check from the outer branch on
                                    // the same productInfo.
                                    if (parent?.skuModel?.skuMap?.entries?.count {
                                            it.value?.modeType == SkuModeType.SELECT
                                        } != parent?.skuModel?.selectSkus?.size) {
                                        shipProcessTime = getString(R.string.ProcessingTime) + " <font color='#333333'>" + getString(
                                            R.string.shipping_time_no_sku_tip
                                        ) + "</font>"
                                    } else {
                                        shipProcessTime = str.processingTime("$days $businessDays", isProcessingTime)
                                    }
                                }
                            }
                            shipProcessTime ?: ""
                        } else {
                            getString(R.string.ProcessingTime) + " <font color='#333333'>" + getString(
                                R.string.shipping_time_no_sku_tip
                            ) + "</font>"
                        }

                        skuModel.shipProcessTime = shipProcessTime

                        skuModel.shippingMethodTitle = result?.shipInfo?.shippingMethodTitle ?: ""

                        skuModel.processTimeInfo = result?.processTime
                    }

                    skuFragment?.let { dialog ->
                        if (dialog.dialog == null || dialog.isRemoving)
                            return@let
                        val skuModel = productInfo?.skuModel
                        dialog.refreshData(skuModel)
                    }
                }
                Status.LOADING -> showLoadingDialog()
                Status.ERROR -> {
                    hideLoadingDialog()
                    skuFragment?.let { dialog ->
                        if (dialog.dialog == null || dialog.isRemoving)
                            return@let

                        // On a failed lookup, the open dialog receives
                        // changeSubmitViewStatus(true).
                        dialog.changeSubmitViewStatus(true)
                    }
                }
            }
        }

        // Picks the promotional price when the product is on promotion, otherwise the plain price,
        // and falls back to the product's salePrice when that is null.
        productViewModel.productSkuItemPriceResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    val result = it.data as ProductSkuValidationEntity?
                    var salePrice = productInfo?.salePrice
                    var originPrice = productInfo?.originPrice
                    val salePriceDouble: Double? = if (productInfo?.isPromotions == true) {
                        result?.promotionalPrice?.toDouble()
                    } else {
                        result?.price?.toDouble()
                    }
                    salePrice = salePriceDouble ?: salePrice
                    val listingPriceDouble: Double? = result?.listingPrice?.toDouble()
                    // The listing price replaces originPrice only when it is higher; for example,
                    // with originPrice 30.0 a listing of 35.0 gives 35.0, 25.0 leaves 30.0, and
                    // with originPrice null any positive listing wins.
                    if (listingPriceDouble != null && listingPriceDouble > (originPrice ?: 0.0)) {
                        originPrice = listingPriceDouble
                    }
                    skuFragment?.let { dialog ->
                        if (dialog.dialog == null || dialog.isRemoving)
                            return@let
                        dialog.refreshSkuPrice(result?.currency, salePrice, originPrice)
                    }
                    // Posts CHANGE_PRICE for other subscribers; handleEvent in this class does not
                    // act on it.
                    val busEvent = BusEvent("CHANGE_PRICE")
                    busEvent.setData("salePrice", salePrice)
                    busEvent.setData("originPrice", originPrice)
                    busEvent.setData("pid", productId)
                    EventBus.getDefault().post(busEvent)
                }
                Status.LOADING -> showLoadingDialog()
                Status.ERROR -> hideLoadingDialog()
            }
        }
    }

    /**
     * Builds a new dialog on every call and replaces skuFragment, so observers update only the
     * latest one.
     */
    private fun showSkuDialogWithProduct(productInfo: ProductEntity?, isFastAddCart: Boolean) {
        productInfo ?: return
        skuFragment = SkuInfoBottomDialogFragment.newInstance(
            productInfo.pId ?: "",
            edmKey ?: "",
            productId, true, quickProductInfo = productInfo
        ).apply {
            setSkuAttrClickListener(ReviewTogetherSkuClick(productInfo, this@ReviewTogetherActivity))
        }
        skuFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Item type compared against adapter items to find the expand item.
     */
    private val POST_REVIEW_EXPAND_ALL = 546

    /**
     * On success, swaps in the new product and id, reapplies the previous SKU selection onto the
     * new model, re-requests price and attributes, posts CHANGE_SKU_INFO and hands the data to the
     * dialog. pageNo is not reset, so later review pages use the new productId.
     */
    fun changeProductEntityResource(it: Resource<ProductEntity>) {
        when (it.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val primaryProductInfo = productInfo
                val selectSkuAttr = primaryProductInfo?.skuModel?.selectSkus
                it.data?.let { productEntity ->
                    productInfo = productEntity
                    productId = productEntity.pId ?: ""
                    selectSkuAttr?.let { selects ->
                        productInfo?.skuModel?.refreshSkuDefaultPosition(selects)
                    }
                }
                productInfo?.let {
                    skuItemChanged(it)
                }

                val busEvent = BusEvent("CHANGE_SKU_INFO")

                // Falls back to the current productInfo when the resource carries no data.
                busEvent.setData("productEntity", it.data ?: productInfo)

                EventBus.getDefault().post(busEvent)

                skuFragment?.updateProductEntity(it.data)
            }
            Status.LOADING -> showLoadingDialog()
            Status.ERROR -> hideLoadingDialog()
        }
    }


    /**
     * Stores the product first, so even with no selection productInfo is updated before the early
     * return.
     */
    private fun skuItemChanged(p: ProductEntity?) {
        productInfo = p
        val sels = p?.skuModel?.selectSkus ?: mutableListOf()
        if (sels.size <= 0) {
            return
        }
        val reqParams = mutableMapOf<String, String>()
        // Merges each selection's attribute map into one request; a duplicate key keeps the value
        // from the later selection.
        sels.forEach {
            reqParams.putAll(it.mapperSkuAttr())
        }
        val params = ProductItemPriceParams(productId, reqParams)
        productInfo?.skuModel?.refreshSkuDefaultPosition(sels)
        productViewModel.skuCoverUrl.value = productInfo?.coverImage ?: ""
        // The attribute lookup runs only once every SELECT-mode SKU is chosen, while the price
        // lookup runs for any selection.
        if (isSelectAll()) {
            productViewModel.productSkuAttrInfoEvent.value = params
        }
        productViewModel.productSkuItemPriceEvent.value = params

        // This class never assigns skuInfoValue; because it is internal, other code in the module
        // can. The banner event is posted only when its image is non-empty.
        if (TextUtils.isEmpty(skuInfoValue?.skuValueImg).not()) {
            val skuChangedEvent = BusEvent("CHANGE_BANNER")
            skuChangedEvent.setData("skuInfoValue", skuInfoValue)
            EventBus.getDefault().post(skuChangedEvent)
        }
    }

    internal var skuInfoValue: SkuInfoValue? = null

    /**
     * The dialog is dismissed before the toast. The animation and the count broadcast run only
     * inside the toastMessage callback.
     */
    private fun addToCartSuccess(data: ProductAddCartEntity?, isCombineSale: Boolean) {
        data ?: return
        skuFragment?.dismiss()
        // Turned into a string once, so a null totalResults becomes "0" in both the constant and
        // the broadcast.
        val cartNum = (data.totalResults ?: 0).toString()
        ProductAddCartEntity.toastMessage(data) {
            showAddCartAnimation(data.totalResults ?: 0)
            // Runs the cart reset and the local broadcast on a new background thread rather than
            // the main thread.
            Thread {
                ShoppingCartUtil.reSetUnPreorderId(0)
                Constants.CART_COUNT = cartNum
                val intent = Intent()
                intent.action = "ACTION_REFRESH_CART_DATA"
                intent.putExtra("ACTION_REFRESH_CART_DATA", "" + cartNum)
                intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent)
            }.start()
        }
    }

    /**
     * Fades the cover in over 200ms after a 50ms delay; the move to the cart starts only when the
     * fade ends.
     */
    private fun showAddCartAnimation(cartNum: Int) {
        binding.ivProductCover.visibility = View.VISIBLE
        val alphaAnim = ObjectAnimator.ofFloat(binding.ivProductCover, "alpha", 0f, 1f).apply {
            duration = 200
        }
        alphaAnim.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
             playMoveAnimation(cartNum)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        alphaAnim.startDelay=50
        alphaAnim.start()
    }

    private fun playMoveAnimation(cartNum: Int){
        // Example: a 1080px-wide screen and a 200px cover give centerX 440.
        val centerX = (getScreenWidth(this) - binding.ivProductCover.width) / 2
        val centerY = (getScreenHeight(this) - binding.ivProductCover.height) / 2
        val startPoint = Point(centerX, centerY)
        val endPoint = Point()
        val cartNoa = IntArray(2)
        val topCartNum = rightView.findViewById<TextView>(R.id.tvTopCartNum)
        topCartNum.getLocationInWindow(cartNoa)
        // Example: a badge at window x 1000 and 40px wide, with a 200px cover, gives endPoint.x
        // 1000 + 20 - 100 = 920.
        endPoint.x = cartNoa[0] + topCartNum.width / 2 - binding.ivProductCover.width / 2
        // The y target subtracts half the cover height and the badge's width; for example, a badge
        // at y 60 with width 40 and a 200px cover gives -80.
        endPoint.y = cartNoa[1] - binding.ivProductCover.height / 2 - topCartNum.width
        // The control point keeps the start x at the height halfway between start and end; with
        // startY 940 and endY -80 that is 430.
        val controlPoint = Point(startPoint.x, (startPoint.y + endPoint.y) / 2)

        val anim = ValueAnimator.ofObject(BezierEvaluator(controlPoint), startPoint, endPoint).apply {
            duration = 800
        }
        val trans2 = ObjectAnimator.ofFloat(binding.ivProductCover, "scaleX", 1f, 0f).apply {
            duration = 800
        }
        val trans3 = ObjectAnimator.ofFloat(binding.ivProductCover, "scaleY", 1f, 0f).apply {
            duration = 800
        }
        val set = AnimatorSet()
        set.interpolator = FastOutSlowInInterpolator()
        // Movement and shrinking to zero scale run together for 800ms under one interpolator.
        set.play(anim).with(trans2).with(trans3)
        set.start()
        anim.addUpdateListener { valueAnimator ->
            val point: Point = valueAnimator.animatedValue as Point
            binding.ivProductCover.x = point.x.toFloat()
            binding.ivProductCover.y = point.y.toFloat()
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Resets the cover to hidden, centered, full scale and transparent so the next add
            // starts from the same state, then updates the badge with its pop animation.
            override fun onAnimationEnd(animation: Animator) {
                binding.ivProductCover.visibility = View.GONE
                binding.ivProductCover.x = (getScreenWidth(this@ReviewTogetherActivity) - binding.ivProductCover.width).toFloat() / 2
                binding.ivProductCover.y = (getScreenHeight(this@ReviewTogetherActivity) - binding.ivProductCover.height).toFloat() / 2
                binding.ivProductCover.scaleX = 1f
                binding.ivProductCover.scaleY = 1f
                binding.ivProductCover.alpha = 0f
                refreshCartNum(cartNum, true)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Has no thread mode given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    fun handleEvent(event: BusEvent) {
        if (event.eventContent == "BUSEVENT_LOGOUT") {
            // Passing 0 leaves CART_COUNT unchanged and only redraws the badge.
            refreshCartNum(0, false)
        } else if (event.eventContent == "busevent_login_success") {
            // After login, fetches the cart to refresh the badge count.
            ZeusCartstoreGetRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    if (result is PartialCheckoutShoppingCartListBean) {
                        val data: PartialCheckoutShoppingCartListBean = result
                        Constants.CART_COUNT = data.total_results.toString()
                        refreshCartNum(data.total_results, false)
                    }
                }
            }).get(ShoppingCartUtil.getPreorderId(), "1", true)
            // Resetting to page 1 makes the reviews observer rebuild the list from scratch.
            pageNo = 1
            viewModel.productItemReviewsEvent.value = ItemReviewsParams(productId, pageNo)
        } else if (event.eventContent == "LIKE_REVIEW") {
            // Checks every type before casting, so an event with missing or mistyped data is
            // ignored; only reviewId may be null.
            if ((event.getData("reviewId") == null || event.getData("reviewId") is Int)
                && event.getData("isLike") is Boolean
                && event.getData("reviewLike") is Int
            ) {
                updateLike(
                    event.getData("reviewId") as Int?,
                    event.getData("isLike") as Boolean,
                    event.getData("reviewLike") as Int
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10087) {
            fetchFavoriteData()
        }
    }

    /**
     * Matches the first item of type 273 that is an ItemReviewInfo with an equal reviewId (a null
     * id matches a review whose id is null), updates its like flag and count, rebinds that row and
     * then empties mAdapter.list; no match changes nothing.
     */
    fun updateLike(reviewId: Int?, isLike: Boolean?, reviewLike: Int) {
        val index = mAdapter.data.indexOfFirst { it.itemType == 273 && it is ProductItemReviewEntity.ItemReviewInfo && it.reviewId == reviewId }
        if (index != -1) {
            (mAdapter.data[index] as? ProductItemReviewEntity.ItemReviewInfo).apply {
                this?.like = isLike
                this?.reviewLike = reviewLike
            }
            mAdapter.notifyItemChanged(index)
            mAdapter.list.clear()
        }
    }
}
