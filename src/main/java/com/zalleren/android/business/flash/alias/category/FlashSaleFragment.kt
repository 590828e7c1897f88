/*
 * Shows one flash-sale tab as a paged product list, with buy, reminder and detail actions and
 * exposure tracking. Loading waits for the first visible moment: onVisibleFirst reads the
 * arguments, attaches the activity-scoped FlashSaleViewModel and this fragment's
 * FlashProductViewModel, then asks for offset 0. The adapter is built the first time the host
 * emits a display style, and product pages arrive through productListResource. Further pages are
 * requested through the adapter's load-more module, which the scroll listener also triggers.
 * EventBus stays registered from onCreate to onDestroy, carrying calendar results and login or
 * currency changes that reload the list.
 */
package com.zalleren.android.business.flash.alias.category

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnedor.litbcore.utils.requestPermission
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.cart.AddCartPageSourceType
import com.zalleren.android.business.flash.alias.FlashSaleViewModel
import com.zalleren.android.business.flash.alias.model.FlashRemindInfo
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CalendarReminderUtils
import com.zalleren.android.util.CalendarReminderUtils.CalendarEvent
import com.zalleren.android.util.CalendarReminderUtils.CalendarResultModel
import com.zalleren.android.util.EzPermissionManager
import com.zalleren.android.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * newInstance always uses the default layout; the layout can only differ when the constructor is
 * called directly.
 */
