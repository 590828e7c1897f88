/*
 * Shows package tracking for one order package and, below it, paged product recommendations.
 * onCreate reads LogisticsParams from the intent and asks LogisticsPresenter for logistics info.
 * setLogisticsInfo then fills the adapter's shared mDataList in a fixed order and starts the first
 * recommendation page. Later pages come from loadRecommend, which BackUpRecyclerView calls when
 * the list reaches its end. While the list is dragged, the floating feedback and lottery buttons
 * slide partly off screen, and they slide back after a second of idle. onResume trims the list and
 * refreshes the cart badge.
 */
package com.zalleren.android.business.order.v2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.listItems
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderTrackExpandInfo
import com.zalleren.android.business.order.bean.RecommBottom
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.bean.TrackInfo
import com.zalleren.android.business.order.v2.adapter.LogisticsAdapter
import com.zalleren.android.business.order.v2.presenter.LogisticsPresenter
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.order.v2.view.BackUpRecyclerView
import com.zalleren.android.databinding.ActivityLogisticsBinding
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp

class LogisticsActivity : BaseActivityV2() {

    /**
     * Built with NewInstanceFactory; only loadCartCount reads it, to sum the items in the preorder
     * cart.
     */
    private val cartViewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    lateinit var binding: ActivityLogisticsBinding

    /**
     * Page index passed to loadRecommendation. It goes up only after a non-empty page, so an empty
     * or failed response leaves the next request on the same page.
     */
    var pageNo = 0

    /**
     * Last drag state, written only by setScrolling.
     */
    private var isScrolling = false

    /**
     * Set before each recommendation request and cleared in its loadFinish callback, so
     * loadMoreListener cannot start a second request while one is running.
     */
    var isLoading = false

    /**
     * Becomes false once a page returns fewer than 10 products, which stops loadMoreListener from
     * asking for more; an empty page leaves it unchanged.
     */
    private var hasMore = true

    private val logisticsAdapter: LogisticsAdapter by lazy {
        LogisticsAdapter(this).apply {
            screenName = this@LogisticsActivity.screenName()
            // The adapter hands over a list of strings and the action for a tapped contact row;
            // the dialog lists them and acts on the one picked.
            showBottomDialogCall = { list, action ->
                // The picked address gets a mail; a picked number is dialled.
                EzDialog(this@LogisticsActivity).listItems(list) { _, index ->
                    if (action == TrackInfoViewHolder.Action.SendEmail) openMail(list[index])
                    else startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${list[index]}")))
                }.show()
            }
            // Add-to-cart taps from recommendation rows go to a QuickCartOpener bound to this
            // activity.
            onAddCartClick = QuickCartOpener(this@LogisticsActivity)
        }
    }

    private val logisticsPresenter: LogisticsPresenter by lazy {
        LogisticsPresenter().also { screenName() }
    }

    /**
     * Created eagerly with the activity; it serves customer service, questionnaire and
     * recommendation calls.
     */
    val orderPresenter = OrderPresenter(this)

    /**
     * Falls back to a default LogisticsParams only when the intent carries no extras bundle;
     * otherwise the "LogisticsKey" value written by openActivity is cast.
     */
    private val params: LogisticsParams by lazy {
        intent.extras?.let {
            it.getSerializable("LogisticsKey") as LogisticsParams
        } ?: LogisticsParams()
    }

    /**
     * Main-looper handler used only to post the delayed slide-back in setScrolling.
     */
    private val showFloatImageHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True while each button sits at its resting place. hideFloatImage sets its flag to false and
     * showFloatImage sets it back to true, so neither animation runs twice in a row.
     */
    private var isShowFloatImage = true
    private var isShowLotteryView = true

    private val lotteryViewModel: LotteryViewModel by viewModels()

    /**
     * The loading dialog covers the request and is hidden on both success and failure; on success
     * the returned reason list goes to toCustomerService with the same order id and status.
     */
    private fun customerServiceCallback(orderStatusId: Int, orderId: Long) {
        showLoadingDialog()
        orderPresenter.getCustomerService(orderStatusId, orderId, success = {
            hideLoadingDialog()
            orderPresenter.toCustomerService(
                reasonList = it,
                orderId = orderId.toString(),
                orderStatusId = orderStatusId
            )
        }, fail = {
            hideLoadingDialog()
        })
    }

