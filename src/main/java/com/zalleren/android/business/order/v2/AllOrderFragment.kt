/*
 * Shows one tab of the order list: the orders of a single order type, then recommended products,
 * with pull-to-refresh, paging on scroll and two floating buttons. The first load and each refresh
 * go through fetchOrderInfo, which fills the adapter and calls onLoadMore when it gets fewer than
 * 20 orders. The isLoading flag is shared by the scroll listener, the fetch and the load-more
 * path, so that only one page request runs at a time. The adapter's click callbacks are wired in
 * onShouldInit and send buy-again, payment, receipt confirmation, review and customer service
 * actions back to this fragment. Scrolling slides the feedback and lottery buttons half off
 * screen, and they slide back one second after the list stops.
 */
package com.zalleren.android.business.order.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.checkout.CheckoutDialog
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.OrderViewModel
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.bean.DisplayAttribute
import com.zalleren.android.business.order.bean.ItemDisplayLite
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderParams
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.ui.AddedSuccessfuActivity
import com.zalleren.android.business.order.v2.adapter.OrderListAdapter
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.order.v2.view.OrderRecyclerView
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.model.Advertisement
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.velsatia.protoapi.common.PayNameEnum
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllOrderFragment : AbsAddToCartFragment() {

    /**
     * Read once from the "params" argument that newInstance stores; it is null when the fragment
     * has no arguments.
     */
    val params: OrderParams? by lazy { arguments?.getSerializable("params") as OrderParams? }
    /**
     * Setting true hides both floating views at once. Setting false shows each view again one
     * second later, but only if that view is still marked as hidden.
     */
    internal var isScrolling = false
        set(value) {
            field = value
            if (value) {
                hideFloatImage(findViewById(com.miniinthebox.android.R.id.ivFeedback))
                hideFloatImage(findViewById(R.id.btn_lottery))
                return
            }
            // This delayed show is removed in onDestroyView, so it cannot run findViewById after
            // the view is gone.
            showFloatImageHandler.postDelayed({
                if (!isShowFloatImage) {
                    showFloatImage(findViewById(com.miniinthebox.android.R.id.ivFeedback))
                }
                if (!isShowLotteryView) {
                    showFloatImage(findViewById(R.id.btn_lottery))
                }
            }, 1000L)
        }
    var mOffset = 0
    internal var mTotalScrolled = 0
    var pageNum = 0
    /**
     * Starts true so that the scroll listener cannot ask for more pages before the first fetch has
     * finished.
     */
    internal var isLoading = true
    internal var presenter: OrderPresenter? = null
    private var lotteryViewModel: LotteryViewModel? = null
    private var isShowFloatImage = true
    /**
     * Gets the first list item after each fetch, but only when that item is an OrderItemInfo.
     */
    var guideOrderEvent = MutableLiveData<OrderItemInfo>()
    private val showFloatImageHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var isShowLotteryView = true
    /**
     * Built on first use from the current context and reused after that, so each call to
     * showAbnormalProducts replaces its title and button listeners. It stays null if the first
     * access happens while the fragment has no context.
     */
    private val errorProductDialog: CheckoutDialog? by lazy { context?.let { CheckoutDialog(it) } }
    /**
     * Lazy and reads requireView, so it may only be touched once the view exists. A swipe refresh
     * calls reTrack and each finished fetch calls startTrack.
     */
    private val orderListTrack: DeduplicationReport by lazy {
        DeduplicationReport(
            requireView().findViewById<OrderRecyclerView>(R.id.rv_root), lifecycle
        )
    }

    /**
     * Scoped to the activity, so the order tabs share it and its refreshOrderList signal.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    /**
     * Registered while the fragment object is built, as the Activity Result API requires
     * registration before the fragment is created. The result is ignored.
     */
    private val writeReviewActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Built on first use. Its buy-again button starts the first add-to-cart pass, with keepAdd set
     * to false.
     */
    val listAdapter: OrderListAdapter by lazy {
        OrderListAdapter(requireActivity()).apply {
            buyAgainClick = { packageItem, _ ->
                packageItem?.let { addCartAgain(it, false) }
            }
        }
    }

    /**
     * Adds a past package to the cart again. The first pass (keepAdd false) stops on unavailable
     * products and shows the popup. Its continue button calls this method again with keepAdd true,
     * and that second pass skips the check and opens the success page whenever a response arrives.
     */
    internal fun addCartAgain(item: PackageItem, keepAdd: Boolean) {
        val product = viewModel.mapItem(item)
        // Runs in the activity-scoped view model's scope, so the request is not cancelled when
        // this fragment's view is destroyed.
        viewModel.viewModelScope.launch {
            showLoadingDialog()
            product.keepAdd = keepAdd
            viewModel.addCartAgain(product)
                .collect {
                    hideLoadingDialog()
                    // A null response only hides the loading dialog and opens nothing.
                    if (!keepAdd && it?.hasErrorProducts == true) {
                        showAbnormalProducts(item, it.validProducts.orEmpty())
                    } else if (it != null) {
                        toAddedSuccessPage(it)
                    }
                }
        }
    }

    /**
     * Hands the add-to-cart request to the shared product view model's event instead of calling
     * the service here.
     */
    override fun handleAddToCart(params: ProductAddCartParams) {
        productViewModel.productAddToCartEvent.value = params
    }

    /**
     * Shows the result toast. Its callback plays the activity's cart animation with the new cart
     * count, which is 0 when data is null.
     */
    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        ProductAddCartEntity.toastMessage(data) {
            (activity as OrderListActivityV2).showAddCartAnimation(data?.totalResults ?: 0)
        }
    }

    /**
     * Fills and shows the popup listing the products that could not be added. Both buttons are
     * reported as shown before the user picks one.
     */
    internal fun showAbnormalProducts(
        item: PackageItem,
        items: List<ItemDisplayLite?>,
    ) {
        // joinToString separates the ids with ", ". The same string is sent with every show and
        // click report of this popup.
        val pids = items.map { it?.productId }.joinToString()
        ReportUtils.sendReportEvent(ReportUtils.createUnavailablePop("continue_add", pids), ECtrLogAction.SHOW)
        ReportUtils.sendReportEvent(ReportUtils.createUnavailablePop("think_again", pids), ECtrLogAction.SHOW)
        // Missing fields fall back to 0L or an empty string. adjustQuantity is always 0 here.
        val products = items.map {
            OrderProductItemInfo().apply {
                productId = it?.productId?.toLong() ?: 0L
                adjustQuantity = 0
                errorTips = it?.invalidStatusTitle ?: ""
                imageUrl = it?.imageUrl ?: ""
                productName = it?.productName ?: ""
                displaySkus = (it?.displayAttributes?.map { m: DisplayAttribute ->
                    m.attributeValueTitle ?: ""
                } ?: arrayListOf())
            }
        }

        // The title is formatted with the number of unavailable products, for example "3" when
        // three items are listed.
        errorProductDialog?.setTitle(
            String.format(
                getString(R.string.s_items_unavailable_add_other_items_to_the_shopping_cart),
                products.size.toString()
            )
        )
        errorProductDialog?.apply {
            showContinuePurchaseDialog(products, getString(R.string.continue_add))
        }
        // Continue: closes the popup, reports the click, then adds again with keepAdd true so the
        // unavailable products no longer block the success page.
        errorProductDialog?.setOnTopButtonClickListener {
            errorProductDialog?.dismiss()
            ReportUtils.sendReportEvent(ReportUtils.createUnavailablePop("continue_add", pids), ECtrLogAction.CLICK)
            addCartAgain(item, true)
        }
        errorProductDialog?.setOnBottomButtonClickListener(OrderClickListener(this, pids, 2))
        errorProductDialog?.setBottomText(getString(R.string.think_again))
    }

    /**
     * Opens the added-to-cart page with the first valid product's image and all valid product ids.
     * Nothing opens when the fragment has no context.
     */
    internal fun toAddedSuccessPage(it: AddCartResp) {
        val intent = Intent(context, AddedSuccessfuActivity::class.java)
        // An empty or null validProducts list gives a null image.
        val img = it.validProducts?.firstOrNull()?.imageUrl
        val pids = it.validProducts?.map { it?.productId }?.joinToString()
        intent.putExtra("img", img)
        intent.putExtra("pids", pids)
        context?.startActivity(intent)
    }

    /**
     * Receives the result of the in-app payment page opened by onPayWebClick. Only a RESULT_OK for
     * MULTIBANCO (compared ignoring case) opens the payment result page; a missing order id
     * becomes 0 and a missing serial number becomes an empty string.
     */
    private val activityPayWebLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val payWebResult =
                    result.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity
                if (payWebResult?.payNameCode?.equals(PayNameEnum.MULTIBANCO.name, true) == true) {
                    PayResultActivity.openActivity(
                        requireContext(),
                        payWebResult.orderId ?: 0L,
                        payWebResult.paymentSerialNo ?: ""
                    )
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.fragment_all_order

    override fun initView() {}

    /**
     * Runs the one-time view setup. The first load comes from the refresh signal or from
     * refreshList, not from a direct fetch here.
     */
    override fun onShouldInit() {
        initView()

        initData()

        presenter = OrderPresenter(requireActivity())
        // A swipe restarts exposure tracking before fetching, so the reloaded items can be
        // reported again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.let { swipeLayout ->
            swipeLayout.setColorSchemeColors(
                ContextCompat.getColor(swipeLayout.context, R.color.colorPrimary))
            swipeLayout.setOnRefreshListener {
                orderListTrack.reTrack()
                fetchOrderInfo()
            }
        }

        // The list is vertical and not reversed. The scroll listener drives three things: the
        // back-to-top button, paging, and the floating buttons through isScrolling.
        requireView().findViewById<OrderRecyclerView>(R.id.rv_root)?.let { rvRoot ->
            val linearLayoutManager = LinearLayoutManager(rvRoot.context,
                RecyclerView.VERTICAL,
                false)
            rvRoot.layoutManager = linearLayoutManager
            rvRoot.adapter = listAdapter

            val screenHeight = AppUtil.getScreenHeight()
            rvRoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // dy is the signed distance scrolled since the last call, so mTotalScrolled is a
                // running offset from the top. For example, with a 2000 px screen the button shows
                // at 2001 px and hides again after scrolling back to 2000.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    mTotalScrolled += dy
                    // Offer "back to top" once the list has scrolled past one screen
                    requireView().findViewById<View>(R.id.back_to_top)?.visibility =
                        if (mTotalScrolled > screenHeight) View.VISIBLE else View.GONE
                    // Asks for the next page only when the last adapter position is visible and no
                    // request is running. For example, with 15 items that is when position 14
                    // comes into view.
                    if (!isLoading
                        && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1) {
                        onLoadMore(false, params?.type)
                    }
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any state other than idle (dragging or settling) counts as scrolling.
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                }
            })
            rvRoot.visibleReport()
        }
        requireView().findViewById<ImageButton>(R.id.back_to_top).apply {
            setOnClickListener {
                backToTop()
            }
        }

        listAdapter.apply {
            screenName = screenName()
            // Posts the go-home bus event before finishing the activity. Both are skipped when the
            // activity is gone or destroyed.
            onContinueShoppingClick = {
                val activity = this@AllOrderFragment.activity
                if (activity != null && !activity.isDestroyed) {
                    EventBus.getDefault().post(BusEvent("BUSEVENT_BACK_HOME"))
                    this@AllOrderFragment.activity?.finish()
                }
            }
            refreshCallback = { lifecycleScope.launch(Dispatchers.IO) { fetchOrderInfo() } }
            customerService = ::customerServiceCallback
            confirmPackageClick = ::onConfirmPackageClick
            payWebClick = ::onPayWebClick
            // The CTR bean is stored before fetchAddToCartInfo runs, so this add-to-cart is logged
            // as the order list's recommendation popup. The click report carries the item
            // position.
            onFastAddCartClick = { pid, pos ->
                val ctrBean = CTRLogBean("order_list", "cartpopup_addtocart", "youmayalsolike")
                ctrBean.cpid = pid
                ctrBean.pid = pid
                ctrLogBean = ctrBean
                fetchAddToCartInfo(pid)
                ReportUtils.sendReportEvent(ReportUtils.createOrderListEvent(
                    pos, pids = pid), ECtrLogAction.CLICK)
            }
            mSwitchAccount = { this@AllOrderFragment.switchAccount() }
            mHasQuestion = { this@AllOrderFragment.hasQuestion() }
            fromSupport = params?.fromSupport ?: false
        }

        // Observes with the view lifecycle owner, so the observer follows the fragment view's
        // lifecycle.
        viewModel.refreshOrderList.observe(
            viewLifecycleOwner) { if (it) fetchOrderInfo() }
        // Each pair is handed to the activity to update the tab titles. Nothing happens when the
        // host is not an OrderListActivityV2 or is already destroyed.
        presenter?.refreshTabs { pairs: List<Pair<Int, Long>> ->
            (activity as? OrderListActivityV2)?.let { activity ->
                if (activity.isDestroyed) return@let
                activity.notifyTabTitle(pairs)
            }
        }
        // The first load starts here, after the presenter and adapter are ready, because the fetch
        // callback uses both.
        refreshList()

        initLotteryData()
    }

    /**
     * Finishes the order list before opening login, marking the login as coming from orders.
     */
    fun doLogin() {
        activity?.finish()
        LoginHelper.login(context, LoginParams().also {
            it.fromType = "fromOrders"
        })
    }

    fun hasQuestion() {
        LitbRouter.openWebContainer(WebUrlManager.getFindOrderUrl())
    }

    /**
     * Asks the user to confirm signing out to switch accounts. Only Yes goes to doLogin; No just
     * closes the dialog.
     */
    fun switchAccount() {
        ReportUtils.sendReportEvent(
            ReportUtils.createSwitchAccount(""),
            ECtrLogAction.SHOW
        )
        context?.let { context ->
            val dialog = EzDialog(context).apply {
                message(R.string.Sign_out_to_switch_accounts)
                negativeButton(R.string.No, click = { })
                positiveButton(R.string.Yes, click = { this@AllOrderFragment.doLogin() })
            }
            dialog.show()
        }
    }

    /**
     * Gets the activity-scoped LotteryViewModel once, then observes its config with the activity
     * as owner. A null config item leaves the lottery button as it is.
     */
    private fun initLotteryData() {
        val activity = activity
        if (null == lotteryViewModel && activity is ViewModelStoreOwner) {
            lotteryViewModel = ViewModelProvider(activity).get(LotteryViewModel::class.java)
        }
        if (activity is LifecycleOwner) {
            lotteryViewModel?.lotteryConfigResource?.observe(activity) { item: Advertisement.AdvertisementItem? ->
                if (item != null) {
                    LotteryHelper.initLotteryView(
                        item,
                        findViewById<ImageView>(R.id.btn_lottery) as ImageView,
                        LotteryEnum.ORDER_LIST_TYPE
                    )
                }
            }
        }
    }

    private fun refreshList() {
        // The short post lets the SwipeRefreshLayout be laid out first; setting isRefreshing too
        // early may not show the spinner. Setting it in code does not call the refresh listener,
        // so the fetch is started here unless the refresh signal already started it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.postDelayed({
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                ?.let { layout -> layout.isRefreshing = true }
            if (viewModel.refreshOrderList.value != true) fetchOrderInfo()
        }, 20)
    }

    /**
     * Reloads the first page. The callback stops the spinner and loading dialog, sets the feedback
     * button's visibility, replaces the adapter data, and then either pages into recommendations
     * or lets scrolling load more.
     */
    internal fun fetchOrderInfo() {
        // Without an order type nothing is fetched, and the spinner set by refreshList stays on.
        val type = params?.type ?: return
        // Blocks scroll paging until the callback decides whether more pages may load.
        isLoading = true
        presenter?.onRefresh(type, screenName()) {
            if (it.isNotEmpty() && it[0] is OrderItemInfo) {
                guideOrderEvent.postValue(it[0] as OrderItemInfo)
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                ?.let { layout -> layout.isRefreshing = false }
            hideLoadingDialog()

            // For ALL and UNPAID, any order with status id 27, 26 or 1 hides the feedback button
            // and skips the questionnaire request. Otherwise the questionnaire callback shows the
            // button.
            if (type == OrderType.ALL || type == OrderType.UNPAID) {
                var isExpireAndCancel = false
                for (entity in it) {
                    if (entity is OrderItemInfo) {
                        if (entity.orderStatusId == 27
                            || entity.orderStatusId == 26
                            || entity.orderStatusId == 1) {
                            requireView().findViewById<View>(R.id.ivFeedback)?.visibility = View.GONE
                            isExpireAndCancel = true
                        }
                    }
                }
                if (!isExpireAndCancel) {
                    presenter?.getQuestionnaire {
                        requireView().findViewById<View>(R.id.ivFeedback)?.visibility = View.VISIBLE
                    }
                }
            } else {
                presenter?.getQuestionnaire {
                    requireView().findViewById<View>(R.id.ivFeedback)?.visibility = View.VISIBLE
                }
            }

            // Replaces the adapter's items instead of appending to them, so a refresh drops any
            // pages loaded before.
            listAdapter.setNewInstance(it.toMutableList())
            // Only order items count, not other row types. For example, 12 orders go on to the
            // recommendation page at once, while 20 or more leave further loading to the scroll
            // listener.
            if (it.filterIsInstance<OrderItemInfo>().size < 20) {
                onLoadMore(true, type)
            } else {
                isLoading = false
            }

            // Exposure tracking starts only after the adapter holds the new data.
            orderListTrack.startTrack()
        }
    }

    /**
     * Loads the next page, or recommendations when isRecommend is true, excluding the product ids
     * already in the adapter. The results are appended and paging is unlocked.
     */
    internal fun onLoadMore(isRecommend: Boolean, type: OrderType?) {
        // For UNPAID, nothing more is loaded once the list holds any row that is not of the EMPTY
        // type.
        if (listAdapter.dataList.filter { it.orderItemType != OrderItemType.EMPTY }.isNotEmpty()
            && type == OrderType.UNPAID) {
            return
        }
        isLoading = true
        showLoadingDialog()
        presenter?.onLoadMore(isRecommend, type ?: return, listAdapter.pids) {
            hideLoadingDialog()
            listAdapter.addData(it)
            isLoading = false
        }
    }

    /**
     * Jumps straight to the first item without a smooth scroll and resets the scroll counter, so
     * the button stays hidden until the list passes one screen again.
     */
    private fun backToTop() {
        mTotalScrolled = 0
        val rvRoot = requireView().findViewById<OrderRecyclerView>(R.id.rv_root)
        rvRoot.scrollToPosition(0)
        requireView().findViewById<ImageButton>(R.id.back_to_top).visibility = View.GONE
    }

    /**
     * Fetches the customer service options for the order and hands them to the presenter to open.
     * On failure the loading dialog is closed and nothing else happens.
     */
    internal fun customerServiceCallback(orderStatusId: Int, orderId: Long) {
        showLoadingDialog()
        OrderTrackHelper.orderList.clickCustomerService()
        presenter?.getCustomerService(orderStatusId,
            orderId,
            { items ->
                hideLoadingDialog()
                presenter?.toCustomerService(items, orderId.toString(), orderStatusId)
            },
            {
                hideLoadingDialog()
            })
    }

    /**
     * A package already in RECEIVED status goes straight to the review page. Otherwise the dialog
     * text depends on confirm, and OK first confirms delivery of the package on the server.
     */
    internal fun onConfirmPackageClick(
        orderId: Long,
        packageItem: PackageItem,
        productItem: ProductItem,
        confirm: Boolean,
    ) {
        if (OrderStatusEnum.RECEIVED.equalsStatus(packageItem.status)) {
            writeReview(orderId, packageItem, productItem)
            return
        }

        EzDialog(requireContext()).apply {
            title(
                if (confirm) R.string.confirm_product_receipt
                else R.string.have_you_received_the_product
            )

            message(
                if (confirm) R.string.do_you_confirm_receipt_of_the_product
                else R.string.the_product_can_be_reviewed_only_after_receipt_thereof_do_you_confirm_receipt_and_would_like_to_review_the_product,
            )

            // The review page opens only after confirmDelivery succeeds. On failure only the
            // loading dialog is closed.
            positiveButton(
                R.string.OK,
                click = {
                    showLoadingDialog()
                    presenter?.confirmDelivery(orderId,
                        packageItem.packageNo,
                        {
                            hideLoadingDialog()
                            writeReview(orderId, packageItem, productItem)
                        },
                        { hideLoadingDialog() })
                }
            )

            negativeButton(R.string.cancel)
        }.show()
    }

    /**
     * MULTIBANCO (compared ignoring case) opens the in-app payment page, whose result returns to
     * activityPayWebLauncher. Any other payment code opens ticketUrl in the browser.
     */
    internal fun onPayWebClick(orderId: Long, action: ActionContent, ticketUrl: String) {
        if (action.payNameCode.equals(PayNameEnum.MULTIBANCO.name, true)) {
            val intent = Intent(activity, PaymentWebActivity::class.java)
            intent.putExtra("url", ticketUrl)
            intent.putExtra("title", "")
            intent.putExtra("pay_order_id", orderId.toString())
            intent.putExtra("payname_code", "MULTIBANCO")
            intent.putExtra("extra_status_dark", true)
            // This passes the colour resource id, not a resolved colour value.
            intent.putExtra("extra_title_bg_color", R.color.white)
            activityPayWebLauncher.launch(intent)
        } else {
            LitbRouter.openWebBrowser(ticketUrl)
        }
    }

    /**
     * The review page is opened for the whole package, identified by the order id and package
     * number.
     */
    internal fun writeReview(orderId: Long, packageItem: PackageItem, productItem: ProductItem) {
        writeReviewActivityLauncher.launch(
            WritePackageReviewActivity.getIntent(
                requireContext(),
                WritePackageReviewActivity.WritePackageReviewParams(orderId.toString(), packageItem.packageNo)
            )
        )
    }

    /**
     * Slides the view towards the screen edge it sits at and fades it to half opacity, leaving
     * part of it on screen. The flags are cleared before the animation starts, so repeated calls
     * while it runs return early.
     */
    private fun hideFloatImage(view: View?) {
        if (view == null) return
        if (view.id == com.miniinthebox.android.R.id.ivFeedback) {
            if (!isShowFloatImage || view.visibility == View.GONE) return
            isShowFloatImage = false
        }
        // The share of the view's width pushed off screen: 0.67 for the lottery button and 0.5 for
        // any other view.
        val hiddenRatio: Float
        if (view.id == R.id.btn_lottery) {
            if (!isShowLotteryView || view.visibility == View.GONE) return
            isShowLotteryView = false
            hiddenRatio = 0.67f
        } else {
            hiddenRatio = 0.5f
        }
        // Slide towards the nearest screen edge, leaving part of the view on screen
        val offset = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // For example, in LTR with a 1080 px screen, right at 1040 and width 120, the offset
            // is 1080 - 1040 + 60 = 100. The view then spans 1020 to 1140, so half of it stays
            // visible. In RTL, with left at 40, the offset is -(40 + 60) = -100.
            getScreenWidth(requireContext()) - view.right + (view.measuredWidth * hiddenRatio).toInt()
        } else {
            -(view.left + (view.measuredWidth * hiddenRatio).toInt())
        }
        val translate = TranslateAnimation(0f, offset.toFloat(), 0f, 0f)
        translate.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val alpha = AlphaAnimation(1f, 0.5f)
        alpha.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val set = AnimationSet(true)
        // fillAfter keeps the moved, faded state after the animation ends. The view's layout
        // position does not change, which is why onResume clears animations to restore it.
        set.fillAfter = true
        set.addAnimation(translate)
        set.addAnimation(alpha)
        view.startAnimation(set)
    }

    /**
     * The reverse of hideFloatImage. It computes the same offset, so the view slides back from
     * exactly where the hide left it and returns to full opacity.
     */
    private fun showFloatImage(view: View?) {
        if (view == null) return
        // Skipped when the feedback view is already shown or has been removed with GONE.
        if (view.id == com.miniinthebox.android.R.id.ivFeedback
            && (isShowFloatImage || view.visibility == View.GONE)) {
            return
        }
        val hiddenRatio: Float
        if (view.id == R.id.btn_lottery) {
            if (isShowLotteryView || view.visibility == View.GONE) return
            hiddenRatio = 0.67f
        } else {
            hiddenRatio = 0.5f
        }
        val offset = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            getScreenWidth(requireContext()) - view.right + (view.measuredWidth * hiddenRatio).toInt()
        } else {
            -(view.left + (view.measuredWidth * hiddenRatio).toInt())
        }
        // The flags are set before animating, so a second delayed show that arrives during the
        // animation does nothing.
        if (view.id == com.miniinthebox.android.R.id.ivFeedback) {
            isShowFloatImage = true
        }
        if (view.id == R.id.btn_lottery) {
            isShowLotteryView = true
        }
        val translate = TranslateAnimation(offset.toFloat(), 0f, 0f, 0f)
        translate.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val alpha = AlphaAnimation(0.5f, 1f)
        alpha.duration = QUESTIONNAIRE_ANIMATION_DURATION
        val set = AnimationSet(true)
        set.fillAfter = true
        set.addAnimation(translate)
        set.addAnimation(alpha)
        view.startAnimation(set)
    }

    /**
     * Drops pending delayed shows before the view is torn down.
     */
    override fun onDestroyView() {
        showFloatImageHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Each time the fragment resumes, it updates the floating buttons and the push reminder row
     * from the current state.
     */
    override fun onResume() {
        super.onResume()
        // The feedback mark is saved per device id. clearAnimation is needed because fillAfter
        // would otherwise keep the view in its slid position.
        if (FileUtil.loadBoolean(AppUtil.getUniqueId(requireContext()) + "feedback_mark", false)) {
            requireView().findViewById<ImageView>(R.id.ivFeedback)?.let { feedbackView ->
                feedbackView.clearAnimation()
                feedbackView.visibility = View.GONE
            }
        }
        // Clearing the animation puts a visible lottery button back at its laid-out position.
        val lotteryView: View? = findViewById(R.id.btn_lottery)
        if (lotteryView != null && lotteryView.visibility == View.VISIBLE) {
            lotteryView.clearAnimation()
        }
        // Removes the open-push reminder row once it can no longer be shown. The index is taken
        // before removal so the adapter can animate the right position.
        val pushRemind = listAdapter.dataList.firstOrNull {
            it.orderItemType == OrderItemType.OPEN_PUSH_REMIND
        }
        if (!OpenPushRecordUtil.checkCanShowPushRemind("order", requireActivity()) && pushRemind != null) {
            val index = listAdapter.dataList.indexOf(pushRemind)
            listAdapter.dataList.remove(pushRemind)
            listAdapter.notifyItemRemoved(index)
        }
    }

    /**
     * Sends the screen event only the first time the tab becomes visible.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        trackScreenEvent()
    }

    /**
     * The screen name is used both as the event's name and as its screen. The helper is updated
     * before the event is sent.
     */
    private fun trackScreenEvent() {
        val screenName = screenName()
        val trackProperties = trackProperties()
        val trackerEvent = TrackerEvent(screenName, screenName)
        trackerEvent.addProperties(trackProperties)
        TrackerDataHelper.updateTrackEvent(trackerEvent)
        com.zalleren.android.analytics.v2.trackScreenEvent(trackerEvent)
    }

    /**
     * The index is zero-based, so index 2 gives "order.orderlist.tab3". Missing params give tab1.
     */
    override fun screenName(): String =
        "order.orderlist.tab${(params?.index ?: 0) + 1}"

    companion object {
        /**
         * The length in milliseconds of both the slide and the fade animations of the floating
         * buttons.
         */
        const val QUESTIONNAIRE_ANIMATION_DURATION = 600L

        /** "Think again" on the unavailable products popup: it closes. */
        @JvmStatic
        fun onThinkAgainClick(fragment: AllOrderFragment, pids: String, v: View?) {
            fragment.errorProductDialog?.cancel()
            ReportUtils.sendReportEvent(ReportUtils.createUnavailablePop("think_again", pids), ECtrLogAction.CLICK)
        }

        /**
         * Stores params under the "params" key, which the lazy params property reads.
         */
        fun newInstance(params: OrderParams): AllOrderFragment {
            val fragment = AllOrderFragment()
            val bundle = Bundle()
            bundle.putSerializable("params", params)
            fragment.arguments = bundle
            return fragment
        }
    }
}