class FlashSaleFragment(private val layoutId: Int = R.layout.fragment_flash_sale) :
    AbsAddToCartFragment() {
    private val viewModel by viewModels<FlashProductViewModel>()
    private var flashId: String? = null
    private var category: String? = null
    private var productIdsList: String? = null
    private var tabIndex: Int = 1
    private var categoryEn: String = ""
    /**
     * Built on first access and holds whatever recyclerView is at that moment. Its first use is in
     * the product-list observer, which runs after onViewCreated has set recyclerView.
     */
    private val recyclerViewReport by lazy {
        DeduplicationReport(
            recyclerView,
            lifecycle
        )
    }

    /**
     * Null until refreshRvStyle runs for the first time, so any earlier list result is dropped by
     * the safe calls.
     */
    private var rvAdapter: FlashProductAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var hostViewModel: FlashSaleViewModel? = null
    /**
     * Set by the first fetch so refreshProductList knows whether a hidden tab has data that is now
     * stale.
     */
    private var hasInitRequest = false
    /**
     * Offset of the page last requested. 0 marks a first page, which replaces the list and
     * restarts exposure tracking.
     */
    private var pageNow = 0
    /**
     * Records a refresh that came in while the tab was hidden, so onVisible can run it later.
     */
    private var needRefresh = false

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
    }

    /**
     * refreshState is the flash's entry in the host's flashStateMap and is passed to the adapter
     * as is.
     */
    private fun createRvAdapter(refreshState: Boolean?): FlashProductAdapter {
        return FlashProductAdapter(tabIndex, categoryEn, refreshState).apply {
            val loadMoreModule = loadMoreModule
            loadMoreModule.loadMoreView = LitbCommonLoadMoreView()
            // Load-more always asks for the next aligned offset, never a refresh.
            loadMoreModule.setOnLoadMoreListener {
                requestProductList(false)
            }
            loadMoreModule.isAutoLoadMore = true
            // With this off, a first page too short to fill the screen does not start loading more
            // on its own.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            addChildClickViewIds(R.id.btn_buy, R.id.btn_remind)
            setOnItemChildClickListener { _, view, position ->
                val item = getItemOrNull(position)
                if (item is FlashDealProductInfoItem) {
                    when (view.id) {
                        R.id.btn_buy -> {
                            buyNow(position, item)
                            ReportUtils.sendReportEvent(
                                ReportUtils.createFlashSalePageEvent(
                                    tabIndex,
                                    categoryEn,
                                    "product_addtocart",
                                    pos = (position + 1).toString(),
                                    cpid = item.productId.toString()
                                ), ECtrLogAction.CLICK
                            )
                        }
                        R.id.btn_remind -> remindMe(item)
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                val item = getItemOrNull(position)
                if (item is FlashDealProductInfoItem) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createFlashSalePageEvent(
                            tabIndex,
                            categoryEn,
                            "product_info",
                            pos = (position + 1).toString(),
                            cpid = item.productId.toString()
                        ), ECtrLogAction.CLICK
                    )
                    jumpToDetail(position, item)
                }
            }
        }
    }

    /**
     * The state argument is ignored: the layout choice comes from ProductStyleManager alone. A new
     * layout manager is set on every emission.
     */
    private fun refreshRvStyle(state: Int?) {
        recyclerView?.apply {
            layoutManager = if (ProductStyleManager.isListStyle()) {
                LinearLayoutManager(context)
            } else {
                GridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Products take one of the two grid columns. Other entries, and
                            // positions past the data such as the load-more footer where
                            // getItemOrNull returns null, take the full row.
                            val item = rvAdapter?.getItemOrNull(position)
                            return if (item is FlashDealProductInfoItem) 1
                            else 2
                        }

                    }
                }
            }
            // The adapter is created only once, on the first style emission. Later emissions just
            // swap the layout manager and rebind the rows.
            if (adapter == null) {
                val hasCD = hostViewModel?.flashStateMap?.get(flashId)
                rvAdapter = createRvAdapter(hasCD)
                adapter = rvAdapter
            }
            rvAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs from onVisibleFirst, after onViewCreated, so viewLifecycleOwner and recyclerView are
     * ready. Nothing is observed when the host activity is not a ViewModelStoreOwner.
     */
    private fun init() {
        arguments?.run {
            flashId = getString("flashId")
            category = getString("category")
            productIdsList = getString("productIdsList")
            tabIndex = getInt("tabIndex")
            categoryEn = getString("categoryEn") ?: ""
        }
        setPageSource(AddCartPageSourceType.Flash)
        val activity = activity
        if (activity is ViewModelStoreOwner) {
            hostViewModel = ViewModelProvider(activity).get(FlashSaleViewModel::class.java)
            hostViewModel?.displayStyleResource?.observe(this) {
                refreshRvStyle(it)
            }
            hostViewModel?.refreshEvent?.observe(this) {
                refreshProductList()
            }

            viewModel.productListResource.observe(viewLifecycleOwner) {
                hideLoadingDialog()
                if (it != null) {
                    // Offset 0 replaces the rows, and any other offset appends. A load-more that
                    // started from an empty list also computes offset 0, so it replaces too.
                    if (pageNow == 0) {
                        rvAdapter?.setList(it)
                    } else {
                        rvAdapter?.addData(it)
                    }
                    // An empty page marks the end of the list. A non-empty page lets the next
                    // load-more happen.
                    if (it.isEmpty()) {
                        rvAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        rvAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    // A null result, such as a failed request, also ends loading but leaves
                    // load-more enabled.
                    rvAdapter?.loadMoreModule?.isEnableLoadMore = true
                    rvAdapter?.loadMoreModule?.loadMoreEnd()
                }
                if (pageNow == 0) {
                    // 首页数据返回，重新开启曝光
                    recyclerViewReport.reTrack()
                    recyclerViewReport.startTrack()
                }

                // The empty view is applied only when the adapter holds no rows after the merge.
                if (rvAdapter?.data?.isEmpty() == true) {
                    rvAdapter?.setEmptyView(R.layout.item_empty_flash_layout)
                }
            }
            // This observer follows the activity's lifecycle rather than the fragment's view.
            viewModel.remindStatusResource.observe(activity) {
                handleRemindResult(it)
            }
        }
    }

    /**
     * A null result means the reminder request failed, and only a toast is shown. Otherwise every
     * row matching both flashId and productId flips its remindStatus and adds or cancels the
     * matching calendar event.
     */
    private fun handleRemindResult(result: FlashRemindInfo?) {
        if (result == null) {
            context?.let { c ->
                ToastUtil.showMessage(
                    c,
                    getString(R.string.unable_to_add_reminder_to_your_calendar)
                )
            }
        } else {
            rvAdapter?.apply {
                data.forEachIndexed { index, entity ->
                    if (entity is FlashDealProductInfoItem) {
                        if (result.flashId == entity.flashId && result.productId == entity.productId) {
                            val flashInfo = hostViewModel?.flashInfoResource?.value
                                ?.find { info -> info.flashId == entity.flashId }
                            val toRemind = !entity.remindStatus
                            // Flash times are in seconds and are turned into milliseconds below. A
                            // missing end defaults to start + 60, so start 1700 gives a window of
                            // 1700000 to 1760000 ms. A missing flash gives start 0.
                            val start = flashInfo?.startTime?.toLong() ?: 0L
                            val end = flashInfo?.endTime?.toLong() ?: (start + 60)
                            CalendarReminderUtils.addCalendarEvent(
                                activity,
                                if (toRemind) CalendarEvent.ADD else CalendarEvent.CANCEL,
                                "【${getString(R.string.flash_sale)}】 ${entity.productName}",
                                entity.productsLinkUrl,
                                start * 1000,
                                end * 1000,
                                entity.productId
                            )

                            // The local flag changes after the calendar call is issued, not after
                            // CalendarResultModel confirms it. The toast in handleCalendar reports
                            // the real result.
                            entity.remindStatus = toRemind
                            notifyItemChanged(index)
                            if (toRemind) {
                                AppUtil.checkNotificationStatus(activity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When the quick-add-cart switch is on, a cart popup is fetched and its callbacks send
     * reports. When it is off, the buy button opens the product page instead.
     */
    private fun buyNow(position: Int, item: FlashDealProductInfoItem) {
        if (FeatureABValueManager.isFlashQuickAddCart()) {
            fetchAddToCartInfo(item.productId.toString())
            onShow = {
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(
                        tabIndex,
                        categoryEn,
                        "cartpopup_addtocart",
                        pid = item.productId.toString()
                    ), ECtrLogAction.SHOW
                )
            }
            onFavClick = { _, _ ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(
                        tabIndex,
                        categoryEn,
                        "cartpopup_favorite",
                        cpid = item.productId.toString()
                    ), ECtrLogAction.CLICK
                )
            }
            onAddCartClick = {
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(
                        tabIndex,
                        categoryEn,
                        "cartpopup_addtocart",
                        cpid = item.productId.toString()
                    ), ECtrLogAction.CLICK
                )
            }
        } else {
            jumpToDetail(position, item)
        }

    }

    private fun remindMe(item: FlashDealProductInfoItem) {
        val activity = activity ?: return
        val flashInfo = hostViewModel?.flashInfoResource?.value?.find { flashInfo ->
            flashInfo.flashId == item.flashId
        } ?: return
        val start = flashInfo.startTime
        val remindTime = flashInfo.countdownToStart
        // && binds tighter than ||, so this blocks any flash without a start time, and blocks only
        // new reminders when the flash starts in under 180000 ms. Cancelling an existing reminder
        // stays allowed inside that window.
        if (start <= 0 || remindTime < 3 * 60 * 1000 && !item.remindStatus) {
            toast(getString(R.string.flash_channel_dont_leave))
            return
        }
        // Login comes before the permission check, and an anonymous tap only opens login.
        if (!AppUtil.isLogin(activity)) {
            AppUtil.jumpLogin(activity)
            return
        }
        if (EzPermissionManager.getInstance().checkSelfPermission(
                activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
            )
        ) {
            // The result comes back through remindStatusResource into handleRemindResult.
            viewModel.fetchRemind(item)
        } else {
            requestCalendarPermission()
        }
    }

    private fun requestCalendarPermission() {
        // Both branches send the same request for both calendar permissions with the same request
        // code.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)
            && shouldShowRequestPermissionRationale(
                Manifest.permission.READ_CALENDAR
            )
        ) {
            //第二次申请权限
            requestPermission(
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                10086
            )
        } else {
            //第一次申请权限
            requestPermission(
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                10086
            )
        }
    }

    /**
     * A refresh uses offset 0. Otherwise the loaded count is rounded up to a multiple of 20: 45
     * rows gives 2 + 1 = 3 pages, so offset 60, while 40 rows gives offset 40.
     */
    private fun requestProductList(isRefresh: Boolean) {
        // 起始位置取已加载数量向上对齐到每页 20 条
        val size = if (isRefresh) 0
        else ((rvAdapter?.data?.size ?: 0).div(20)
                + if ((rvAdapter?.data?.size ?: 0).rem(20) == 0) 0 else 1).times(
            20
        )
        pageNow = size
        viewModel.fetchProductList(flashId, category, pageNow, productIdsList)
        // This is set once the first fetch has been sent, whatever its result.
        hasInitRequest = true
    }

    /**
     * A hidden tab that has never loaded ignores the refresh, because onVisibleFirst will load it
     * anyway.
     */
    private fun refreshProductList() {
        if (isVisibleToUser()) {
            requestProductList(true)
        } else if (hasInitRequest) {
            needRefresh = true
        }
    }

    override fun handleAddToCart(params: ProductAddCartParams) {
        // The item count is reset to 0 before the params are handed to the shared add-to-cart
        // event.
        params.noCartItems = 0
        productViewModel.productAddToCartEvent.value = params
    }

    /**
     * Only ADD and CANCEL produce a toast, and nothing happens once the fragment is detached from
     * its context.
     */
    @Subscribe
    fun handleCalendar(event: CalendarResultModel) {
        context?.let {
            if (event.event == CalendarEvent.ADD) {
                ToastUtil.showMessage(
                    it, if (event.result) {
                        getString(R.string.flash_reminder_set_successfully)
                    } else {
                        getString(R.string.unable_to_add_reminder_to_your_calendar)
                    }
                )
            } else if (event.event == CalendarEvent.CANCEL) {
                ToastUtil.showMessage(
                    it, if (event.result) {
                        getString(R.string.flash_have_successfully_cancelled_the_reminder)
                    } else {
                        getString(R.string.this_calendar_reminder_cannot_be_cancelled)
                    }
                )
            }
        }
    }

    /**
     * position is not used. The flashId is recorded as the page id for the opened activity.
     */
    fun jumpToDetail(position: Int, item: FlashDealProductInfoItem) {
        val activity = activity ?: return
        ProductActivity.openActivity(activity, item.productId.toString())
        TrackHooker.tracePageId(activity, flashId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onLoginReceived(event: BusEvent) {
        val content = event.eventContent
        // Only a successful login or a currency change reloads the list. Other bus events are
        // ignored.
        if (arrayOf("busevent_login_success", "busevent_change_currency").contains(content)) {
            refreshProductList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing rv_content leaves recyclerView null, and no scroll listener is attached.
        recyclerView = (findViewById(R.id.rv_content) as RecyclerView?)?.apply {
            this.setItemViewCacheSize(10)
            /**
             * 滑动倒数第二个时预加载
             */
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // GridLayoutManager extends LinearLayoutManager, so this cast works for both
                    // styles.
                    val layoutManager = this@apply.layoutManager as? LinearLayoutManager ?: return
                    val lastItem = layoutManager.findLastVisibleItemPosition()
                    // Loading starts once the last visible position is within the final two items.
                    // With 30 items, position 28 or later triggers it.
                    if (lastItem >= layoutManager.itemCount - 2) {
                        (this@apply.adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule?.loadMoreToLoading()
                    }
                }
            })
        }
    }

    /**
     * A deferred refresh runs once here and the flag is cleared first, so it cannot run twice.
     */
    override fun onVisible() {
        super.onVisible()
        if (needRefresh) {
            needRefresh = false
            requestProductList(true)
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        init()
        showLoadingDialog()
        requestProductList(true)
    }

    companion object {
        fun newInstance(
            tabIndex: Int,
            categoryEn: String,
            flashId: String,
            category: String,
            productIdsList: String?
        ): FlashSaleFragment {
            val fragment = FlashSaleFragment()

            val bundle = Bundle()
            bundle.putInt("tabIndex", tabIndex)
            bundle.putString("categoryEn", categoryEn)
            bundle.putString("flashId", flashId)
            bundle.putString("category", category)
            // productIdsList is stored only when non-null, and init otherwise reads null.
            productIdsList?.apply {
                bundle.putString("productIdsList", productIdsList)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
