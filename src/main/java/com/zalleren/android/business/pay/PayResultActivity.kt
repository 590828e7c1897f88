/*
 * Shows the result of a payment and then a grid of recommended products below it. On creation it
 * reads the order id, payment serial number and tracking number from the launch extras and asks
 * PaymentViewModel for the payment status. The status observer retries while the payment is still
 * processing, then puts the payment-info row at the top of the adapter and starts the first
 * product page. Paging state in pageNo and totalPageSize is shared by the load-more listener, the
 * product observer and the failure handler. Cart count, favourites, quick add-to-cart, password
 * change and a store review prompt are handled around that main flow.
 */
package com.zalleren.android.business.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter
import com.zalleren.android.business.pay.adapter.PaymentResultCallback
import com.zalleren.android.business.pay.widget.PayResultItemDecoration
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.review.market.EReviewType
import com.zalleren.android.business.review.market.MarketReviewDialog
import com.zalleren.android.business.review.market.MarketReviewManager
import com.zalleren.android.entity.pay.PayResultType
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.activity.PasswordChangeActivity
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PaymentStatusEnum

import kotlin.random.Random

class PayResultActivity : FavBaseActivityV2() {

    /**
     * Filled from the launch extras in onCreate and sent with every status query.
     */
    private var orderId: Long = 0
    /**
     * A value of 0 means none was passed in and is swapped for a random one in onCreate.
     */
    private var randomTrack: Int = 0

    private var paymentSerialNo: String = ""

    private val viewModel by viewModels<PaymentViewModel>()

    /**
     * Running count of products received so far, compared in loadMoreProduct with the total
     * reported by each product response.
     */
    private var totalPageSize: Int = 0

    /**
     * Page number for the next recommendation request; it starts at 1 and goes back to 1 when a
     * first-page load fails.
     */
    private var pageNo: Int = 1

    /**
     * Lazy, so the callbacks that point back to this activity are set up once, the first time
     * initEvent touches the adapter.
     */
    private val mAdapter: PaymentResultAdapter by lazy {
        PaymentResultAdapter().apply {
            loadMoreModule.loadMoreView = LitbCommonLoadMoreView(false)
            setPaymentResultCallback(object : PaymentResultCallback {
                override fun changePassword(pwd: String) {
                    // Request code 10010 must match the check in onActivityResult, or the success
                    // toast is never shown.
                    startActivityForResult(
                        Intent(this@PayResultActivity, PasswordChangeActivity::class.java),
                        10010
                    )
                }
            })
            setOnAddFastCartClick {
                // Opens the quick add-to-cart sheet for the product id given by the adapter, and
                // routes a successful add to onAddCartSuccess.
                QuickAddCartWrapper(this@PayResultActivity)
                    .openQuickAddCartFragment(
                        ProductDetailGetParams(
                            it,
                            "",
                            null,
                            SkuBottomFrom.QuickCart,
                            null,
                        ),
                        callback = { entity: ProductAddCartEntity -> onAddCartSuccess(entity) }
                    )
            }
        }
    }

    private val detailViewModel by viewModels<ProductDetailViewModel>()

    private val payPalViewModel by viewModels<PayPalViewModel>()

    private val cartViewModel by viewModels<CartViewModel>()

    /**
     * Starts at 1 and is raised before each status query, so the first query already sees 2; see
     * onQueryPayStatus for how this caps the retries.
     */
    private var loopCount: Int = 1

    private val googlePlayReviewDialog: MarketReviewDialog by lazy {
        MarketReviewDialog(this).apply {
            type = EReviewType.AFTER_PAYMENT
        }
    }