    /**
     * Slides the view toward its nearer screen edge until a rate share of its width is off screen
     * and fades it to half alpha. Example (LTR): width 100, right 1000, screen 1080, rate 0.5
     * gives 50 + 80 = 130, so the right edge lands at 1130 and 50 px stay visible. In RTL the left
     * edge lands at minus width times rate.
     */
    private fun hideFloatImage(view: View?) {
        view?.let {
            if (it.id == com.miniinthebox.android.R.id.ivFeedback) {
                // Already hidden or gone: return, so the slide does not restart from the resting
                // place.
                if (!isShowFloatImage || it.isGone)
                    return
                isShowFloatImage = false
            }
            var rate = 0.5f

            if (it.id == R.id.btn_lottery) {
                if (!isShowLotteryView || it.isGone)
                    return
                isShowLotteryView = false
                // The lottery button hides two thirds of its width instead of half.
                rate = 0.67f
            }

            val measureWidth = if (it.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                (it.measuredWidth * rate).toInt() + (getScreenWidth(this) - it.right)
            } else {
                -(it.left + (it.measuredWidth * rate).toInt())
            }

            val translateAnimation = TranslateAnimation(
                0f,
                measureWidth.toFloat(),
                0f,
                0f
            )
            translateAnimation.duration = 600L

            val alphaAnimation = AlphaAnimation(1f, 0.5f)
            alphaAnimation.duration = 600L

            val set = AnimationSet(true)
            // fillAfter keeps the end offset and alpha. A view animation does not move the layout
            // bounds, so left and right above still read the resting place.
            set.fillAfter = true
            set.addAnimation(translateAnimation)
            set.addAnimation(alphaAnimation)
            it.startAnimation(set)
        }
    }

    private fun initLotteryData() {
        // Null config values are skipped; a non-null one sets up btnLottery for the tracking page.
        // fetchLotteryInfo produces the value this observer receives.
        lotteryViewModel.getLotteryConfigResource().observe(this) { data ->
            data?.let {
                LotteryHelper.initLotteryView(it, binding.rvTimeline.binding.btnLottery, LotteryEnum.TRACKING_TYPE)
            }
        }
        lotteryViewModel.fetchLotteryInfo("42143")
    }

    private fun loadCartCount() {
        // Waits until the activity is resumed before querying. Null quantities count as 0 and a
        // missing entity or item list gives 0; quantities 2, null and 3 show 5.
        lifecycleScope.launchWhenResumed {
            val cartLiveData = cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            refreshCartNum(binding.title.tvCartCount, cartLiveData.entity?.cartItems?.sumOf { cartItems ->
                cartItems.itemQty ?: 0
            } ?: 0)
        }
    }

    internal fun onAddCartSuccess(productAddCartEntity: ProductAddCartEntity) {
        // Passes the cover image view and the cart badge so AddCartUtil can update both after a
        // successful add.
        AddCartUtil.onAddCartSuccess(
            entity = productAddCartEntity,
            product = binding.ivProductCovers,
            cartCount = binding.title.tvCartCount
        )
    }

