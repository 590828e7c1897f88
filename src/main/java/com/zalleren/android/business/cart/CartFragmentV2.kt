/*
 * Shows the shopping cart as a mixed RecyclerView list of notices, item groups, shipping-fee rows
 * and recommendation cards, and handles selection, quantity and SKU edits, deletion, checkout and
 * PayPal express payment from it. Each server change goes through CartViewModel and comes back as
 * a CartDataSource. That result is stored in cartEntityInfo and passed to refreshAdapter, which
 * rebuilds the list once the top-notice request answers. showCartInfo then updates the badge
 * count, the title, the bottom bar and the price, and recommendation cards are appended last.
 * Checkout and PayPal both read the checked items back out of the adapter data and may pause on a
 * large-order reminder dialog whose thresholds are stored locally. EventBus login and refresh
 * events, the quick add-to-cart dialog and the activity-result launchers all feed back into the
 * same refresh path.
 */
package com.zalleren.android.business.cart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.height
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.StatusBarView
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.apollo.ApolloReportService
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.account.vm.MineViewModel
import com.zalleren.android.business.cart.common.ktx.containsNewUserPriceItem
import com.zalleren.android.business.cart.coupons.CartCouponsDialog
import com.zalleren.android.business.cart.ext.CartShareMediator
import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartEmptyModel
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartNewShippingFeeModel
import com.zalleren.android.business.cart.vm.CartNoticeModel
import com.zalleren.android.business.cart.vm.CartNoticeType
import com.zalleren.android.business.cart.vm.CartRecommendProductModel
import com.zalleren.android.business.cart.vm.CartRecommendProductTitleModel
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.cart.widget.CartItemModifyType
import com.zalleren.android.business.cart.widget.CouponFloatingView
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.CheckoutParams
import com.zalleren.android.business.checkout.OrderProductEntity
import com.zalleren.android.business.checkout.VipModel
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.checkout.layouts.ItemMemberInfoLayout
import com.zalleren.android.business.checkout.showCodTips
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.pay.repository.PayPalRepository
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.business.product.quick.QuickAddCartDialogFragment
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager
import com.zalleren.android.common.thirdsdk.google.OneTapPageEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.entity.cart.CartOrderEntity
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.product.ProductAddCartCartMessage
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.launchAndCollect
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.extensions.setOnFailed
import com.zalleren.android.extensions.setOnSuccess
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.v2.CartRecommendRequest
import com.zalleren.android.request.v2.RecommendLoadMoreType
import com.zalleren.android.ui.widget.UseCouponPopupWindow
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.CurrencyUtils
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.account.LoginFakeResp
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.ProductDTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CartFragmentV2 : AbsAddToCartFragment() {
    internal val viewModel: CartViewModel by viewModels()
    private val mineVewModel: MineViewModel by viewModels()
    internal val recommendRequest by lazy { CartRecommendRequest() }
    /**
     * With no arguments the fragment acts as the main tab: it shows the status bar, hides the back
     * button and reports the screen name shoppingcart.withtab.
     */
    private val isMainTab by lazy { arguments?.getBoolean(MAIN_TAB) ?: true }
    private var goTopView: View? = null
    private var statusBar: StatusBarView? = null
    private var refreshView: SwipeRefreshLayout? = null
    /**
     * Latest cart returned by the server. Every successful cart call replaces it before
     * refreshAdapter runs, and fetchCartListInfo compares its line-item count with the next answer
     * to decide whether to rebuild the list. It is null until the first load, which also forces
     * the loading dialog.
     */
    internal var cartEntityInfo: CartEntity? = null
    private var cbSelectAll: AppCompatCheckBox? = null
    private var recyclerView: RecyclerView? = null
    internal var llBottom: LinearLayout? = null
    private var btnCheckout: AppCompatTextView? = null
    private var llCheckout: LinearLayout? = null
    private var llPaypalCheckout: LinearLayout? = null
    private var ivBack: AppCompatImageView? = null
    private var tvBarTitle: AppCompatTextView? = null
    private var tvQtyWarning: TextView? = null
    internal var tvRightSubBtn: AppCompatTextView? = null
    private var tvTotalPrice: AppCompatTextView? = null
    private var couponFloatingView: CouponFloatingView? = null
    internal var mUseCouponPopupWindow: UseCouponPopupWindow? = null
    /**
     * Receives the result of the in-app payment page opened by onPayWebClick. Only an OK result
     * whose entity names MULTIBANCO (any case) opens the payment result screen. Order id 0 and an
     * empty serial number are used when the entity leaves them null, and any other result is
     * ignored.
     */
    private val activityPayWebLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val entity = it.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity
                if (entity?.payNameCode?.equals(PayNameEnum.MULTIBANCO.name, ignoreCase = true) == true) {
                    val orderId = entity.orderId ?: 0L
                    val paymentSerialNo = entity.paymentSerialNo ?: ""
                    checkContextNotNull { context ->
                        PayResultActivity.openActivity(context, orderId, paymentSerialNo)
                    }
                }
            }
        }
    private var llBottomPrice: LinearLayout? = null
    private var tvTotalTips: AppCompatTextView? = null
    /**
     * fetchCartListInfo reads this flag once per cart answer and then clears it. While it is true,
     * an unchanged item count still rebuilds the list and the A/B report is skipped.
     */
    var openCartByTab = false
    /**
     * Set by the checkout-while-logged-out login event. The next cart answer clears it and resumes
     * checkout if the number of line items did not change.
     */
    private var isLoginBack = false

    /**
     * Running sum of vertical scroll deltas in pixels. It returns to 0 only through
     * resetGoTopViewState, and both the go-top button and the coupon collapse rule read it.
     */
    private var totalScrollOffset = 0
    internal val mAdapter by lazy {
        CartAdapterV2(screenName())
    }
    /**
     * Built on first read with whatever recyclerView holds at that moment, so that first read has
     * to come after initView has found the list.
     */
    internal val cartReTrack by lazy {
        DeduplicationReport(
            recyclerView, lifecycle
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_cart_v2
    }

    /**
     * Cart total as text. showCartInfo takes it from the last cart-total row, and paypalStart
     * sends it with the PayPal start call. If no such row exists, toString turns the null price
     * into the text null.
     */
    private var totalAmount = ""
    /**
     * Thresholds for the large-order reminder, loaded by requestCheckRemindConfig. The reminder
     * appears only when the tagged items reach both the quantity threshold and the cost threshold.
     */
    private var checkRemindCount: Int = 0
    private var checkRemindCost: Int = 0
    /**
     * Category ids, as strings, whose customer-tagged items count toward the reminder.
     */
    private val checkRemindCategories = mutableListOf<String>()

    override fun initData() {
        super.initData()
        tvBarTitle?.text = getString(R.string.Cart)
        setPageSource(AddCartPageSourceType.Cart)
        // Each coupon update first hides the floating view and shows it again only for a non-empty
        // list. The unavailable style is chosen when the dialog title is null or blank. The dialog
        // is given the list on every update, including a null or empty one.
        viewModel.couponListResource.observe(this) {
            val dialogTitle = it?.first
            val couponList = it?.second
            couponFloatingView?.visibility = View.GONE

            if (!couponList.isNullOrEmpty()) {
                couponFloatingView?.visibility = View.VISIBLE
                couponFloatingView?.refreshState(
                    if (dialogTitle.isNullOrBlank()) {
                        CouponFloatingView.CouponFloatingType.COUPON_UNAVAILABLE
                    } else {
                        CouponFloatingView.CouponFloatingType.COUPON_AVAILABLE
                    },
                    dialogTitle,
                )
            }
            couponsDialog.bindData(couponList)
        }
    }

    /**
     * Jumps to the first row without animation, then zeroes the scroll counter so the go-top
     * button hides and the next threshold is measured from the top. The coupon view is expanded to
     * match.
     */
    private fun backToTop() {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            0, 0
        )
        resetGoTopViewState()
        // 重置折叠
        expandFloatingCoupon()
    }

    internal fun resetGoTopViewState() {
        totalScrollOffset = 0
        goTopView?.isVisible = false
    }

    /**
     * Only animates when the floating coupon view is currently visible; a hidden view is left
     * alone.
     */
    internal fun expandFloatingCoupon() {
        couponFloatingView?.let {
            if (it.isVisible) couponFloatingView?.expandAnim()
        }
    }

    /**
     * Finds all views and wires the list, the listeners and the adapter callbacks. The checkout
     * controls start disabled and grey until showCartInfo sees a cart with results.
     */
    override fun initView() {
        llBottom = findViewById(R.id.llBottom) as LinearLayout?
        statusBar = findViewById(R.id.statusBar) as StatusBarView?
        btnCheckout = findViewById(R.id.btnCheckout) as AppCompatTextView?
        llCheckout = findViewById(R.id.llCheckout) as LinearLayout?
        llPaypalCheckout = findViewById(R.id.llPaypalCheckout) as LinearLayout?
        tvTotalTips = findViewById(R.id.tvTotalTips) as AppCompatTextView?
        tvTotalPrice = findViewById(R.id.tvTotalPrice) as AppCompatTextView?
        cbSelectAll = findViewById(R.id.cbSelectAll) as AppCompatCheckBox?
        tvBarTitle = findViewById(R.id.tvBarTitle) as AppCompatTextView?
        ivBack = findViewById(com.velsatia.uimodel.R.id.ivBack) as AppCompatImageView?
        tvQtyWarning = findViewById(R.id.tvQtyWarning) as TextView?
        tvRightSubBtn = findViewById(R.id.tvRightSubBtn) as AppCompatTextView?
        llBottomPrice = findViewById(R.id.llBottomPrice) as LinearLayout?
        goTopView = findViewById(R.id.iv_goTop) as View?
        goTopView?.setOnClickListener {
            backToTop()
        }
        couponFloatingView = findViewById(R.id.coupon_floating_view) as CouponFloatingView?
        couponFloatingView?.setOnClickListener {
            showCouponsDialog()
        }
        (findViewById(com.miniinthebox.android.R.id.ll_btn) as View?)?.let {
            TrackHooker.setTraceAreaParam(it, "checkout")
        }
        refreshTitleBtns()
        // Tied to the fragment lifecycle. showPaypalButton, paypalStart and fetchPaypalDetailInfo
        // all call it through a safe call, so their requests are skipped while it is null.
        payPalRepository = PayPalRepository(lifecycle)
        refreshView = (findViewById(com.miniinthebox.android.R.id.swipeRefresh) as SwipeRefreshLayout?)?.apply {
            isEnabled = true
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
            setOnRefreshListener { onSwipeRefresh() }
        }
        recyclerView = (findViewById(com.velsatia.uimodel.R.id.recyclerView) as RecyclerView?)?.apply {
            itemAnimator = null
            adapter = mAdapter
            (layoutManager as? GridLayoutManager)?.apply {
                // Every row except a recommendation card returns 2 spans and a card returns 1, so
                // on a two-span grid the cards sit two per row under full-width cart rows.
                // Positions past the data also count as full width.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mAdapter.data.getOrNull(position) !is CartRecommendProductModel) {
                            2
                        } else 1
                    }
                }
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val pos = parent.getChildAdapterPosition(view)
                    if (mAdapter.data.size > pos && mAdapter.data[pos] is CartRecommendProductModel) {
                        // The column is counted from the first recommendation card, not from
                        // position 0. With countBeforeRecommend() at 5, position 5 gives 0 and
                        // gets 7.5dp on the left, while position 6 gives 1 and gets 7.5dp on the
                        // right.
                        val isStart = (pos - mAdapter.countBeforeRecommend()) % 2 == 0
                        if (isStart) {
                            outRect.left = 7.5.getDp()
                        } else {
                            outRect.right = 7.5.getDp()
                        }
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The go-top button appears once the summed scroll reaches twice the list's
                    // measured height. With an 800px list that happens after 1600px of downward
                    // scrolling, and scrolling back under that hides it again.
                    val visibleHeight = recyclerView.measuredHeight * 2
                    totalScrollOffset += dy
                    if (totalScrollOffset >= visibleHeight) {
                        // Visibility is written only when it changes, not on every scroll
                        // callback.
                        if (goTopView?.isGone == true) {
                            goTopView?.isVisible = true
                        }
                    } else if (totalScrollOffset < visibleHeight) {
                        if (goTopView?.isVisible == true) {
                            goTopView?.isVisible = false
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    couponFloatingView?.run {
                        if (!isVisible) return@run
                        // Dragging away from the top collapses the coupon view. It expands again
                        // only when scrolling stops with the offset back at 1px or less, so
                        // stopping mid-list leaves it collapsed.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> if (totalScrollOffset > 1) {
                                couponFloatingView?.collapseAnim()
                            }

                            RecyclerView.SCROLL_STATE_IDLE -> if (totalScrollOffset <= 1) {
                                expandFloatingCoupon()
                            }
                        }
                    }
                }
            })
        }

        // The adapter reports every row action here. Checks and edits go to itemSelectCallback,
        // payment links go to onPayWebClick, quick add goes to fetchAddToCartInfo, and a reload
        // request calls fetchCartListInfo with its defaults.
        mAdapter.selectCallback = ::itemSelectCallback
        mAdapter.payWebClick = ::onPayWebClick
        mAdapter.fastAddToCartCallback = { fetchAddToCartInfo(it) }
        mAdapter.refreshCallback = { fetchCartListInfo() }
        cbSelectAll?.setOnClickListener { onSelectAllClick(it) }
        llBottom?.isVisible = false
        ivBack?.setOnClickListener { onBackClick(it) }
        ivBack?.isVisible = !isMainTab
        statusBar?.isVisible = isMainTab
        llCheckout?.setOnClickListener {
            onCheckoutClick(it)
        }

        btnCheckout?.text = resources.getString(R.string.CHECKOUT)
        // Padding is set once the warning has been laid out. More than one line gets 9dp top and
        // bottom, a single line gets 12dp, and the sides get 12dp either way.
        tvQtyWarning?.height {
            tvQtyWarning?.setPadding(
                12.getDp(), if (tvQtyWarning?.lineCount ?: 0 > 1) {
                    9.getDp()
                } else {
                    12.getDp()
                }, 12.getDp(), if (tvQtyWarning?.lineCount ?: 0 > 1) {
                    9.getDp()
                } else {
                    12.getDp()
                }
            )
        }
        // The reminder thresholds are read only here, so a later stored change is not seen until
        // initView runs again.
        requestCheckRemindConfig()
        // Checkout starts disabled; showCartInfo enables the button and makes the container
        // clickable only when the cart has results.
        llPaypalCheckout?.isEnabled = false
        btnCheckout?.isEnabled = false
        btnCheckout?.isClickable = false
        llCheckout?.isClickable = false
        btnCheckout?.background = context?.createRectShape(R.color.color_CCCCCC, 4)
        context?.run {
            (findViewById(R.id.btnPaypalCheckout) as AppCompatImageView?)?.background =
                ContextCompat.getDrawable(this, R.drawable.ic_cart_paypal_enable)
        }
    }


    /**
     * Receives the result of the PayPal web page started in paypalStart. A cancel shows a toast,
     * OK passes the returned data on to fetchPaypalDetailInfo, and any other code is ignored.
     */
    private val paypalActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_CANCELED -> {
                    ToastUtil.showToast(getString(R.string.payment_canceled))
                }

                Activity.RESULT_OK -> fetchPaypalDetailInfo(it.data)
            }
        }

    /**
     * The checkbox has already toggled when the click arrives, so its checked state is the state
     * the user wants. All items of all groups are flattened only to tell the server whether a
     * new-user price item is present; the per-item list sent is empty.
     */
    private fun onSelectAllClick(v: View) {
        val list: MutableList<CartEntity.CartItem> = mutableListOf()
        cartEntityInfo?.getCartItemsGroups()?.forEach {
            val cartItems = it.cartItems ?: emptyList()
            list.addAll(cartItems)
        }
        val hasNewUserPriceItem = list.containsNewUserPriceItem()
        cartSelectAll(
            cbSelectAll?.isChecked ?: false, emptyList(), hasNewUserPriceItem
        )
    }

    private fun onBackClick(v: View) {
        activity?.finish()
    }

    /**
     * Only items that carry customerTag and whose category is configured feed the reminder. With
     * thresholds 10 and 500, twelve such items at 50 dollars give count 12 and cost 600, so the
     * dialog is shown and checkout waits for its confirm. Eleven items at 40 dollars give cost
     * 440, so checkout proceeds directly.
     */
    private fun onCheckoutClick(v: View) {
        var count = 0
        var cost = 0.0
        val filterList: ArrayList<OrderProductEntity> = arrayListOf()
        val checkoutParams = getCheckoutParams(false)
        checkoutParams.checkedItems.forEach { productItem ->
            if (checkRemindCategories.contains(productItem.categoriesId.toString()) && productItem.customerTag) {
                filterList.add(productItem)
            }
        }
        filterList.forEach {
            count += it.quantity
            cost += it.dollarPrice * it.quantity
        }
        if (filterList.isNullOrEmpty() || (count < checkRemindCount || cost < checkRemindCost)) { //不满足checkout提示条件
            handleCheckout()
        } else {
            showRemindDialog(filterList) { handleCheckout() }
        }
        // track
        TrackHooker.traceRootParam(v)
        ApolloReportService.uploadEvent("GET_CHECKOUT")
    }

    /**
     * The spinner is stopped after 50ms instead of waiting for the request. fetchCartListInfo
     * calls onRefreshCompleted again when its answer arrives, and a visible quick-add dialog skips
     * the fetch altogether.
     */
    private fun onSwipeRefresh() {
        autoCheckShouldRequest(true, false)
        onRefreshCompleted()
    }

    private fun onSignInClick(@Suppress("UNUSED_PARAMETER") v: View) {
        LoginHelper.login(context)
    }

    /**
     * Runs 50ms later through the refresh view. It resets both the refreshing flag and the enabled
     * flag, so pull-to-refresh works again afterwards.
     */
    private fun onRefreshCompleted() {
        refreshView?.postDelayed({
            refreshView?.isRefreshing = false
            refreshView?.isEnabled = true
        }, 50)
    }

    /**
     * One dialog instance is reused. The coupon observer in initData keeps its data current, so
     * showing it only adds a click report.
     */
    private val couponsDialog by lazy { CartCouponsDialog() }
    private fun showCouponsDialog() {
        couponsDialog.show(childFragmentManager, couponsDialog.javaClass.simpleName)
        viewModel.reportCtrEvent(action = ECtrLogAction.CLICK)
    }

    /**
     * onSelectAllClick passes an empty checkedList, while itemSelectCallback passes cartItemId and
     * quantity pairs. On success the coupon logic runs on the new entity before it becomes
     * cartEntityInfo and the list is rebuilt, and then the first caution message is toasted.
     */
    private fun cartSelectAll(
        isSelectAll: Boolean,
        checkedList: List<Pair<String, Any>>,
        hasNewUserPriceItem: Boolean
    ) {
        launchWithLoadingAndCollectCustom({
            viewModel.cartActive(isSelectAll, checkedList, hasNewUserPriceItem)
        }, doAfterSuccess = {
            viewModel.handleCouponsLogic(entity)
            cartEntityInfo = entity
            refreshAdapter(this)
            showOperateMessage(entity)
        })
    }

    /**
     * Called on every onVisible; it runs only while the fragment is attached to an activity.
     */
    private fun doOneTapAuthAction() {
        activity?.let {
            GoogleAuthManager.authLoginByOneTap(it, OneTapPageEnum.CART)
        }
    }

    /**
     * Walks the adapter rows with regular groups first and flash groups second, so checked items
     * are ordered by group kind rather than by screen position. data is the params' own list, so
     * addProduct fills it in place and the final assignment stores that same list. Each call sends
     * a checkout track event with the checked cart items and the isPaypal flag.
     */
    private fun getCheckoutParams(isPaypal: Boolean): CheckoutParams {
        val checkoutParams = CheckoutParams()
        val data: ArrayList<OrderProductEntity> = checkoutParams.checkedItems
        val checkedItems: MutableList<CartEntity.CartItem> = mutableListOf()
        mAdapter.data.filterIsInstance<CartGroupItemModel>().forEach {
            it.group.cartItems?.forEach {
                if (it.checked == true) {
                    checkedItems.add(it)
                    addProduct(it, data)
                }
            }
        }
        mAdapter.data.filterIsInstance<CartGroupFlashItemModel>().forEach {
            it.group.cartItems?.forEach {
                if (it.checked == true) {
                    checkedItems.add(it)
                    addProduct(it, data)
                }
            }
        }
        checkoutParams.checkedItems = data
        CartTrackHelper.trackCheckout(screenName(), checkedItems, isPaypal)
        return checkoutParams
    }


    /**
     * Null fields become 0, empty text or false. The category id is narrowed from Long to Int, so
     * values outside Int range wrap. cartItemType is 2 when any discount has the new-user type and
     * null otherwise, and displaySkus keeps the order of the selected SKUs.
     */
    private fun addProduct(it: CartEntity.CartItem, data: MutableList<OrderProductEntity>) {
        val entity = OrderProductEntity()
        entity.productId = it.itemId ?: 0L
        entity.productKey = it.cartItemKey ?: ""
        entity.quantity = it.itemQty ?: 0
        entity.dollarPrice = it.salePriceUsd ?: 0.0
        entity.customerTag = it.customerTag ?: false
        entity.categoriesId = (it.masterCategoriesId ?: 0L).toInt()
        entity.thumbnailImageUrl = it.thumbnailImgUrl ?: ""
        entity.productDesign = it.productDesign
        entity.selectSkuCode = it.selectedSkuCode ?: ""
        val selectedSkuList: ArrayList<PartialCheckoutCartItem.SelectSku> = ArrayList()

        it.selectedSkus?.forEach {
            val selectedSku = PartialCheckoutCartItem.SelectSku()
            selectedSku.sku_id = it.skuId
            selectedSku.value = it.value
            selectedSkuList.add(selectedSku)
        }
        entity.displaySkus = selectedSkuList
        val isNewUser = it.discounts?.any { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type } == true
        entity.cartItemType = if (isNewUser) 2 else null
        data.add(entity)
    }

    /**
     * Does nothing when the fragment has no context, and in that case neither the dialog nor the
     * continuation runs.
     */
    private fun showRemindDialog(filterList: ArrayList<OrderProductEntity>, onCheckoutClick: () -> Unit) {
        checkContextNotNull(CartRemindDialogLambda(filterList, onCheckoutClick))
    }

    /**
     * Two sums come from the same items: the badge counts all quantities and the label counts only
     * checked ones. With one item of qty 2 (checked) and one of qty 3 (unchecked), the badge and
     * title show 5 and the summary label shows (2); items with a null quantity are left out of
     * both. When select-all is disabled, only the badge is updated and the bottom bar is hidden.
     */
    internal fun showCartInfo(it: CartDataSource) {
        val cartCount = it.entity?.cartItems?.filter {
            it.itemQty != null
        }?.sumOf {
            it.itemQty!!
        } ?: 0
        refreshCartNum(cartCount)
        if (it.selectAllDisable) {
            llBottom?.isVisible = false
            return
        }
        val count = it.entity?.cartItems?.filter {
            it.itemQty != null && it.checked == true
        }?.sumOf {
            it.itemQty!!
        } ?: 0

        val summeryRet = SpannableStringBuilder("${getVATTips()}($count): ")
        val totalResults = it.entity?.totalResults ?: 0

        if (totalResults > 0) {
            tvBarTitle?.text = context?.getString(R.string.Cart)
            if (cartCount != 0) {
                tvBarTitle?.text = "${context?.getString(R.string.Cart)} ($cartCount)"
            }
            llBottom?.isVisible = true
            btnCheckout?.isEnabled = true
            llCheckout?.isClickable = true
            btnCheckout?.background = context?.createRectShape(R.color.colorPrimary, 4)
            val cartTotals: List<CartEntity.CartTotal> = it.entity?.cartTotals ?: ArrayList()
            // If the server repeats a total type, the last row of that type wins.
            val totalPrice = cartTotals.lastOrNull { it.type == "cart-total" }
            totalAmount = totalPrice?.price.toString()
            val delPrice = cartTotals.lastOrNull { it.type == "cart-del-total" }
            val delPriceValue = delPrice?.price ?: 0.0
            // A struck-through original price is added only when it is positive and differs from
            // the total. A total of 40 with an original of 55 shows the formatted 40 in bold
            // followed by 55 struck through, with 5dp padding. Otherwise only the bold total is
            // shown, with 12dp padding.
            if (delPrice?.price != totalPrice?.price && delPriceValue > 0) {
                llBottomPrice?.setPadding(0, 5.getDp(), 0, 5.getDp())
                var start = summeryRet.length
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Each span covers just the range appended in the block before it. Without a
                // context nothing is appended, and the span then covers an empty range.
                checkContextNotNull {
                    summeryRet.append(
                        CurrencyUtils.getPrice(
                            it, BoxApplication.getInstance().mCurrencyMode, totalPrice?.price?.toFloat() ?: 0.0F
                        )
                    )
                }
                summeryRet.setSpan(boldSpan, start, summeryRet.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                start = summeryRet.length
                val strikeSpan = StrikethroughSpan()
                checkContextNotNull {
                    summeryRet.append(
                        CurrencyUtils.getPrice(
                            it, BoxApplication.getInstance().mCurrencyMode, delPrice?.price?.toFloat() ?: 0.0F
                        )
                    )
                }
                summeryRet.setSpan(strikeSpan, start, summeryRet.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                llBottomPrice?.setPadding(0, 12.getDp(), 0, 12.getDp())
                val start = summeryRet.length
                val spanSpan = StyleSpan(Typeface.BOLD)
                checkContextNotNull {
                    summeryRet.append(
                        CurrencyUtils.getPrice(
                            it, BoxApplication.getInstance().mCurrencyMode, totalPrice?.price?.toFloat() ?: 0.0F
                        )
                    )
                }
                summeryRet.setSpan(spanSpan, start, summeryRet.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            cbSelectAll?.isChecked = it.isSelectAll
            tvTotalPrice?.text = summeryRet
        } else {
            llBottom?.isVisible = false
            tvBarTitle?.text = context?.getString(R.string.Cart)
        }
    }

    /**
     * Keeps three copies of the count in step: the shared constant as text, ShoppingCartUtil, and
     * a local broadcast whose extra carries the number as a string under the action's own name.
     */
    internal fun refreshCartNum(cartNum: Int) {
        val refreshIntent = Intent()
        refreshIntent.action = "ACTION_REFRESH_CART_DATA"
        refreshIntent.putExtra("ACTION_REFRESH_CART_DATA", cartNum.toString())
        Constants.CART_COUNT = cartNum.toString()
        ShoppingCartUtil.setCartCount(cartNum)
        refreshIntent.addCategory("android.intent.category.DEFAULT")
        BoxApplication.getLocalBroadcastManager().sendBroadcast(refreshIntent)
    }

    /**
     * The loading dialog is skipped only for a repeat load with auto-refresh on. fromCart is set
     * to 1 when there is no preorder id (0) and to 0 otherwise.
     */
    private fun fetchCartListInfo(forceRefresh: Boolean = true, forceReportCtr: Boolean = false) {
        if (cartEntityInfo == null || !FeatureABValueManager.isCartAutoRefresh()) {
            showLoadingDialog()
        }
        if (ShoppingCartUtil.getPreorderId() == 0) {
            ShoppingCartUtil.setFromCart(1)
        } else {
            ShoppingCartUtil.setFromCart(0)
        }
        launchAndCollectCustom({
            viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
        }, {
            val doRefresh = {
                cartEntityInfo = this?.entity
                this?.let { refreshAdapter(it) }
                if (forceReportCtr) {
                    viewModel.reportCtrEvent(viewModel.cartInfo, ECtrLogAction.SHOW, true)
                }
            }
            // Line items are counted per group. With no previous cart the old count is -1, so the
            // first answer never matches and is always shown.
            val originCartCount = cartEntityInfo?.getCartItemsGroups()?.sumOf {
                it.cartItems?.size ?: 0
            } ?: -1
            val newCartCount = this?.entity?.getCartItemsGroups()?.sumOf {
                it.cartItems?.size ?: 0
            } ?: 0

            // Checkout resumes after login only when the number of line items did not change; a
            // change from 3 to 5, for example, leaves the user in the cart.
            if (isLoginBack) {
                isLoginBack = false
                if (originCartCount == newCartCount) {
                    handleCheckout()
                }
            }
            // 优化快照刷新逻辑
            if (FeatureABValueManager.isCartAutoRefresh()) {
                // With auto-refresh on, a same-count answer is shown only when forceRefresh is
                // set, unless the cart was opened by tab or both counts are 0. onVisible passes
                // false, so coming back to an unchanged cart of 3 items keeps the current list;
                // swipe-refresh passes true.
                if (!openCartByTab && (newCartCount != 0 || originCartCount != 0) && originCartCount == newCartCount) {
                    if (forceRefresh) {
                        doRefresh()
                    }
                } else {
                    doRefresh()
                }
            } else {
                doRefresh()
            }
            // The A/B report fires for any same-count answer, whatever the auto-refresh setting.
            if (!openCartByTab && originCartCount == newCartCount) {
                FeatureAbHelper.reportFeatureAB("A1220650")
            }
            openCartByTab = false
            onRefreshCompleted()
        })

        // Runs alongside the cart request and stores vipValid as isMember. A valid membership with
        // a non-empty tip shows the member row with that tip at text size 12. Otherwise, and also
        // on failure, the row is hidden, and a failure stores false. requireView throws if an
        // answer arrives after the view is gone.
        vipPresenter.getVipInfo(VipModel(false, true), {
            FileUtil.saveBoolean("isMember", it.vipValid)
            if (!TextUtils.isEmpty(it.vipTip) && it.vipValid) {
                requireView().findViewById<ItemMemberInfoLayout>(R.id.member_info)
                    ?.isVisible = true
                requireView().findViewById<ItemMemberInfoLayout>(R.id.member_info)
                    ?.setMemberDesc(it.vipTip)
                requireView().findViewById<ItemMemberInfoLayout>(R.id.member_info)
                    ?.updateTextSize(12f)
            } else {
                requireView().findViewById<ItemMemberInfoLayout>(R.id.member_info)
                    ?.isVisible = false
            }
        }, {
            FileUtil.saveBoolean("isMember", false)
            requireView().findViewById<ItemMemberInfoLayout>(R.id.member_info)
                ?.isVisible = false
        })
    }

    /**
     * Only the first message of type caution is shown; a null text gives an empty toast.
     */
    private fun showOperateMessage(entity: CartEntity?) {
        entity?.operateMessages?.filterIsInstance<ProductAddCartCartMessage>()
            ?.find { it.type == "caution" }?.apply {
                toast(text ?: "")
            }
    }

    val vipPresenter: VipPresenter = VipPresenter()

    private var payPalRepository: PayPalRepository? = null

    /**
     * The first message in the answer is treated as a quantity warning. It is shown in the banner,
     * which hides itself when tapped, and the cart is not reloaded. Without such a message, a
     * caution message or the default success text is toasted and the cart reloads.
     */
    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        val warning = data?.messages?.firstOrNull()
        if (warning != null) {
            tvQtyWarning?.isVisible = true
            tvQtyWarning?.text = warning.text ?: ""
            tvQtyWarning?.setOnClickListener { hideView(it) }
            backToTop()
        } else {
            tvQtyWarning?.isVisible = false
            val operateMessage = data?.operateMessages?.filterIsInstance<ProductAddCartCartMessage>()
                ?.firstOrNull { it.type == "caution" }
            if (operateMessage != null) {
                toast(operateMessage.text ?: "")
            } else {
                toast(R.string.add_to_cart_successfully)
            }
            backToTop()
            fetchCartListInfo()
        }
    }

    /**
     * Runs on every resume. The success callback sets visibility from the flag and attaches a
     * throttled listener that shows the loading dialog before handlePaypal runs; a failure hides
     * the button.
     */
    private fun showPaypalButton() {
        payPalRepository?.getPaypalExpress({
            llPaypalCheckout?.isVisible = it
            llPaypalCheckout?.setOnThrottleClickListener {
                showLoadingDialog()
                handlePaypal()
            }
        }, {
            llPaypalCheckout?.isVisible = false
        })
    }

    /**
     * 更新用户信息后进入结算页
     */
    private fun loadUserInfo(response: LoginFakeResp?, entity: PayWebResultEntity, isLogined: Boolean) {
        // Checkout opens only when the user refresh delivered a result and the PayPal response is
        // present. A user who was logged out before this PayPal login gets a login-success track
        // event with the stored user id. The params are rebuilt from the current checked items and
        // marked as PayPal express, with the provider transaction id and the currency tips.
        launchAndCollectCustom({
            mineVewModel.updateUserInfo()
        }, {
            hideLoadingDialog()
            if (this == null) {
                return@launchAndCollectCustom
            }
            val resp = response ?: return@launchAndCollectCustom
            if (!isLogined) {
                val event = TrackerEvent("", "account.login", "account.loginsuccess")
                event.addProperties(hashMapOf<String, Any>("customer_id" to FileUtil.loadInt("pref_user_id")))
                trackActionEvent(event)
            }
            val checkoutParams = getCheckoutParams(true)
            checkoutParams.addressId = resp.data?.addressId ?: 0L
            checkoutParams.payNameCode = PayNameEnum.PAYPAL_EXPRESS
            checkoutParams.thirdTranscationId = entity.thirdTranscationId ?: ""
            checkoutParams.newCurrencyTips = entity.newCurrencyTips
            checkoutParams.oldCurrencyTips = entity.oldCurrencyTips
            CheckoutActivity.openActivity(activity, LoginParams().apply {
                other = screenName()
            }, checkoutParams)
        })
    }

    /**
     * Sends all item ids in one comma-joined request, then records each item locally with its
     * category.
     */
    private fun moveToFavorite(deleteItems: List<CartEntity.CartItem>) {
        val itemIds = deleteItems.joinToString(",") { it.itemId.toString() }
        FavoriteAddRequest().addItems(itemIds)
        deleteItems.forEach {
            LatestRecord.getInstance().recordFav(it.masterCategoriesId.toString(), it.itemId.toString())
        }
    }

    /**
     * Without the serialized PayWebResultEntity in the result, nothing further happens. Otherwise
     * its transaction id, or empty text, is used to fetch the PayPal details.
     */
    private fun fetchPaypalDetailInfo(data: Intent?) {
        if (data == null) {
            return
        }
        val entity = (data.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity) ?: return
        payPalRepository?.fetchPayPalDetailInfoV2(
            entity.thirdTranscationId ?: "",
            {
                // isLogin is read before the session key is handled, so it tells whether the user
                // was logged in before this payment. A non-empty session key logs in, and
                // savePaypalExpressLogin receives true only for a user who was logged out. A
                // stored invite code is cleared when the new-user coupon popup is shown.
                val session = it?.data?.sessionKey ?: ""
                val isLogin = AppUtil.isLogin(BoxApplication.getInstance().applicationContext)
                if (!TextUtils.isEmpty(session)) {
                    FileUtil.saveString(context, "pref_email", it?.data?.email ?: "")
                    FileUtil.saveString(context, "pref_passwd", it?.data?.passwordPaypal ?: "")
                    UserInfoManager.getInstance().savePaypalExpressLogin(!isLogin)
                    //登录、注册处理
                    AppUtil.handleSessionKey(1, session)
                }
                // 展示新用户优惠券
                if (!TextUtils.isEmpty(FileUtil.loadString("INVITE_CODE"))) {
                    FileUtil.clearValue("INVITE_CODE")
                    NewUserCouponUtil().showCouponPopup()
                }
                //更新用户信息
                loadUserInfo(it, entity, isLogin)
            },
            {
                hideLoadingDialog()
                ToastUtil.showToast(context?.getString(R.string.payment_canceled) ?: "")
            })
    }

    /**
     * Shows the loading dialog, and the caller's success block hides it. refreshAdapter only waits
     * for this answer and ignores the order list.
     */
    private fun fetchPendingOrderList(success: (List<CartOrderEntity>) -> Unit) {
        showLoadingDialog()
        viewModel.orderList { success.invoke(it) }
    }

    /**
     * The stored flag counts only when it equals 1.
     */
    private fun isShowNewShippingFeeUi(): Boolean {
        return FileUtil.loadString("LITB.APP.SHOPPING_CARTNew_ShippingFee_UI") == "1"
    }

    /**
     * select means checked for CHECKED and QTY_CLICK and is not used for the other types. Types
     * without a branch do nothing.
     */
    private fun itemSelectCallback(
        type: CartItemModifyType,
        select: Boolean,
        list: List<CartEntity.CartItem>,
        isConfirmTwiceToDelete: Boolean,
        view: View?
    ) {
        when (type) {
            CartItemModifyType.CHECKED -> {
                // Quantities are merged per cartItemId in first-seen order, and items without an
                // id are dropped. Entries a×1, b×2 and a×3 become [(a,4), (b,2)].
                val qtyMap = LinkedHashMap<String, Int>()
                list.filter { !it.cartItemId.isNullOrEmpty() }.forEach {
                    val cartItemId = it.cartItemId ?: ""
                    qtyMap[cartItemId] = (qtyMap[cartItemId] ?: 0) + (it.itemQty ?: 0)
                }
                cartSelectAll(
                    select,
                    qtyMap.map { Pair(it.key, it.value) }.toList(),
                    list.containsNewUserPriceItem()
                )
            }

            CartItemModifyType.QTY_CLICK -> {
                TrackHooker.traceRootParam(view)
                updateCartItemInfo(select, list)
            }

            CartItemModifyType.SKU_CLICK -> {
                TrackHooker.traceRootParam(view)
                updateCartItemSkuInfo(list)
            }

            CartItemModifyType.REMOVE_CLICK -> deleteCartItems(list, isConfirmTwiceToDelete)

            // The dialog gives the summed quantity of the listed items as the minimum. OK passes
            // them to remove, which keeps their checked flags.
            CartItemModifyType.MIN_QTY_REMOVE_CLICK -> checkContextNotNull {
                val dialog = EzDialog(it)
                val message = String.format(
                    it.getString(R.string.the_minimum_order_quantity_for_this_product_is),
                    getSelectedCount(list).toString()
                )
                dialog.message(text = message)
                dialog.positiveButton(R.string.OK, click = { remove(list) })
                dialog.negativeButton(R.string.Cancel)
                dialog.show()
            }

            else -> {}
        }
    }

    /**
     * Every outcome hides the loading dialog before the load-more footer is updated; any other
     * type changes only the dialog.
     */
    internal fun loadMoreConsumerAction(loadMoreType: RecommendLoadMoreType) {
        hideLoadingDialog()
        when (loadMoreType) {
            RecommendLoadMoreType.LOAD_MORE_COMPLETE -> mAdapter.loadMoreModule.loadMoreComplete()
            RecommendLoadMoreType.LOAD_MORE_END -> mAdapter.loadMoreModule.loadMoreEnd()
            RecommendLoadMoreType.LOAD_MORE_FAIL -> mAdapter.loadMoreModule.loadMoreFail()
            else -> {}
        }
    }

    /**
     * The title row is added only if none exists yet, so later pages append their cards under the
     * same title.
     */
    internal fun loadRecommendData(mutableList: List<ProductRecommendEntity.RecommendItem>) {
        hideLoadingDialog()
        if (mAdapter.data.lastOrNull { it is CartRecommendProductTitleModel } == null) {
            mAdapter.addData(CartRecommendProductTitleModel())
        }
        mAdapter.addData(mutableList.map { CartRecommendProductModel(it) }.toMutableList())
    }

    /**
     * MULTIBANCO, matched in any case, opens the in-app payment page whose result
     * activityPayWebLauncher handles. Every other method opens the ticket URL in the external
     * browser.
     */
    private fun onPayWebClick(orderId: Long, action: ActionContent, ticketUrl: String) {
        if (action.payNameCode.equals(PayNameEnum.MULTIBANCO.name, ignoreCase = true)) {
            val intent = Intent(activity, PaymentWebActivity::class.java)
            intent.putExtra("url", ticketUrl)
            intent.putExtra("title", "")
            intent.putExtra("pay_order_id", orderId.toString())
            intent.putExtra("payname_code", "MULTIBANCO")
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            activityPayWebLauncher.launch(intent)
        } else {
            LitbRouter.openWebBrowser(ticketUrl)
        }
    }

    /**
     * Builds the new rows in tempDataList and swaps them in only when the top-notice or
     * pending-order request answers, so the visible list stays until then. A logged-in empty cart
     * shows no recommendations. A logged-out empty cart and a non-empty cart append them after
     * setList.
     */
    internal fun refreshAdapter(it: CartDataSource) {
        refreshSignInView()
        CartShareMediator.flashOrderSupportCoupon = true
        CartShareMediator.cartDisplayCouponSaving = viewModel.isFetchCouponMaxSaving()
        val tempDataList: MutableList<CartMultiModel> = mutableListOf()
        val isDataEmpty = it.cartList.isEmpty()
        if (isDataEmpty) {
            tempDataList.add(CartEmptyModel())

            // 新版运费
            if (this@CartFragmentV2.isShowNewShippingFeeUi()) {
                tempDataList.add(CartNewShippingFeeModel())
            }

            // Pending orders are only waited for: the list passed to the callback is ignored, and
            // the block hides the loading dialog that fetchPendingOrderList showed.
            if (AppUtil.isLogin(AppUtil.getAppContext())) {
                // 待处理订单
                fetchPendingOrderList { _ ->
                    hideLoadingDialog()
                    mAdapter.setList(tempDataList)
                    showCartInfo(it)
                }
            } else {
                // the recommendations follow the list that the notice's answer sets, which would drop them
                fetchCartTopNotice { _ ->
                    mAdapter.setList(tempDataList)
                    showCartInfo(it)
                    // The first promotion to show supplies the recommendation filter, its type and
                    // minimum subtotal, or 0 and 0.0 when there is none.
                    val promotion = cartEntityInfo?.getShowPromotionList()?.getOrNull(0)
                    recommendRequest.fetchCartRecommendList(
                        promotion?.type ?: 0,
                        (promotion?.subtotalMin ?: 0.0).toString(),
                        {
                            loadRecommendData(it)
                            loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_COMPLETE)
                            cartReTrack.startTrack()
                        },
                        {
                            loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_FAIL)
                        }
                    )
                }
            }
        } else {
            // Rows are added in this order: notices, cart groups, then the shipping-fee row.
            showNoticeMessages(it, tempDataList)
            // 购物车商品
            tempDataList.addAll(it.cartList)

            // 新版运费
            if (this@CartFragmentV2.isShowNewShippingFeeUi()) {
                tempDataList.add(CartNewShippingFeeModel())
            }

            // top notice
            fetchCartTopNotice { _ ->
                mAdapter.setList(tempDataList)
                showCartInfo(it)
                shoppingCouponInfo(it)

                // 猜你喜欢 (after the list is set, which would drop them)
                val promotion = cartEntityInfo?.getShowPromotionList()?.getOrNull(0)
                recommendRequest.fetchCartRecommendList(
                    promotion?.type ?: 0, (promotion?.subtotalMin ?: 0.0).toString(), {
                        loadRecommendData(it)
                        // An empty page ends load-more here; the empty-cart branch marks every
                        // successful page complete instead.
                        if (it.isEmpty()) {
                            loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_END)
                        } else {
                            loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_COMPLETE)
                        }
                        cartReTrack.startTrack()
                    }, {
                        loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_FAIL)
                    }
                )
            }
        }
    }

    /**
     * The callback runs whenever the request delivers, with an empty string when the answer or its
     * notice is null. refreshAdapter uses it as a gate and ignores the text.
     */
    internal fun fetchCartTopNotice(success: (String) -> Unit) {
        launchAndCollectCustom({
            viewModel.fetchCartTopTips()
        }, {
            success.invoke(this?.info?.notice ?: "")
        })
    }

    /**
     * Adds the valid server messages first, then the shipping promotion notice with its own valid
     * flag, then the cash-on-delivery notice, which is tracked each time it is added. Null
     * messages and messages whose isValidate is null are skipped.
     */
    private fun showNoticeMessages(it: CartDataSource, tempDataList: MutableList<CartMultiModel>) {
        it.entity?.messages?.filter {
            it?.isValidate ?: false
        }?.forEach {
            if (it != null) tempDataList.add(CartNoticeModel(it.showMessageType(), it.text ?: ""))
        }
        // 添加提示信息
        val promotionItem = it.entity?.showPromotion()
        if (promotionItem != null) {
            tempDataList.add(
                CartNoticeModel(
                    CartNoticeType.SHIPPING_PROMOTION_NOTICE, promotionItem.message ?: "", valid = promotionItem.valid
                )
            )
        }
        val codTipsRef = it.entity?.getCodTipsRef()
        val codTipHtml = codTipsRef.showCodTips()
        if (codTipsRef != null && !TextUtils.isEmpty(codTipHtml)) {
            tempDataList.add(CartNoticeModel(CartNoticeType.COD_NOTICE, codTipHtml))
            PaymentTrackHelper.trackShowCartCod(screenName())
        }
    }

    /**
     * In the switched cart UI no request is made. Otherwise the item ids are joined with commas,
     * where a null id becomes the text null, and the title buttons refresh on success and on
     * failure alike.
     */
    internal fun shoppingCouponInfo(it: CartDataSource) {
        if (viewModel.isSwitchCartUI()) {
            refreshTitleBtns()
        } else {
            val productIds = it.entity?.cartItems?.map { it.itemId }?.joinToString(",") ?: ""
            launchAndCollect({
                viewModel.shoppingCouponInfo(productIds)
            }, {
                setOnSuccess { refreshTitleBtns() }
                setOnFailed { refreshTitleBtns() }
            })
        }
    }

    /**
     * Sends each item's key and quantity, with 1 for checked and 0 otherwise, under the cart id
     * from ShoppingCartUtil. On success cartEntityInfo is replaced and the list rebuilt, without
     * running the coupon logic.
     */
    fun remove(deleteItems: List<CartEntity.CartItem>) {
        val cartID = ShoppingCartUtil.getCartId().toString()
        val cartItems: ArrayList<CartRemoveEntity> = ArrayList()
        deleteItems.forEach {
            cartItems.add(CartRemoveEntity(if (it.checked == true) 1 else 0, it.cartItemKey, it.itemQty ?: 0))
        }
        launchWithLoadingAndCollectCustom({
            viewModel.cartRemove(cartID, cartItems)
        }, doAfterSuccess = {
            cartEntityInfo = entity
            refreshAdapter(this)
        })
    }

    /**
     * Only hides the right button in the switched UI; this method never shows it again.
     */
    private fun refreshTitleBtns() {
        if (viewModel.isSwitchCartUI()) {
            tvRightSubBtn?.isVisible = false
        }
    }

    /**
     * flowOn only moves the upstream emit to the IO dispatcher. The collect, and so toPaypal, runs
     * in lifecycleScope on the main thread and is cancelled when the lifecycle is destroyed. The
     * early return hides the loading dialog that the PayPal button showed.
     */
    internal fun handlePaypal() {
        if (!checkCartItemsValidate()) {
            hideLoadingDialog()
            return
        }
        lifecycleScope.launch {
            val paypalFlow = flow { emit(Unit) }
            paypalFlow.flowOn(Dispatchers.IO)
                .collect { toPaypal() }
        }
    }

    /**
     * When isConfirmTwiceToDelete is true, the items go to AppUtil.deleteCartItemsBlock with the
     * context. When it is false, they go to AppUtil.confirmTwiceDeleteBlock with the fragment.
     * Both paths hand deleteCartItemsRemove as the callback.
     */
    private fun deleteCartItems(
        deleteItems: List<CartEntity.CartItem>, isConfirmTwiceToDelete: Boolean
    ) {
        if (isConfirmTwiceToDelete) {
            checkContextNotNull {
                AppUtil.deleteCartItemsBlock(deleteItems, it, ::deleteCartItemsRemove)
            }
        } else {
            deleteCartItemsConfirmTwice(deleteItems)
        }
    }

    private fun deleteCartItemsConfirmTwice(cartItems: List<CartEntity.CartItem>) {
        checkContextNotNull {
            AppUtil.confirmTwiceDeleteBlock(this, cartItems, ::deleteCartItemsRemove)
        }
    }

    /**
     * Unlike remove, every item is sent with 0 as its checked flag.
     */
    private fun deleteCartItemsRemove(deleteItems: List<CartEntity.CartItem>) {
        val cartID = ShoppingCartUtil.getCartId().toString()
        val cartItems: ArrayList<CartRemoveEntity> = ArrayList()
        deleteItems.forEach {
            cartItems.add(CartRemoveEntity(0, it.cartItemKey, it.itemQty ?: 0))
        }
        launchWithLoadingAndCollectCustom({
            viewModel.cartRemove(cartID, cartItems)
        }, doAfterSuccess = {
            cartEntityInfo = entity
            refreshAdapter(this)
        })
    }

    /**
     * While a quick add-to-cart dialog is visible, the reload is skipped and only the impression
     * is reported when asked. The reload requested by a login happens later in onQuickDismiss.
     */
    private fun autoCheckShouldRequest(forceRefresh: Boolean, forceReportCtr: Boolean) {
        val hasVisibleQuickFragment = childFragmentManager.fragments.find {
            it is QuickAddCartDialogFragment && it.isVisible
        }
        if (hasVisibleQuickFragment == null) {
            fetchCartListInfo(forceRefresh, forceReportCtr)
        } else {
            // 曝光上报
            if (forceReportCtr) {
                viewModel.reportCtrEvent(viewModel.cartInfo, ECtrLogAction.SHOW, true)
            }
        }
    }

    /**
     * Only the first item is sent, and an empty list does nothing. The coupon logic receives the
     * item's own checked state before the answer replaces cartEntityInfo.
     */
    private fun updateCartItemInfo(
        checked: Boolean, data: List<CartEntity.CartItem>
    ) {
        val cartItem = data.getOrNull(0) ?: return
        launchWithLoadingAndCollectCustom({
            viewModel.cartUpdate(checked, ShoppingCartUtil.getPreorderId().toString(), cartItem)
        }, doAfterSuccess = {
            viewModel.handleCouponsLogic(entity, cartItem.checked == true)
            cartEntityInfo = entity
            refreshAdapter(this)
            showOperateMessage(entity)
        })
    }

    private fun updateCartItemSkuInfo(
        data: List<CartEntity.CartItem>
    ) {
        // Cleared first so that an empty list leaves no item from an earlier edit behind for
        // handleAddToCart.
        cartSkuItem = null
        val cartItem = data.getOrNull(0) ?: return
        cartSkuItem = cartItem
        fetchAddToCartInfo(
            cartItem.itemId.toString(),
            false,
            fromType = SkuBottomFrom.CartEdit,
        )
    }

    /**
     * With a remembered cart item, the SKU sheet edits that line. A copy keeps the old quantity in
     * oldQty, takes the new quantity and SKUs from params, and is sent as an update; it counts as
     * checked when its flag is null. Without a remembered item, params go out as a fresh add with
     * noCartItems set to 0.
     */
    override fun handleAddToCart(params: ProductAddCartParams) {
        val cartItem = cartSkuItem
        if (cartItem != null) {
            val selectedSkus = arrayListOf<CartEntity.SelectedSku>()
            params.skus.entries.forEach {
                selectedSkus.add(CartEntity.SelectedSku(it.key, it.value))
            }

            val cartItemNewValue = cartSkuItem!!.copy().apply {
                oldQty = itemQty ?: 0
                itemQty = params.qty
                this.selectedSkus = selectedSkus
            }

            updateCartItemInfo(cartItemNewValue.checked ?: true, listOf(cartItemNewValue))
        } else {
            params.noCartItems = 0
            productViewModel.productAddToCartEvent.value = params
        }
    }

    /**
     * Sums the quantities and counts a null one as 0, so items with qty 2 and null give 2.
     */
    fun getSelectedCount(list: List<CartEntity.CartItem>): Int {
        var selectedCount = 0
        list.forEach {
            selectedCount += it.itemQty ?: 0
        }
        return selectedCount
    }

    /**
     * Categories come from a comma-separated stored string. A threshold that is missing or not an
     * integer becomes Int.MAX_VALUE, which the count or cost in practice cannot reach, so the
     * reminder stays off.
     */
    private fun requestCheckRemindConfig() {
        checkRemindCategories.clear()
        checkRemindCategories.addAll(FileUtil.loadString("LITB.OTHERbig_order_categories").split(","))
        try {
            checkRemindCount = FileUtil.loadString("LITB.OTHERbig_order_num").toInt()
        } catch (e: Exception) {
            checkRemindCount = Int.MAX_VALUE
            e.printStackTrace()
        }
        try {
            checkRemindCost = FileUtil.loadString("LITB.OTHERbig_order_value").toInt()
        } catch (e: Exception) {
            checkRemindCost = Int.MAX_VALUE
            e.printStackTrace()
        }
    }

    /**
     * The shipping-fee flag is set before the reload so the rebuilt list uses it. The reload
     * passes forceRefresh false and asks for an impression report, so under auto-refresh an
     * unchanged cart keeps its list. The totals tip is shown only outside the switched cart UI.
     */
    override fun onVisible() {
        super.onVisible()

        mAdapter.isShowNewShippingFee = this.isShowNewShippingFeeUi()

        tvQtyWarning?.isVisible = false

        cartReTrack.reTrack()

        autoCheckShouldRequest(false, true)

        cbSelectAll?.text = resources.getString(R.string.select_all)
        btnCheckout?.text = resources.getString(R.string.CHECKOUT)
        tvTotalTips?.isVisible = false
        if (!viewModel.isSwitchCartUI()) {
            tvTotalTips?.isVisible = true
            tvTotalTips?.text = resources.getString(R.string.cart_coupons_tips)
        }

        refreshCouponFloatingState()

        doOneTapAuthAction()
    }

    /**
     * Returns empty text when there is no activity or the fragment is detached. Otherwise it
     * returns the subtotal label, replaced by the VAT label when VAT display is on, or else by the
     * GST label when GST display is on.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getVATTips(): String {
        var retStr = if (activity == null || isDetached) {
            return ""
        } else {
            context?.getString(R.string.subtotal)
        }
        if (activity != null && !isDetached) {
            if (AppUtil.isShowVatIncluded()) {
                retStr = context?.getString(R.string.Total_Incl_VAT)
            } else if (AppUtil.isShowGstIncluded()) {
                retStr = context?.getString(R.string.Total_Incl_GST)
            }
        }
        return retStr ?: ""
    }

    /**
     * Runs the reload that onLoginSuccess requested and clears the flag, so it happens only once
     * per login event.
     */
    override fun onQuickDismiss(dialog: DialogInterface) {
        if (isShouldRequestFromLogin) {
            fetchCartListInfo()
            isShouldRequestFromLogin = false
        }
    }

    /**
     * Same rule as expandFloatingCoupon: only a visible coupon view expands.
     */
    private fun refreshCouponFloatingState() {
        couponFloatingView?.let {
            if (it.isVisible) couponFloatingView?.expandAnim()
        }
    }

    override fun onResume() {
        super.onResume()
        // PayPal availability is checked again on every resume.
        showPaypalButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 事件监听
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: BusEvent) {
        // 登录成功
        if (event.eventContent == "bus_event_cart_click_checkout_un_login") {
            // 登陆后请求
            isLoginBack = true
            isShouldRequestFromLogin = true
        } else if (event.eventContent == "busevent_login_success") {
            val forceRefresh = event.getData("forceRefresh") as? Boolean
            // 登陆状态
            if (isVisible && forceRefresh == true) {
                fetchCartListInfo(true)
            }
        }
        refreshSignInView()
    }

    private fun refreshSignInView() {
        (findViewById(R.id.ll_sign_in) as View?)?.let {
            // The banner shows only for a logged-out user whose cart has items.
            val isVisible = !AppUtil.isLogin(context) && !cartEntityInfo?.cartItems.isNullOrEmpty()
            it.isVisible = isVisible
        }
        (findViewById(R.id.btn_sign) as View?)?.setOnClickListener(::onSignInClick)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCart(data: CartDataSource) {
        // An externally posted cart goes through the same path as a local change: coupon logic,
        // then cartEntityInfo, then the rebuild.
        viewModel.handleCouponsLogic(data.entity)
        cartEntityInfo = data.entity
        refreshAdapter(data)
    }

    override fun onVisibleFirst() {
        // The screen event is sent only on first visibility and uses the class name as its first
        // argument.
        val event = TrackerEvent(CartFragmentV2::class.java.canonicalName ?: "", screenName())
        trackScreenEvent(event)
    }

    override fun screenName(): String {
        return if (isMainTab) "shoppingcart.withtab" else "shoppingcart.withouttab"
    }

    /**
     * Stops with a toast when no item is checked; otherwise checkout opens.
     */
    private fun handleCheckout() {
        if (!checkCartItemsValidate()) {
            return
        }
        toCheckout()
    }

    /**
     * CheckoutActivity receives a callback with params p. That callback runs toCheckoutPrepare
     * under the loading dialog and opens checkout again with p once it answers. Building the
     * params also sends a checkout track event.
     */
    fun toCheckout() {
        val params = getCheckoutParams(false)
        CartTrackHelper.handleCheckout(screenName(), true)
        CheckoutActivity.openActivity(activity, LoginParams().apply {
            other = screenName()
        }, params) { p ->
            launchWithLoadingAndCollectCustom({
                viewModel.toCheckoutPrepare()
            }, {
                CheckoutActivity.openActivity(activity, LoginParams().apply {
                    other = screenName()
                }, p)
            })
        }
    }

    /**
     * Needs at least one checked item in a regular or flash group; a cart of only notices or
     * recommendations fails and shows the toast.
     */
    private fun checkCartItemsValidate(): Boolean {
        val data = mAdapter.data.filter {
            it is CartGroupItemModel || it is CartGroupFlashItemModel
        }
        val isAtLeastOneItemSelect = data.isNotEmpty() && data.any {
            val cartItems: List<CartEntity.CartItem>? =
                if (it is CartGroupItemModel) it.group.cartItems else (it as CartGroupFlashItemModel).group.cartItems
            cartItems?.any { cartItem ->
                cartItem.checked == true
            } == true
        }
        if (!isAtLeastOneItemSelect) {
            ToastUtil.showToast(R.string.buy_together_least_tips)
        }
        return isAtLeastOneItemSelect
    }

    /**
     * Skips the block entirely when the fragment has no context.
     */
    internal fun checkContextNotNull(block: (context: Context) -> Unit) {
        context?.let {
            block.invoke(it)
        }
    }

    /**
     * Uses the same reminder rule as onCheckoutClick. The loading dialog is hidden before the
     * reminder dialog appears, and a confirm starts PayPal with the params built at tap time.
     */
    internal fun toPaypal() {
        var count = 0
        var cost = 0.0
        val filterList: ArrayList<OrderProductEntity> = arrayListOf()
        val checkoutParams = getCheckoutParams(false)
        checkoutParams.checkedItems.forEach { productItem ->
            if (checkRemindCategories.contains(productItem.categoriesId.toString()) && productItem.customerTag) {
                filterList.add(productItem)
            }
        }
        filterList.forEach {
            count += it.quantity
            cost += it.dollarPrice * it.quantity
        }
        if (filterList.isNullOrEmpty() || (count < checkRemindCount || cost < checkRemindCost)) { //不满足checkout提示条件
            paypalStart(checkoutParams)
        } else {
            hideLoadingDialog()
            showRemindDialog(filterList) {
                paypalStart(checkoutParams)
            }
        }
    }

    /**
     * Shows the loading dialog again because toPaypal may have hidden it for the reminder. Each
     * checked item becomes a ProductDTO with its id, key, quantity and SKU code, sent together
     * with totalAmount from the last showCartInfo. A non-empty PayPal URL opens the web page, an
     * empty one shows the network error toast, and a null answer only hides the dialog.
     */
    private fun paypalStart(checkoutParams: CheckoutParams) {
        showLoadingDialog()
        // track
        CartTrackHelper.handleCheckout(
            screenName(),
            true
        )


        val productDtoList = arrayListOf<ProductDTO>()
        checkoutParams.checkedItems.forEach {
            productDtoList.add(
                ProductDTO.newBuilder()
                    .setProductId(it.productId.toString())
                    .setProductsKey(it.productKey)
                    .setQty(it.quantity.toString())
                    .setSkuCode(it.selectSkuCode)
                    .build()
            )
        }

        payPalRepository?.fetchPayPalStart(
            totalAmount, productDtoList, {
                hideLoadingDialog()
                if (it != null) {
                    it.paypalDetail?.run {
                        if (!TextUtils.isEmpty(paypalUrl)) {
                            val intent = Intent(activity, PaymentWebActivity::class.java)
                            intent.putExtra("url", paypalUrl)
                            intent.putExtra("title", "")
                            intent.putExtra("pay_pal_ec_token", ecToken)
                            intent.putExtra("extra_status_dark", true)
                            intent.putExtra(
                                "extra_title_bg_color", R.color.white
                            )
                            paypalActivityLauncher.launch(intent)
                        } else {
                            ToastUtil.showToast(
                                context?.getString(R.string.common_network_error) ?: ""
                            )
                        }
                    }
                }
            },
            {
                hideLoadingDialog()
                ToastUtil.showToast(context?.getString(R.string.common_network_error) ?: "")
            })
    }

    companion object {
        const val MAIN_TAB = "main_tab"

        /** A tapped warning hides itself. */
        @JvmStatic
        fun hideView(view: View) {
            view.isVisible = false
        }

        /**
         * The flag goes into the arguments bundle, where isMainTab reads it on first use.
         */
        fun newInstance(mainTab: Boolean = true): CartFragmentV2 {
            val bundle = bundleOf(MAIN_TAB to mainTab)
            val fragment = CartFragmentV2()
            fragment.arguments = bundle
            return fragment
        }
    }
}