    companion object {
        const val PAYMENT_SERIAL_NO = "payment_serial_no"
        const val ORDER_ID = "order_id"
        const val RANDOM_TRACK = "random_track"

        /**
         * Callers may leave randomTrack at 0; onCreate then picks a random tracking number.
         */
        fun openActivity(
            context: Context,
            orderId: Long,
            paymentSerialNo: String = "",
            randomTrack: Int = 0,
        ) {
            context.startActivity(
                Intent(context, PayResultActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            PAYMENT_SERIAL_NO to paymentSerialNo,
                            ORDER_ID to orderId,
                            RANDOM_TRACK to randomTrack
                        )
                    )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        // If the intent has no extras, the fields keep their defaults and randomTrack stays 0,
        // because the random fallback sits inside this block.
        intent?.extras?.let {
            randomTrack = it.getInt(RANDOM_TRACK, 0)
            orderId = it.getLong(ORDER_ID, 0)
            paymentSerialNo = it.getString(PAYMENT_SERIAL_NO, "")
            if (randomTrack == 0) {
                // The upper bound is exclusive, so the value is between 1000 and 9998.
                randomTrack = Random.nextInt(1000, 9999)
            }
        }
        // Observers are registered before the first status query is posted, so the first result is
        // not missed.
        initViewModel()
        initEvent()
        detailViewModel.productFavoriteResource.observe(this) {
        }
        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.Payment)
        findViewById<ConstraintLayout>(R.id.iv_to_cart).apply {
            visibility = View.VISIBLE
            ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("paysuccess"), ECtrLogAction.SHOW)
            setOnClickListener(this@PayResultActivity::onCartIconClick)
        }
        findViewById<AppCompatImageView>(R.id.leftbutton).visibility = View.GONE
        // Raises the cover image above its siblings; AddCartUtil later gets this same view when an
        // item is added.
        findViewById<ShapeableImageView>(R.id.ivProductCovers).bringToFront()
        SkuImageLiveData.getInstance().observe(this) {
            findViewById<ShapeableImageView>(R.id.ivProductCovers)
                .loadImage(this@PayResultActivity, it as String)
        }
    }

    private fun onCartIconClick(view: View) {
        startActivity(Intent(this, CartActivityV2::class.java))
        ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("paysuccess"), ECtrLogAction.CLICK)
    }

    private fun initViewModel() {
        // Posting to queryPayStatusEvent (fetchQueryOrderStatus) and homeRecommendProductsEvent
        // (fetchProducts) drives these two resources.
        viewModel.queryPayStatusResource.observe(this, this::onQueryPayStatus)
        viewModel.homeRecommendProductsResource.observe(
            this,
            this::onRecommendProducts
        )
        fetchQueryOrderStatus()
    }

    private fun fetchProducts() {
        viewModel.homeRecommendProductsEvent.value = pageNo
    }

    private fun fetchQueryOrderStatus() {
        loopCount += 1
        // The serial number and order id are sent as one pair; each new value triggers another
        // query.
        viewModel.queryPayStatusEvent.value = paymentSerialNo to orderId
    }

    private fun initEvent() {
        mAdapter.loadMoreModule.run {
            setOnLoadMoreListener(this@PayResultActivity::onLoadMoreRequested)
            isAutoLoadMore = true
            // Load-more fires on its own as the list scrolls, but not while the first page does
            // not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
        findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            addItemDecoration(PayResultItemDecoration())
            adapter = mAdapter
            layoutManager =
                GridLayoutManager(this@PayResultActivity, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Product cards take one of the two columns; the payment-info row, the
                            // header and anything else fill the whole row.
                            return if (mAdapter.data.getOrNull(position) is PayResultProductModel) 1 else 2
                        }
                    }
                }
        }
    }

    private fun onQueryPayStatus(resource: Resource<QueryPayStatusResp>) {
        when (resource.status) {
            Status.LOADING -> showLoadingDialog()
            Status.SUCCESS -> {
                hideLoadingDialog()
                resource.data?.let { queryPayStatusResp ->
                    val mapper = queryPayStatusResp.mapper()
                    // Query again while the payment is still processing, a limited number of times
                    if (mapper.paymentStatus == PaymentStatusEnum.PROCESSING && loopCount <= 3) {
                        // Because loopCount is 2 after the first query, retries happen at 2 and 3
                        // and stop at 4: at most three queries, after which a still-processing
                        // result is shown as it is.
                        fetchQueryOrderStatus()
                    } else {
                        loadPayStatusInfo(queryPayStatusResp, mapper)
                    }
                }
            }
            Status.ERROR -> {
                // The toast and failure tracking happen only when the error has a message.
                // Products are still fetched, so the page is not left empty.
                resource.throwable?.message?.let {
                    toast(it)
                    PaymentTrackHelper.trackPayComplete(
                        screenName(),
                        resource.data?.payChannel?.name ?: "",
                        isFail = true,
                        failDesc = it,
                    )
                }
                hideLoadingDialog()
                fetchProducts()
            }
            else -> {}
        }
    }

    private fun loadPayStatusInfo(
        queryPayStatusResp: QueryPayStatusResp,
        mapper: PayResultInfoModel
    ) {
        val orderInfo = queryPayStatusResp.orderInfo
        PaymentTrackHelper.trackPaymentResultLoad(
            screenName(),
            orderInfo.orderId,
            queryPayStatusResp.payNameCode,
            queryPayStatusResp.paymentSerialNo,
            randomTrack
        )
        // The first result replaces the whole list with the payment-info row and starts product
        // paging; later results only refresh that row, so products already loaded are kept.
        val paymentInfo = mAdapter.data.firstOrNull {
            it.itemType == PayResultType.PAYMENT_INFO.ordinal
        }
        if (paymentInfo == null) {
            mAdapter.setNewInstance(mutableListOf(mapper))
            fetchProducts()
        } else {
            mAdapter.notifyPayInfo(mapper)
        }
        // PROCESSING is tracked as a success here as well, which covers a payment still processing
        // after the last retry.
        if (mapper.paymentStatus == PaymentStatusEnum.SUCCESSED || mapper.paymentStatus == PaymentStatusEnum.PROCESSING) {
            PaymentTrackHelper.statisticsOrderSuccess(orderInfo.orderId.toString())
            if (mapper.payNameCode == PayNameEnum.PAYPAL_EXPRESS) {
                mAdapter.notifyPaypalInfo()
            }
            PaymentTrackHelper.trackPaymentResultLoad(screenName())
            PaymentTrackHelper.trackPayComplete(screenName(), mapper.payChannel, false)
            // The review prompt is offered only on this success path, never after a failure.
            initGooglePlayReview()
        } else if (mapper.paymentStatus == PaymentStatusEnum.FAILED) {
            PaymentTrackHelper.trackPayComplete(
                screenName(),
                mapper.payChannel,
                true,
                failDesc = getString(R.string.sorry_payment_fail)
            )
        }
        // Set for every status that reaches this method, whatever its outcome.
        OrderListActivityV2.orderListRefresh = true
    }

    private fun onRecommendProducts(resource: Resource<Pair<Int, List<PayResultProductModel>?>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A successful response with no data is handled the same way as an error.
                resource.data?.let {
                    loadMoreProduct(it)
                } ?: onProductFailure()
            }
            Status.ERROR -> onProductFailure()
            else -> {}
        }
    }

    internal fun onAddCartSuccess(it: ProductAddCartEntity) {
        AddCartUtil.onAddCartSuccess(
            it,
            findViewById(R.id.ivProductCovers),
            findViewById(R.id.tvCartCount),
        )
    }

    /**
     * Needs Google Play to be installed. The B variant shows the app's own dialog, and only when
     * MarketReviewManager allows it; otherwise the review is requested through AppUtil.
     */
    private fun initGooglePlayReview() {
        if (AppUtil.checkGooglePlayInstall()) {
            if (FeatureABValueManager.isGooglePlayReviewB()) {
                if (MarketReviewManager.checkPopShow()) {
                    googlePlayReviewDialog.show()
                }
            } else {
                AppUtil.requestGoogleReview(this) {}
            }
        }
    }

    private fun onProductFailure() {
        // Failing on the first page resets paging, so a retry asks again for page 1 with an empty
        // count.
        if (pageNo <= 1) {
            initProductPage()
        }
        mAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            // Load-more stays enabled and is marked failed, so the user can trigger another try.
            loadMoreFail()
        }
    }

    private fun loadMoreProduct(it: Pair<Int, List<PayResultProductModel>?>) {
        val modelList = it.second
        if (!modelList.isNullOrEmpty()) {
            val alsoModel = PayResultAlsoLikeModel()
            // The "also like" header goes in only with page 1 and only if the adapter has no equal
            // model yet, so it appears once above the products.
            if (pageNo == 1 && !mAdapter.data.contains(alsoModel)) {
                val list = mutableListOf<PayResultMultiModel>(alsoModel).apply {
                    addAll(modelList)
                }
                mAdapter.addData(list)
            } else {
                mAdapter.addData(modelList)
            }
        }
        // The count checked here does not yet include this page. Example with a total of 40 and
        // pages of 20: after the first page pageNo is 2 and the count 20; after the second it is 3
        // and 40; the next response meets 40 >= 40 and ends loading.
        if (totalPageSize >= it.first) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += modelList?.size ?: 0
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun onLoadMoreRequested() {
        fetchProducts()
    }

    fun changeFav(pid: String, isFav: Boolean) {
        // Every product row with a matching id is updated and redrawn on its own, so the rest of
        // the grid is not rebound.
        mAdapter.data.forEachIndexed { index, payResultMultiModel ->
            if (payResultMultiModel is PayResultProductModel) {
                // The id is compared as a string, so a product model with no product compares as
                // "null".
                if (pid == payResultMultiModel.product?.productId.toString()) {
                    payResultMultiModel.product?.isFavorite = isFav
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            // Runs only after a password change that returned RESULT_OK for request 10010.
            LogUtils.d("密码修改成功")
            ToastUtil.showToast(
                resources.getString(
                    R.string.a_new_password_has_been_set_successfully
                )
            )
        }
    }

    /**
     * Favourite changes from the base class only touch the local list here, through changeFav.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    private fun initProductPage() {
        this.pageNo = 1
        totalPageSize = 0
    }

    override fun screenName(): String = "payresult"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge picks up items added on other screens such as the
        // cart.
        loadCartCount()
    }

    private fun loadCartCount() {
        // The block waits until the activity is resumed and suspends while cartStoreInfo runs.
        lifecycleScope.launchWhenResumed {
            val data =
                cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            findViewById<ConstraintLayout>(R.id.iv_to_cart)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvCartCount).refreshCartNum(
                data.entity?.cartItems?.sumOf {
                    it?.itemQty ?: 0
                } ?: 0
            )
        }
    }
}
