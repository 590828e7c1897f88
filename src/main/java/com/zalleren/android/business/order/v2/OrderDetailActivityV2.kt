/*
 * Shows one order as a single recycler list of rows, with a bottom bar that is either a pay bar
 * with a countdown or a customer-service bar. loadData takes an OrderDetail handed over through
 * OrderDetailMediator, or fetches one through OrderPresenter. applyData then empties the adapter
 * and appends the rows in a fixed order, and updateBottomInfo starts recommendation paging when
 * the order has no pay action. Row actions (address edit, cancel, confirm receipt, review, refund,
 * buy again, favourites) come back through adapter callbacks; most of them set backRefresh, which
 * clickBackClose passes to the order list. Scroll state slides two floating views out and back in.
 * Their shown state lives in isShowFloatImage and isShowLotteryView, and their delayed steps run
 * on one Handler that onDestroy clears.
 */
package com.zalleren.android.business.order.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.postDelayed
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.OrderViewModel
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.BottomInfo
import com.zalleren.android.business.order.bean.DeliveryInfo
import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.bean.LogisticsEntrance
import com.zalleren.android.business.order.bean.OrderActionCode
import com.zalleren.android.business.order.bean.OrderActionRedirectType
import com.zalleren.android.business.order.bean.OrderDetailModel
import com.zalleren.android.business.order.bean.OrderDetailOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.ReturnEntrance
import com.zalleren.android.business.order.bean.ShoppingCartAddBatchForm
import com.zalleren.android.business.order.bean.SummaryInfo
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.bean.countDownTime
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.common.OrderAddressModifyEnum
import com.zalleren.android.business.order.v2.adapter.OrderDetailAdapter
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeViewModel
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoFillActivity
import com.zalleren.android.business.order.v2.view.OrderDetailRecycleView
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.databinding.ActivityOrderDetail2Binding
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.protoapi.address.OrderAddressModifyPreview
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.OrderDetail
import com.velsatia.protoapi.order.OrderItem
import java.io.Serializable
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * 订单详情页
 */
class OrderDetailActivityV2 : FavBaseActivityV2() {

    /**
     * Set first thing in onCreate; any access before that throws because the property is lateinit.
     */
    internal lateinit var binding: ActivityOrderDetail2Binding
    /**
     * Created in onCreate. The update methods append rows to it, and applyData empties it at the
     * start of every load so reloads do not duplicate rows.
     */
    lateinit var adapter: OrderDetailAdapter
    /**
     * Set to true after anything that changes the order (payment opened, cancel, receipt
     * confirmed, countdown end) and copied into OrderListActivityV2.orderListRefresh in
     * clickBackClose.
     */
    var backRefresh = false
    /**
     * The presenter also keeps orderDetailInfo from the last applyData, which
     * doEditOrderAddressAction reads to choose the report type.
     */
    val presenter = OrderPresenter(this)
    /**
     * Zero-based recommendation page. A fresh load resets it, and it advances only after a
     * non-empty page arrives.
     */
    private var pageNum = 0
    /**
     * True when the last page was full (at least ORDER_RECOMMEND_OFFSET_COUNT items), and only
     * then does loadMore ask for another page.
     */
    private var hasMoreRecommend = false
    /**
     * Blocks overlapping page requests from repeated loadMore callbacks; cleared on both success
     * and error.
     */
    private var isRecommendLoading = false
    /**
     * Product ids of the current order, sent with every recommendation request; set in
     * updateBottomInfo.
     */
    var mPids = ""
    /**
     * A serialized OrderDetailParams under "params" wins. Otherwise a non-zero "ORDER_ID" long
     * builds one with the default location 3. With neither extra it is null, and requests fall
     * back to order id 0.
     */
    val params: OrderDetailParams? by lazy {
        val params = intent?.getSerializableExtra("params") as? OrderDetailParams
        val orderId = intent.getLongExtra("ORDER_ID", 0L)
        if (params == null && orderId != 0L) {
            OrderDetailParams(orderId)
        } else {
            params
        }
    }
    /**
     * Runs the one-second re-show after scrolling and the GONE step after the feedback view's hide
     * animation; onDestroy removes all of its pending posts.
     */
    private val showFloatImageHandler by lazy { Handler() }
    /**
     * Whether the feedback view sits at its laid-out place. showFloatImage and hideFloatImage
     * check it, so an animation already in that state is not replayed.
     */
    private var isShowFloatImage = true
    /**
     * The same shown/hidden flag for the lottery button.
     */
    private var isShowLotteryView = true