    internal fun openMail(email: String) {
        // Copies the address to the clipboard with a toast when no installed app answers a mailto
        // SENDTO, or when none of those apps has a launch intent. Otherwise it opens a chooser for
        // the mailto intent.
        val uri = Uri.parse("mailto:$email")
        val resInfo = packageManager.queryIntentActivities(Intent(Intent.ACTION_SENDTO, uri), 0)
        val list = mutableListOf<String>()
        val toAddress = mutableListOf<Intent>()
        if (resInfo.isNotEmpty()) {
            val info = resInfo.iterator()
            while (info.hasNext()) {
                val pkgName = info.next().activityInfo.packageName
                // Dedupes by package, so an app with several mail activities is checked once.
                if (!list.contains(pkgName)) {
                    list.add(pkgName)
                    val intent = packageManager.getLaunchIntentForPackage(pkgName)
                    if (intent != null) {
                        toAddress.add(intent)
                    }
                }
            }
            if (toAddress.isNotEmpty()) {
                // The collected launch intents only decide whether to open the chooser; the
                // chooser itself wraps a fresh mailto SENDTO intent.
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, uri),
                    "Send mail"
                )?.run {
                    startActivity(this)
                } ?: run {
                    (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
                        setPrimaryClip(ClipData.newPlainText("mail", email))
                        ToastUtil.showToast(getString(R.string.copy_successfully))
                    }
                }
            } else {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
                    setPrimaryClip(ClipData.newPlainText("mail", email))
                    ToastUtil.showToast(getString(R.string.copy_successfully))
                }
            }
        } else {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
                setPrimaryClip(ClipData.newPlainText("mail", email))
                ToastUtil.showToast(getString(R.string.copy_successfully))
            }
        }
    }

    /**
     * Success path of the logistics request. The list order is: optional push reminder, TrackInfo
     * header, the mapped timeline items, and the expand toggle. After that, list listeners and the
     * questionnaire are wired and the first recommendation page is requested.
     */
    internal fun setLogisticsInfo(result: GetLogisticsInfoFakeResp) {
        hideLoadingDialog()
        val logisticsList = mutableListOf<LogisticsItem>()
        logisticsList.addAll(LogisticsItem.map(result))
        // Params are handed over before any entries are added.
        logisticsAdapter.params = params

        // 追踪界面服务通知
        if (OpenPushRecordUtil.checkCanShowPushRemind("order", this)) {
            // The reminder's appearance is reported twice: once as a GA event and once as a
            // pushenablebar action event with type show.
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                "app_push_bar",
                "show",
                screenName(),
                null
            )
            trackActionEvent(
                event = TrackerEvent(
                    screenClass = LogisticsActivity::class.java.canonicalName,
                    screenName = screenName(),
                    event = "pushenablebar"
                ).apply {
                    addProperties(mutableMapOf<String, Any>().apply {
                        put("type", "show")
                    })
                }
            )
            // The reminder goes first; onResume removes it once notifications are enabled.
            logisticsAdapter.mDataList.add(OrderOpenPushRemindEntity())
        }

        logisticsAdapter.mDataList.add(TrackInfo(result))
        logisticsAdapter.mDataList.addAll(logisticsList)

        // Elvis binds tighter than ||, so an item counts when its event has show false or any
        // child event has show false. Example: event shown but one child hidden gives true.
        val trackExpand = logisticsList.any { logisticsItem ->
            logisticsItem.event?.run {
                !show
            } ?: false || logisticsItem.childEvents.any { child ->
                !child.show
            }
        }

        logisticsAdapter.mDataList.add(OrderTrackExpandInfo(trackExpand))
        // The adapter stores the opposite of the flag placed in the toggle entry.
        logisticsAdapter.trackExpand = !trackExpand

        // Passes three screen heights as the back-visible threshold.
        binding.rvTimeline.setBackVisibleHeight(AppUtil.getScreenHeight() * 3)
        binding.rvTimeline.loadMoreListener = object : BackUpRecyclerView.OnLoadMoreListener {
            override fun loadMore() {
                if (hasMore && !isLoading) loadRecommend()
            }
        }
        // Only idle and dragging change state; settling after a fling keeps the current one.
        binding.rvTimeline.onScrollListener = object : BackUpRecyclerView.OnScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE -> setScrolling(false)
                    RecyclerView.SCROLL_STATE_DRAGGING -> setScrolling(true)
                    else -> {}
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        }

        orderPresenter.trackQuestionnaireShow("package tracking")
        orderPresenter.getQuestionnaire(object : QuestionnaireCallback(this) {
            // Reports the given score; a null question id or answer type from the queried item
            // falls back to 1.
            override fun onSendReview(question: QuestionEntity, queryQuestion: QueryQuestionnaireItem.Item) {
                question.let {
                    orderPresenter.trackQuestionnaireClick(
                        source = "package tracking",
                        questionId = queryQuestion.questionId ?: 1,
                        answer = it.score,
                        answerType = queryQuestion.answerType ?: 1
                    )
                }
            }

            // Not now is reported as question 1, answer type 3, with an empty answer.
            override fun onNotNow() {
                orderPresenter.trackQuestionnaireClick(
                    source = "package tracking",
                    questionId = 1,
                    answer = "",
                    answerType = 3
                )
            }
        })

        // First page only; later pages come through loadMoreListener.
        loadRecommend()
    }

    /**
     * Dragging hides both buttons at once. Idle posts a single re-show after 1000 ms, which slides
     * back only the buttons whose flags are false.
     */
    private fun setScrolling(scroll: Boolean) {
        isScrolling = scroll
        if (isScrolling) {
            hideFloatImage(binding.rvTimeline.binding.ivFeedback)
            hideFloatImage(binding.rvTimeline.binding.btnLottery)
        } else {
            showFloatImageHandler.postDelayed({
                if (!isShowFloatImage) {
                    showFloatImage(binding.rvTimeline.binding.ivFeedback)
                }
                if (!isShowLotteryView) {
                    showFloatImage(binding.rvTimeline.binding.btnLottery)
                }
            }, 1000L)
        }
    }

    /**
     * Mirror of hideFloatImage: starts at the same computed off-screen offset and returns to 0
     * while fading from half to full alpha. The flag is set true before the animation starts, and
     * the method returns if the button is already shown or gone.
     */
    private fun showFloatImage(view: View?) {
        view?.let {
            if (it.id == com.miniinthebox.android.R.id.ivFeedback) {
                if (isShowFloatImage || it.isGone)
                    return
            }
            var rate = 0.5f
            if (it.id == R.id.btn_lottery) {
                if (isShowLotteryView || it.isGone)
                    return
                rate = 0.67f
            }

            val measureWidth = if (it.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                (it.measuredWidth * rate).toInt() + (getScreenWidth(this) - it.right)
            } else {
                -(it.left + (it.measuredWidth * rate).toInt())
            }

            if (it.id == com.miniinthebox.android.R.id.ivFeedback) {
                isShowFloatImage = true
            }
            if (it.id == R.id.btn_lottery) {
                isShowLotteryView = true
            }
            val translateAnimation = TranslateAnimation(
                measureWidth.toFloat(),
                0f,
                0f,
                0f
            )
            translateAnimation.duration = 600L
            val alphaAnimation = AlphaAnimation(0.5f, 1f)
            alphaAnimation.duration = 600L

            val set = AnimationSet(true)
            set.fillAfter = true
            set.addAnimation(translateAnimation)
            set.addAnimation(alphaAnimation)
            it.startAnimation(set)
        }
    }

    /**
     * Requests page pageNo for params.pId; isLoading is cleared in loadFinish whether or not
     * products arrive.
     */
    fun loadRecommend() {
        isLoading = true
        orderPresenter.loadRecommendation(params.pId, pageNo, success = {
            if (!it.isNullOrEmpty()) {
                // Recorded before the title is added, so the insert range covers the title too.
                var position = logisticsAdapter.mDataList.size
                val hasRecommendTitle = logisticsAdapter.mDataList.find { entity ->
                    entity.orderItemType == OrderItemType.RECOMM_TITLE
                }
                // Only the first non-empty page adds the title, because later pages find it
                // already in the list.
                if (hasRecommendTitle == null) {
                    logisticsAdapter.mDataList.add(
                        RecommTitle(
                            getString(
                                R.string.recommendation
                            )
                        )
                    )
                }
                // Products pair into two-column rows. Five products give rows (0,1), (2,3) and (4,
                // none), so three RecommProduct entries.
                it.forEachIndexed { index, productItemEntity ->
                    if (index % 2 == 0) {
                        val product = DoubleProductInfo()
                        product.item1 = productItemEntity
                        if (index + 1 < it.size) {
                            product.item2 = it[index + 1]
                        }
                        logisticsAdapter.mDataList.add(
                            RecommProduct(
                                params.packageNo.toString(),
                                product
                            )
                        )
                    }
                }
                logisticsAdapter.notifyItemRangeInserted(
                    position,
                    logisticsAdapter.mDataList.size - position
                )
                pageNo++
                hasMore = it.size >= 10
                // A short page ends paging: with 7 products the list gets 4 rows plus a
                // RecommBottom footer, while 10 products give 5 rows and more paging.
                if (it.size < 10) {
                    logisticsAdapter.mDataList.add(RecommBottom())
                    logisticsAdapter.notifyItemInserted(logisticsAdapter.mDataList.size - 1)
                }
            }
        }, loadFinish = {
            isLoading = false
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title depends on params.isTrack.
        setTitle(
            if (params.isTrack)
                R.string.Track
            else
                R.string.detail
        )

        // Stays up until setLogisticsInfo or the error callback hides it; on error the message is
        // toasted.
        showLoadingDialog()

        logisticsPresenter.getLogisticsInfo(params.orderId, params.packageNo, successCallback = {
            setLogisticsInfo(it)
        }, errorCallback = {
            hideLoadingDialog()
            toast(it)
        })

        //购物车
        binding.title.apply {
            ivToCart.visibility = View.VISIBLE
            // The cart icon's display is reported once per creation, and each tap reports a click
            // after opening the cart.
            ReportUtils.sendReportEvent(
                logBean = ReportUtils.createIconCartEvent("order_track"),
                action = ECtrLogAction.SHOW
            )
            ivToCart.setOnClickListener {
                startActivity(Intent(this@LogisticsActivity, CartActivityV2::class.java))
                ReportUtils.sendReportEvent(
                    logBean = ReportUtils.createIconCartEvent("order_track"),
                    action = ECtrLogAction.CLICK
                )
            }
        }

        //LitbHelpCenter
        binding.title.ivHelp.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.vector_drawable_helpcenter)
            setOnClickListener {
                // Uses the order status and id from params.
                customerServiceCallback(params.orderStatuId, params.orderId)
            }
        }

        binding.title.leftbutton.setOnClickListener {
            finish()
        }

        // Raised above its siblings; it shows whatever image SkuImageLiveData posts.
        binding.ivProductCovers.bringToFront()
        SkuImageLiveData.getInstance().observe(this) {
            binding.ivProductCovers.loadImage(this, it)
        }

        binding.title.tvPageTitle.setText(R.string.Track)

        binding.rvTimeline.setAdapter(logisticsAdapter)
        // Lottery data is requested after the adapter is set.
        initLotteryData()
    }

    override fun onResume() {
        super.onResume()

        // A stored flag keyed by the device's unique id plus "feedback_mark" removes the feedback
        // button for good; clearAnimation first drops any fillAfter offset.
        val isFeedbackClicked = FileUtil.loadBoolean(AppUtil.getUniqueId(this) + "feedback_mark", false)
        if (isFeedbackClicked) {
            binding.rvTimeline.binding.ivFeedback?.let {
                it.clearAnimation()
                it.visibility = View.GONE
            }
        }

        // A visible lottery button loses any leftover slide and shows at its layout position.
        binding.rvTimeline.binding.btnLottery?.let {
            if (it.isVisible)
                it.clearAnimation()
        }

        val notifyItem = logisticsAdapter.mDataList.firstOrNull { it.orderItemType == OrderItemType.OPEN_PUSH_REMIND }
        if (AppUtil.isNotificationEnable(this) && notifyItem != null) {
            // The index is read before removal so notifyItemRemoved gets the right position.
            val removedIndex = logisticsAdapter.mDataList.indexOf(notifyItem)
            logisticsAdapter.mDataList.remove(notifyItem)
            logisticsAdapter.notifyItemRemoved(removedIndex)
        }
        // Refreshed on each resume, so changes made in the cart screen show up here.
        loadCartCount()
    }

    companion object {
        /**
         * A null context does nothing; the params go in as a serializable extra under
         * "LogisticsKey", the key that params reads.
         */
        fun openActivity(context: Context?, bean: LogisticsParams) {
            context?.let {
                val intent = Intent(it, LogisticsActivity::class.java)
                intent.putExtra("LogisticsKey", bean)
                context.startActivity(intent)
            }
        }
    }
}