    // 滚动时收起悬浮按钮，停止滚动一秒后再展开
    private var isScrolling = false
        set(value) {
            field = value
            // The scroll listener sets true on dragging and false on idle. Each true slides both
            // views out, and each false posts a re-show one second later.
            if (value) {
                hideFloatImage(binding.backUpRv?.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback))
                hideFloatImage(binding.backUpRv?.findViewById<View>(R.id.btn_lottery))
            } else {
                // Earlier posted re-shows are not removed. showFloatImage returns early once a
                // view is already shown, so the extra runs do nothing.
                showFloatImageHandler.postDelayed({
                    if (!isShowFloatImage) {
                        showFloatImage(binding.backUpRv?.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback))
                    }
                    if (!isShowLotteryView) {
                        showFloatImage(binding.backUpRv?.findViewById<View>(R.id.btn_lottery))
                    }
                }, 1000L)
            }
        }
    /**
     * Used only by loadCartCount to read the cart total for the title badge.
     */
    private val cartViewModel: CartViewModel by viewModels()
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires.
     * When the review screen returns RESULT_OK, the order reloads so the package's review state
     * updates.
     */
    private val writeReviewActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    companion object {
        /**
         * Milliseconds for both the slide and the fade of the floating views. applyData also uses
         * it as the wait before setting the feedback view to GONE.
         */
        const val QUESTIONNAIRE_ANIMATION_DURATION = 600L
        /**
         * The code openActivity uses when started from an Activity, so the caller receives the
         * RESULT_OK set in clickBackClose.
         */
        const val ORDER_DETAIL_REQUEST_CODE = 256

        /** The customer service bar under an order with nothing to pay. */
        @JvmStatic
        fun forwardCustomerServiceClick(activity: OrderDetailActivityV2, data: BottomInfo, v: View?) {
            // The click is reported first. customerServiceCallback then shows the loading dialog
            // while the service info is fetched.
            ReportUtils.sendReportEvent(
                ReportUtils.createServiceEvent("customer_service_buttom", "customer_service"),
                ECtrLogAction.CLICK
            )
            activity.customerServiceCallback(data.orderStatusId, data.orderId)
        }

        /**
         * An Activity context starts the screen for result; any other context starts it plainly,
         * and a null context starts nothing.
         */
        fun openActivity(context: Context?, params: OrderDetailParams) {
            val intent = Intent(context, OrderDetailActivityV2::class.java)
            intent.putExtra("params", params)
            if (context is Activity)
                context.startActivityForResult(intent, ORDER_DETAIL_REQUEST_CODE)
            else
                context?.startActivity(intent)
        }
    }

    /**
     * Serializable so the whole object travels as one Intent extra. orderLocationValue goes
     * unchanged to loadOrderDetail.
     */
    open class OrderDetailParams(val orderId: Long, var orderLocationValue: Int = 3) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetail2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // These callbacks serve rows present from the first load. Cancel, confirm-receipt and
        // refund callbacks are set later, when the rows that use them are added.
        adapter = OrderDetailAdapter()
        adapter.apply {
            onEditAddressClick = {
                doEditOrderAddressAction()
            }
            onFavoriteClick = { productId, isFav, position ->
                favClick(productId, isFav, position, 1)
            }
            onFavoriteClick2 = { productId, isFav, position ->
                favClick(productId, isFav, position, 2)
            }
            // Opens the quick-add sheet for a recommended product; a successful add flies the
            // product image to the cart icon through onAddCartSuccess.
            onAddCartClick = { pid, pos ->
                QuickAddCartWrapper(this@OrderDetailActivityV2).openQuickAddCartFragment(
                    productDetailGetParams = ProductDetailGetParams(pid, from = SkuBottomFrom.QuickCart),
                    onAddCartSuccess = { entity: ProductAddCartEntity, bottomFrom: SkuBottomFrom ->
                        onAddCartSuccess(entity)
                    }
                )
            }
            buyAgainClick = {
                addCartAgain(it)
            }
        }
        // Change animations are turned off so the notifyItemChanged calls in changeFav redraw a
        // row in place instead of cross-fading it.
        binding.backUpRv.setAdapter(adapter)
        (binding.backUpRv.findViewById<RecyclerView>(com.miniinthebox.android.R.id.recyclerview)?.itemAnimator as DefaultItemAnimator?)
            ?.supportsChangeAnimations = false
        binding.backUpRv.setStickHeight(0)
        binding.backUpRv.visibleReport()
        binding.backUpRv.setBackVisibleHeight(AppUtil.getScreenHeight() * 3)
        // A next page is requested only when no request is in flight and the previous page was
        // full.
        binding.backUpRv.loadMoreListener = object : OrderDetailRecycleView.OnLoadMoreListener {
            override fun loadMore() {
                if (!isRecommendLoading && hasMoreRecommend) {
                    loadRecommendations(true)
                }
            }
        }
        // Only idle and dragging change isScrolling. A fling's settling state leaves the views
        // hidden until the list goes idle.
        binding.backUpRv.onScrollListener = object : OrderDetailRecycleView.OnScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScrolling = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        }
        // The lottery observer is registered before any data loads; the fetch itself is triggered
        // from hidePayBottom.
        initLotteryData()

        // With this feature flag on, onResume loads the order on every resume, including the first
        // one after onCreate, so skipping it here avoids a double first load.
        if (!FeatureABValueManager.isShowRoePopup()) {
            loadData()
        }

        // Only the loading dialog is driven here; the favourite state of rows is updated through
        // fetchAddFav and fetchRemoveFav.
        favoriteViewModel.productFavoriteResource.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                }
                Status.LOADING -> {
                    showLoadingDialog()
                }
                else -> {}
            }
        })

        binding.title.tvPageTitle.setText(R.string.Order_Details)
        binding.title.ivToCart.visibility = View.VISIBLE
        ReportUtils.sendReportEvent(
            ReportUtils.createIconCartEvent("order_detail"),
            ECtrLogAction.SHOW
        )
        binding.title.ivToCart.setOnClickListener {
            startActivity(Intent(this, CartActivityV2::class.java))
            ReportUtils.sendReportEvent(
                ReportUtils.createIconCartEvent("order_detail"),
                ECtrLogAction.CLICK
            )
        }

        binding.title.leftbutton.setOnClickListener {
            finish()
        }

        // Draws the cover view above its siblings so the add-cart image passes over the list.
        binding.ivProductCovers.bringToFront()

        // Each value posted to SkuImageLiveData is loaded into ivProductCovers, the view handed to
        // AddCartUtil for the add-cart animation.
        SkuImageLiveData.getInstance().observe(this) {
            binding.ivProductCovers.loadImage(this, it)
        }

    }

    /**
     * A null config is ignored. The lottery button is looked up inside the list container and may
     * be null when passed on.
     */
    private fun initLotteryData() {
        lotteryViewModel.lotteryConfigResource.observe(
            this,
            Observer {
                if (it == null) {
                    return@Observer
                }
                LotteryHelper.initLotteryView(
                    it,
                    binding.backUpRv?.findViewById<ImageView>(R.id.btn_lottery),
                    LotteryEnum.ORDER_DETAIL_TYPE
                )
            }
        )
    }

    /**
     * Slides a view back to its laid-out place while fading from 0.5 to 1. It returns early when
     * the view is already shown or GONE. For LTR with screen 1080, view width 120, right 1060 and
     * fraction 0.5, the start offset is 1080 + 60 - 1060 = 80. That is the hidden position, with
     * half the view past the right edge.
     */
    private fun showFloatImage(floatImage: View?) {
        if (floatImage == null) return
        if (floatImage.id == com.miniinthebox.android.R.id.ivFeedback && (isShowFloatImage || floatImage.visibility == View.GONE)) {
            return
        }
        if (floatImage.id == R.id.btn_lottery && (isShowLotteryView || floatImage.visibility == View.GONE)) {
            return
        }
        // The part of the view's width pushed past the screen edge when hidden: half for feedback,
        // two thirds for the lottery button.
        var partXAnimatePercent = 0.5f
        if (floatImage.id == R.id.btn_lottery) {
            partXAnimatePercent = 0.67f
        }
        // RTL hides toward the left edge. With left 20 and width 120 at 0.5, the offset is -(20 +
        // 60) = -80, which puts half the view past x = 0.
        val direction = floatImage.layoutDirection
        val translateToX: Int =
            if (direction == View.LAYOUT_DIRECTION_LTR) { // 布局从左到右
                (getScreenWidth() + (floatImage.measuredWidth * partXAnimatePercent).toInt()) - floatImage.right
            } else { // 布局从右到左
                -(floatImage.left + (floatImage.measuredWidth * partXAnimatePercent).toInt())
            }
        // The flag changes before the animation starts, so a call made while it runs already sees
        // the new state.
        if (floatImage.id == com.miniinthebox.android.R.id.ivFeedback) {
            isShowFloatImage = true
        }
        if (floatImage.id == R.id.btn_lottery) {
            isShowLotteryView = true
        }
        val translateToZeroXAnimation = TranslateAnimation(
            translateToX.toFloat(),
            0F,
            0F,
            0F
        )
        translateToZeroXAnimation.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val alpha = AlphaAnimation(0.5f, 1f)
        alpha.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val animationSet = AnimationSet(true)
        // fillAfter keeps the final transform. Only the drawn position moves, never the layout
        // position, which is why both directions compute offsets from the laid-out bounds.
        animationSet.fillAfter = true
        animationSet.addAnimation(translateToZeroXAnimation)
        animationSet.addAnimation(alpha)
        floatImage.startAnimation(animationSet)
    }

    /**
     * Mirrors showFloatImage: it returns when the view is already hidden or GONE, then slides from
     * 0 to the same edge offset while fading from 1 to 0.5.
     */
    private fun hideFloatImage(floatImage: View?) {
        if (floatImage == null) return
        if (floatImage.id == com.miniinthebox.android.R.id.ivFeedback && (!isShowFloatImage || floatImage.visibility == View.GONE)) {
            return
        }
        if (floatImage.id == R.id.btn_lottery && (!isShowLotteryView || floatImage.visibility == View.GONE)) {
            return
        }
        // The flags are cleared before animating, for the same reason as in showFloatImage.
        var partXAnimatePercent = 0.5f
        if (floatImage.id == com.miniinthebox.android.R.id.ivFeedback) {
            isShowFloatImage = false
        }
        if (floatImage.id == R.id.btn_lottery) {
            partXAnimatePercent = 0.67f
            isShowLotteryView = false
        }
        val direction = floatImage.layoutDirection
        val translateToX: Int =
            if (direction == View.LAYOUT_DIRECTION_LTR) { // 布局从左到右
                (getScreenWidth() + (floatImage.measuredWidth * partXAnimatePercent).toInt()) - floatImage.right
            } else { // 布局从右到左
                -(floatImage.left + (floatImage.measuredWidth * partXAnimatePercent).toInt())
            }
        val translateToZeroXAnimation = TranslateAnimation(
            0F,
            translateToX.toFloat(),
            0F,
            0F
        )
        translateToZeroXAnimation.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val alpha = AlphaAnimation(1f, 0.5f)
        alpha.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateToZeroXAnimation)
        animationSet.addAnimation(alpha)
        floatImage.startAnimation(animationSet)
    }

    /**
     * Rebuilds every row from one OrderDetail. The order is: push bar if allowed, order info,
     * delivery, packages and summary; the return entrance is later inserted after order info. The
     * bottom bar is set last, and it may append recommendation rows after the summary.
     */
    private fun applyData(data: OrderDetail) {
        adapter.setNewInstance(mutableListOf())
        val orderInfo = OrderInfo.mapper(data)
        presenter.orderDetailInfo = orderInfo

        // Statuses "1", "26" and "27", which doEditOrderAddressAction reports as unpaid, hide the
        // feedback view at once. Any other status asks for a questionnaire: a non-empty one slides
        // the view in, and an empty one slides it out.
        if (orderInfo.orderStatus != "27" && orderInfo.orderStatus != "26" && orderInfo.orderStatus != "1") {
            presenter.getQuestionnaire { questionnaire ->
                if (questionnaire.isNotEmpty()) {
                    binding.backUpRv.let {
                        val ivFeedback = it.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback)
                        showFloatImage(ivFeedback)
                    }
                } else {
                    binding.backUpRv.let {
                        val ivFeedback = it.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback)
                        hideFloatImage(ivFeedback)
                        // GONE waits for the hide animation so the slide-out stays visible. Once
                        // GONE, later show and hide calls return early.
                        showFloatImageHandler.postDelayed(
                            QUESTIONNAIRE_ANIMATION_DURATION
                        ) {
                            ivFeedback?.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            binding.backUpRv.let {
                val ivFeedback = it?.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback)
                ivFeedback?.visibility = View.GONE
            }
        }
        // 添加推送提醒bar,已打开不展示
        val canShow = OpenPushRecordUtil.checkCanShowPushRemind("order", this)
        // The show event is tracked every time the bar is added, which means on every load while
        // the reminder can be shown.
        if (canShow) {
            TrackerEvent(
                OrderDetailActivityV2::class.java.canonicalName, screenName(),
                "pushenablebar"
            ).also {
                it.addProperties(mapOf("type" to "show"))
            }.trackActionEvent()
            adapter.addData(OrderDetailOpenPushRemindEntity())
        }

        // Order info must be in the list before requestROEInfo answers, because
        // updateReturnEntrance inserts right after that row and skips the insert when it is
        // missing.
        updateOrderInfo(orderInfo)
        updateDeliveryInfo(DeliveryInfo.mapper(data))
        requestROEInfo()
        // Counts packages whose status passes showPackageNum. Each status string is matched
        // case-insensitively to the last OrderStatusEnum with that status, or UNKNOWN if none
        // matches. For example, three packages with two passing give 2, and a null package list
        // gives 0. Every ProductInfo receives the same count.
        val showTrackLogisticsDot =
            data.packageListList?.count { orderPackage ->
                showPackageNum(
                    OrderStatusEnum.values().lastOrNull { status ->
                        status.status.equals(orderPackage.packageStatus, true)
                    } ?: OrderStatusEnum.UNKNOWN
                )
            } ?: 0
        // Each package becomes one ProductInfo, with flags marking the first and last package of
        // the list.
        val productList = data.packageListList?.mapIndexed { index, orderPackage ->
            ProductInfo.mapper(
                index,
                showTrackLogisticsDot,
                orderPackage,
                data.orderId,
                data.packageListList.indexOf(orderPackage) == 0,
                data.packageListList.indexOf(orderPackage) == data.packageListList.size - 1,
                data.newOrderTrack,
                data.orderStatus
            )
        }?.toMutableList()
        updateProductInfo(productList ?: mutableListOf())
        updateSummaryInfo(SummaryInfo.mapper(data))
        updateBottomInfo(BottomInfo.mapper(data))
    }

    /**
     * The old countdown is stopped first so its end callback cannot start another load while this
     * one runs. When the fetch fails or result is false, a generic error shows and the current
     * rows stay as they are.
     */
    fun loadData() {
        binding.bottom.countDownView?.stop()
        showLoadingDialog()
        // A handed-over OrderDetail is used once and then cleared, so the next reload goes to the
        // network.
        val data = OrderDetailMediator.getOrder()
        if (data != null) {
            hideLoadingDialog()
            applyData(data)
            OrderDetailMediator.clearData()
        } else {
            presenter.loadOrderDetail(
                params?.orderId ?: 0L,
                params?.orderLocationValue ?: 3,
                success = {
                    hideLoadingDialog()
                    if (it.result.result) {
                        applyData(it.data)
                    } else {
                        ToastUtil.showToast(R.string.errormsg)
                    }
                },
                fail = {
                    hideLoadingDialog()
                    ToastUtil.showToast(R.string.errormsg)
                })
        }
    }

    /**
     * Called from applyData after the order info row is added; the response arrives later and
     * inserts the return entrance row.
     */
    private fun requestROEInfo(){
        if (FeatureABValueManager.isShowRoePopup()) {
            presenter.getReturnLogisticsEntrance(params?.orderId ?: 0L) {
                // Only entrance statuses 1, 2 and 3 add the return entrance row. A null response or
                // any other status leaves the list unchanged.
                if (it != null && (it.status == 2 || it.status == 1 || it.status == 3)) {
                    updateReturnEntrance(it)
                }
            }
        }
    }

    /**
     * Requests one recommendation page for mPids. Items are shown in pairs, one row per two
     * products, with a title row before the first page.
     */
    fun loadRecommendations(isLoadMore: Boolean) {
        // A fresh load restarts at page 0; load-more keeps the page already advanced.
        if (!isLoadMore) {
            pageNum = 0
        }
        isRecommendLoading = true
        presenter.loadRecommendation(mPids, pageNum, success = {
            isRecommendLoading = false
            if (it.isNullOrEmpty()) {
                // An empty or null page leaves pageNum and hasMoreRecommend as they were.
                return@loadRecommendation
            }
            pageNum += 1
            hasMoreRecommend = it.size >= OrderPresenter.ORDER_RECOMMEND_OFFSET_COUNT
            if (!isLoadMore) {
                // The title is added before the first page's product rows. Load-more calls skip it,
                // so it is added only once per data load.
                adapter.addData(OrderBoutiqueTitle())
            }
            it.forEachIndexed { index, item ->
                if ((index + 1) % 2 == 0) {
                    // Each odd index closes a pair with the item before it. With 5 items the rows
                    // are (0,1) and (2,3), and item 4 gets no row.
                    adapter.addData(RecommendProduct(DoubleProductInfo().apply { item1 = it[index - 1]; item2 = item }, params?.orderId ?: 0L))
                }
            }
        }, loadFinish = {}, error = {
            isRecommendLoading = false
        })
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "com.zalleren.android.base.impl.FavBaseActivityV2")
    )
    /**
     * Request code 130 is the one doEditOrderAddressAction passes to AddressActivity.openActivity.
     * A missing "status" extra reads as -1 and is ignored. Every other request code goes to the
     * base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 130) {
            data?.getIntExtra("status", -1)?.let {
                if (it >= 0) {
                    handleModifyAddressResult(it)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Statuses 1 and 4 show the ticket prompt, 2 and 3 a success toast, and 5 the change-limit
     * prompt. Any other value, including 0, shows the generic error. Nothing here reloads the
     * order.
     */
    private fun handleModifyAddressResult(status: Int?) {
        when (status) {
            1 -> {
                showErrorDialog(getString(R.string.address_modify_ticket_prompt))
            }
            2, 3 -> {
                this.toast(R.string.Address_changed_successfully)
            }
            4 -> {
                showErrorDialog(getString(R.string.address_modify_ticket_prompt))
            }
            5 -> {
                showErrorDialog(getString(R.string.address_change_limited_prompt))
            }
            else -> {
                showErrorDialog(getString(R.string.errormsg))
            }
        }
    }

    /**
     * The message is rendered through formatAsHtml, so markup in server text shows as formatting;
     * the single OK button closes the dialog.
     */
    private fun showErrorDialog(msg: String) {
        EzDialog(this).apply {
            message(null, msg.formatAsHtml())
            positiveButton(R.string.OK, null, {
                dismiss()
            })
            show()
        }
    }

    /**
     * Reads the address-modify status from the delivery row. While it is the waiting-OMS status,
     * only a busy toast shows: no request and no report. Otherwise it fetches a preview for a
     * positive order id. modifyEnable opens AddressActivity with request code 130, a refusal shows
     * the server's message, and a null response shows the generic error.
     */
    private fun doEditOrderAddressAction() {
        val addressModifyStatus =
            (adapter.data.find { it.type == DetailViewType.DELIVERY_INFO } as? DeliveryInfo)
                ?.orderDetail?.addressModifyInfo?.status
        if (addressModifyStatus == OrderAddressModifyEnum.MODIFY_WAITING_OMS.status) {
            this.toast(R.string.The_system_is_busy_please_do_not_repeat_the_operation_please_try_again_later)
        } else {
            // 地址修改接口
            val orderId =
                (adapter.data.find { it.type == DetailViewType.DELIVERY_INFO } as? DeliveryInfo)
                    ?.orderDetail?.orderId ?: 0L
            if (orderId > 0) {
                showLoadingDialog()
                presenter.fetchOrderModifyPreview(
                    orderId,
                    onResult = fun(data: OrderAddressModifyPreview?) {
                        hideLoadingDialog()
                        if (data != null) {
                            if (data.modifyEnable) {
                                AddressActivity.openActivity(
                                    this,
                                    data.viewAddress,
                                    130,
                                    orderId,
                                    AddressSource.ORDER_MODIFY_ADDRESS,
                                    data.viewAddress.country.id,
                                )
                            } else {
                                showErrorDialog(data.unavailableMsg)
                            }
                        } else {
                            showErrorDialog(getString(R.string.errormsg))
                        }
                    }
                )
            }
            // The click report is sent without waiting for the preview and even when no order id
            // was found. Statuses outside both groups send no report.
            val type = when (presenter.orderDetailInfo?.orderStatus) {
                "1", "27", "26" -> "unpaid"
                "8", "24", "9", "10", "3", "2" -> "processing"
                else -> ""
            }
            if (type.isNotEmpty()) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createOrderEditEvent(type),
                    ECtrLogAction.CLICK
                )
            }
        }
    }

    /**
     * apply returns the adapter itself, so the screen name and the cancel and customer-service
     * callbacks are in place before the summary row is appended.
     */
    fun updateSummaryInfo(info: SummaryInfo) {
        adapter.apply {
            screenName = screenName()
            cancelOrderCallback = { this@OrderDetailActivityV2.cancelOrderCallback(it) }
            customerService = { orderStatusId, orderId ->
                customerServiceCallback(orderStatusId, orderId)
            }
        }.addData(info)
    }

    /**
     * The callback is set before the package rows are appended, and they are appended in one
     * batch.
     */
    fun updateProductInfo(infoList: MutableList<ProductInfo>) {
        adapter.confirmPackageClick = { productInfo, order, confirm ->
            confirmPackageClick(productInfo, order, confirm)
        }
        adapter.addDataProducts(infoList)
    }

    fun updateDeliveryInfo(info: DeliveryInfo) {
        adapter.addData(info)
    }

    /**
     * The bar is reset first: pay bar hidden, countdown stopped, old action views removed. Then
     * the first TO_PAY or OfflinePayments action builds the pay bar and ends the scan. With no
     * such action, or an empty list, the customer-service bar shows. Actions before a match each
     * call hidePayBottom, and setToPayBottomView then hides that bar again.
     */
    private fun updateBottomInfo(info: BottomInfo) {
        binding.bottom.llTopay?.visibility = View.GONE
        binding.bottom.countDownView?.stop()
        binding.bottom.llActions.removeAllViews()
        var hasToPay = false

        if (!info.action.isNullOrEmpty()) {
            for (action in info.action) {
                if (action.actionCode == PackageStatusType.TO_PAY.type ||
                    action.actionCode == PackageStatusType.OfflinePayments.type
                ) {
                    setToPayBottomView(info, action)
                    hasToPay = true
                    mPids = info.productIds
                    break
                }
                hidePayBottom(info)
            }
        } else {
            hidePayBottom(info)
        }
        // Recommendations load only when there is no pay bar. mPids holds this order's product ids.
        mPids = info.productIds
        if (!hasToPay) {
            loadRecommendations(false)
        }
    }

    private fun updateOrderInfo(info: OrderInfo) {
        adapter.addData(info)
    }

    /**
     * Inserts straight into adapter.data and notifies that single position so other rows are not
     * rebound. If params is null the id text becomes "null", as toString on a null Long gives.
     */
    private fun updateReturnEntrance(response: LogisticsEntrance) {
        val orderInfoViewIndex = adapter.data.indexOfFirst { it.type == DetailViewType.ORDER_INFO }
        if (orderInfoViewIndex >= 0) {
            adapter.data.add(
                orderInfoViewIndex + 1,
                ReturnEntrance(response, params?.orderId.toString())
            )
            adapter.notifyItemInserted(orderInfoViewIndex + 1)
            adapter.onCheckRefundClick = {
                onCheckRefundClick(it)
            }
            adapter.onFillInfoClick = { orderId, requestId ->
                onFillInfoClick(orderId, requestId)
            }
        }
    }

    /**
     * Serves the refund progress request and also lends its viewModelScope to addCartAgain.
     */
    private val viewModel: ReturnOrExchangeViewModel by viewModels()
    /**
     * Fetches the order's return/exchange progress list with a loading indicator, then calls a
     * RefundClickHandler built for this order.
     */
    private fun onCheckRefundClick(orderId: String) {
        launchWithLoadingAndCollectCustom<TicketListResponseEntity>(
            flowBlock = {
                viewModel.getRoeProgressList(orderId)
            },
            observerBlock = {
                RefundClickHandler(this@OrderDetailActivityV2, orderId)(this)
            },
        )
    }

    private fun onFillInfoClick(orderId: String, requestId: Int?) {
        val intent = Intent(this, ReturnRelatedInfoFillActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("requestId", requestId)
        startActivity(intent)
    }

    /**
     * Shows the pay bar and hides the action and service bars. countDownTime returns the text and
     * the remaining time. When time is left, the countdown runs, and at its end the bar flips,
     * backRefresh is set and the order reloads to show its new status. Otherwise the divider line
     * shows instead.
     */
    private fun setToPayBottomView(data: BottomInfo, toPayActionData: ActionContent) {
        binding.bottom.llTopay.visibility = View.VISIBLE
        binding.bottom.llActions.visibility = View.GONE
        binding.bottom.tvTotal.text = data.grandTotal
        binding.bottom.tvTopay.text = toPayActionData.actionDesc
        binding.bottom.tvTopay.setOnClickListener {
            bottomClickType(toPayActionData, data)
        }
        val countTime = data.countDownTime(this)
        binding.bottom.llCountDown?.isVisible = countTime.second > 0
        binding.bottom.bottomLine?.isVisible = countTime.second <= 0
        if (countTime.second > 0) {
            binding.bottom.tvLeftTime.text = countTime.first
            binding.bottom.countDownView.start(countTime.second, {
                binding.bottom.llCountDown.visibility = View.GONE
                binding.bottom.bottomLine?.visibility = View.VISIBLE
                backRefresh = true
                loadData()
            })
        }
        binding.flBottom.visibility = View.GONE
    }

    /**
     * The action code is checked first, then the redirect type. The TO_PAY code and the PAYMENT
     * redirect both open PaymentActivity and set backRefresh. PAY_RESULT opens the result screen
     * with a random number from 1000 to 9998. An action matching none of these does nothing.
     */
    private fun bottomClickType(toPayActionData: ActionContent, data: BottomInfo) {
        if (toPayActionData.actionCode.equals(OrderActionCode.TO_PAY.code, true)) {
            backRefresh = true
            PaymentActivity.openPaymentActivity(this, data.orderId)
            OrderTrackHelper.orderDetail.clickToPay()
        } else if (toPayActionData.redirectType == OrderActionRedirectType.PAY_RESULT.redirectType) {
            PayResultActivity.openActivity(this, data.orderId, "", Random.nextInt(1000, 9999))
        } else if (toPayActionData.redirectType == OrderActionRedirectType.PAY_WEB.redirectType) {
            val payUrl = toPayActionData.link
            // multibanco支付方式直接打开内部WebView页面
            if (toPayActionData.payNameCode.equals(PayNameEnum.MULTIBANCO.name, true)) {
                val intent = Intent(this, PaymentWebActivity::class.java)
                intent.putExtra("url", payUrl)
                intent.putExtra("title", "")
                intent.putExtra("pay_order_id", data.orderId)
                intent.putExtra("payname_code", PayNameEnum.MULTIBANCO.name)
                intent.putExtra("extra_status_dark", true)
                intent.putExtra("extra_title_bg_color", R.color.white)
                startActivity(intent)
            } else {
                //其他支付跳转WebPage
                LitbRouter.openWebBrowser(payUrl)
            }
            OrderTrackHelper.orderDetail.clickOfflineInfo()
        } else if (toPayActionData.redirectType == OrderActionRedirectType.PAYMENT.redirectType) {
            backRefresh = true
            PaymentActivity.openPaymentActivity(this, data.orderId)
            OrderTrackHelper.orderDetail.clickToPay()
        }
    }

    /**
     * Shows the customer-service bar, whose click goes to OrderClickListener. The show event is
     * reported on every call.
     */
    private fun hidePayBottom(data: BottomInfo) {
        binding.bottom.llTopay.visibility = View.GONE
        binding.bottom.llActions.visibility = View.GONE
        // hidePayBottom runs on every load, but the lottery info is fetched only the first time
        // per activity instance.
        if (isFirstLoadLottery) {
            lotteryViewModel.fetchLotteryInfo("42142")
            isFirstLoadLottery = false
        }
        ReportUtils.sendReportEvent(
            ReportUtils.createServiceEvent("customer_service_buttom", "customer_service"),
            ECtrLogAction.SHOW
        )
        binding.flBottom.visibility = View.VISIBLE
        binding.flBottom.setOnClickListener(OrderClickListener(this, data, 3))
    }

    private var isFirstLoadLottery = true
    private val lotteryViewModel: LotteryViewModel by viewModels()
    private val favoriteViewModel: ProductDetailViewModel by viewModels()
    private val orderViewModel: OrderViewModel by viewModels()

    /**
     * On success the dialog is left open because loadData shows it again and closes it when the
     * reload finishes; on failure it is closed here.
     */
    private fun cancelOrderCallback(orderId: Long) {
        showLoadingDialog()
        OrderTrackHelper.orderDetail.clickCancelOrder()
        presenter.cancelOrder(orderId, success = {
            ToastUtil.showToast(getString(R.string.order_successfully_canceled))
            backRefresh = true
            loadData()
        }, fail = {
            hideLoadingDialog()
            ToastUtil.showToast(R.string.errormsg)
        })
    }

    /**
     * Fetches service info for the order and status, then hands it to the presenter to open
     * customer service. A failure only closes the dialog.
     */
    private fun customerServiceCallback(orderStatusId: Int, orderId: Long) {
        showLoadingDialog()
        OrderTrackHelper.orderDetail.clickCustomerService()
        presenter.getCustomerService(orderStatusId, orderId, success = {
            hideLoadingDialog()
            presenter.toCustomerService(it, orderId.toString(), orderStatusId)
        }, fail = {
            hideLoadingDialog()
        })
    }

    /**
     * With confirm true, the receipt dialog always opens. Otherwise a received package opens
     * either the review list or the write-review screen, and an unreceived one asks for receipt
     * before reviewing.
     */
    private fun confirmPackageClick(
        productInfo: ProductInfo,
        order: OrderItem,
        confirm: Boolean
    ) {
        if (confirm) {
            confirmDeliveryDialog(productInfo, order, confirm)
        } else {
            // 如果是已收货状态
            if (OrderStatusEnum.RECEIVED.equalsStatus(productInfo.packageStatus)) {
                // 已经评论过，跳转到评论列表
                if (order.reviewed) {
                    backRefresh = true
                    val intent = Intent(this, ReviewsPostsActivityV2::class.java)
                    intent.putExtra("type", "type_reviews")
                    startActivity(intent)
                } else {
                    writeReview(productInfo, order)
                }
            } else {
                confirmDeliveryDialog(productInfo, order, confirm)
            }
        }
    }

    private fun writeReview(productInfo: ProductInfo, order: OrderItem) {
        writeReviewActivityLauncher.launch(
            WritePackageReviewActivity.getIntent(
                this,
                WritePackageReviewActivity.WritePackageReviewParams(
                    productInfo.orderId.toString(),
                    productInfo.packageNo
                )
            )
        )
    }

    /**
     * confirm only picks the wording. Either way OK shows loading and calls confirmDelivery, which
     * opens the review screen on success.
     */
    private fun confirmDeliveryDialog(
        productInfo: ProductInfo,
        order: OrderItem,
        confirm: Boolean
    ) {
        val title = if (confirm) R.string.confirm_product_receipt
        else R.string.have_you_received_the_product

        val msg = if (confirm) R.string.do_you_confirm_receipt_of_the_product
        else R.string.the_product_can_be_reviewed_only_after_receipt_thereof_do_you_confirm_receipt_and_would_like_to_review_the_product

        EzDialog(this).apply {
            title(title)
            message(msg)
            positiveButton(R.string.OK, null, {
                showLoadingDialog()
                confirmDelivery(productInfo, order)
            })
            negativeButton(R.string.cancel)
            show()
        }
    }

    /**
     * Success opens the review screen through writeReviewActivityLauncher. The order reloads only
     * when that screen returns RESULT_OK.
     */
    private fun confirmDelivery(productInfo: ProductInfo, order: OrderItem) {
        presenter.confirmDelivery(productInfo.orderId, productInfo.packageNo, success = {
            hideLoadingDialog()
            ToastUtil.showToast(R.string.successful_product_receipt_confirmed)
            backRefresh = true
            writeReview(productInfo, order)
        }, fail = {
            hideLoadingDialog()
            ToastUtil.showToast(R.string.errormsg)
        })
    }

    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    /**
     * Walks every row, keeping index equal to the adapter position. In recommendation rows it
     * updates the first slot whose product id matches: flag set and count up or down by one, for
     * example 4 becoming 5 on add. A null count stays null. Each changed row is redrawn, and other
     * row types are skipped.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        var index = 0
        adapter.data.forEach {
            when (it) {
                is RecommendProduct -> {
                    if (it.products?.item1 != null && pid == it.products?.item1?.productId) {
                        it.products?.item1?.favourite = isFav
                        if (isFav) {
                            it.products?.item1?.favoriteTimes = it.products?.item1?.favoriteTimes?.plus(1)
                        } else {
                            it.products?.item1?.favoriteTimes = it.products?.item1?.favoriteTimes?.minus(1)
                        }
                        adapter.notifyItemChanged(index)
                    } else if (it.products?.item2 != null && pid == it.products?.item2?.productId) {
                        it.products?.item2?.favourite = isFav
                        if (isFav) {
                            it.products?.item2?.favoriteTimes = it.products?.item2?.favoriteTimes?.plus(1)
                        } else {
                            it.products?.item2?.favoriteTimes = it.products?.item2?.favoriteTimes?.minus(1)
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            index++
        }
    }

    /**
     * When AppUtil.jumpLogin returns false, posts the flag (null read as false) together with the
     * product id to productFavoriteEvent.
     */
    private fun favClick(productId: String, favorite: Boolean?, position: Int, viewPosition: Int) {
        if (!AppUtil.jumpLogin(this, "fromCategory")) {
            favoriteViewModel.productFavoriteEvent.value = Pair(favorite ?: false, productId)
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored "feedback_mark" flag, keyed by the device's unique id, hides the feedback
        // view; clearAnimation drops its kept transform before it is set GONE.
        if (FileUtil.loadBoolean(
                AppUtil.getUniqueId(this) + "feedback_mark",
                false
            )
        ) {
            binding.backUpRv.let {
                val ivFeedback = it.findViewById<View>(com.miniinthebox.android.R.id.ivFeedback)
                if (ivFeedback != null) {
                    ivFeedback.clearAnimation()
                    ivFeedback.visibility = View.GONE
                }
            }
        }
        binding.backUpRv.let {
            val lottieAnimationView = it.findViewById<View>(R.id.btn_lottery)
            // Clearing the animation drops any kept slide-out transform, so the visible lottery
            // button is drawn at its laid-out place again.
            if (lottieAnimationView != null && lottieAnimationView.visibility == View.VISIBLE) {
                lottieAnimationView.clearAnimation()
            }
        }

        // 在push提醒开关打开时隐藏，状态更改后取消掉
        val openPushRemindData: OrderDetailModel? = adapter.data.find {
            it.type == DetailViewType.OPEN_PUSH_REMIND
        }
        val canShow = OpenPushRecordUtil.checkCanShowPushRemind("order", this)
        // Once the reminder can no longer be shown, for example because push was turned on
        // meanwhile, the bar is removed and only its position is notified.
        if (!canShow && openPushRemindData != null) {
            val removedIndex = adapter.data.indexOf(openPushRemindData)
            adapter.data.remove(openPushRemindData)
            adapter.notifyItemRemoved(removedIndex)
        }

        // With this flag on, every resume reloads the order, and the return entrance is fetched
        // again as part of that reload.
        if (FeatureABValueManager.isShowRoePopup()){
            loadData()
        }

        loadCartCount()
    }

    /**
     * launchWhenResumed suspends the block while the activity is not resumed. Null quantities
     * count as 0 and a null entity gives 0, so quantities 2, null and 3 show 5.
     */
    private fun loadCartCount() {
        lifecycleScope.launchWhenResumed {
            val count = cartViewModel.cartStoreInfo(
                ShoppingCartUtil.getPreorderId().toString()
            ).entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0
            binding.title.tvCartCount.refreshCartNum(count)
        }
    }

    /**
     * The system back press comes here too, so the order list's refresh flag and RESULT_OK are set
     * before finishing.
     */
    override fun clickBackClose() {
        val intent = Intent()
        OrderListActivityV2.orderListRefresh = backRefresh
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        clickBackClose()
    }

    /**
     * Removes every pending Handler post and stops the countdown, so no delayed show/hide or
     * countdown-end reload touches views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        showFloatImageHandler.run {
            removeCallbacksAndMessages(null)
        }
        binding.bottom.countDownView?.stop()
    }

    /**
     * AddCartUtil animates from ivProductCovers toward the title cart count.
     */
    internal fun onAddCartSuccess(product: ProductAddCartEntity?) {
        AddCartUtil.onAddCartSuccess(
            product,
            binding.ivProductCovers,
            binding.title.tvCartCount
        )
    }

    /**
     * Maps the order item to a batch add-cart form with keepAdd set. The work runs in
     * ReturnOrExchangeViewModel's viewModelScope, and AddCartAgainCollector receives the emitted
     * results.
     */
    internal fun addCartAgain(item: OrderItem) {
        val body: ShoppingCartAddBatchForm = orderViewModel.mapItem(item)

        viewModel.viewModelScope.launch {
            showLoadingDialog()
            body.keepAdd = true
            orderViewModel.addCartAgain(body).collect(AddCartAgainCollector(this@OrderDetailActivityV2, item))
        }
    }

}
