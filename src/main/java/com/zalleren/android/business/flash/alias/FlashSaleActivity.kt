/*
 * Shows a flash sale as one tab per sale period in a ViewPager2 and runs a one-second countdown
 * for the selected period. It also lets the user turn flash-sale reminders on or off. onCreate
 * reads intent extras, wires the views, then observes flashInfoResource. Each emission refills the
 * pager, selects the nearest period and restarts the countdown coroutine. Each tick, refreshTimer
 * subtracts the elapsed speedTime from the selected period's countdown, then either updates the
 * digits or, at zero, refetches or raises refreshEvent. isSubscribe is loaded by
 * requestCheckSubscribe and changed by requestPust, and onResume retries a subscribe after the
 * user has gone to enable notifications.
 */
package com.zalleren.android.business.flash.alias

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.FlashSaleCheckSubscribeRequest
import com.zalleren.android.business.flash.FlashSalePushRequest
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.flash.alias.period.FlashPeriodPagerAdapter
import com.zalleren.android.business.flash.flashCountDownFormat
import com.zalleren.android.business.flash.flashSessionTime
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.databinding.ActivityFlashSaleBinding
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.CartEntity
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.view.NotificationPermissionDialog
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * childScrollStatus further down is the IFlashHost override; the other methods serve this screen
 * only.
 */
class FlashSaleActivity : BaseActivityV2(), IFlashHost {
    /**
     * Each view lookup below is lazy, so it runs on first access, which must come after
     * setContentView in onCreate. The results are used with ?. throughout.
     */
    private val toolBar by lazy {
        findViewById<Toolbar>(R.id.tool_bar)
    }
    private val tabLayout by lazy {
        findViewById<TabLayout>(R.id.tab_layout)
    }
    private val vpContainer by lazy {
        findViewById<ViewPager2>(R.id.vp_container)
    }
    private val btnBack by lazy {
        findViewById<ImageView>(R.id.btn_back)
    }
    private val tvsubsrcption by lazy {
        findViewById<AppCompatTextView>(R.id.tv_subsrcption)
    }
    private val ivStatus by lazy {
        findViewById<ImageView>(R.id.iv_status)
    }
    private val btnStyle by lazy {
        findViewById<ImageView>(R.id.btn_style)
    }
    private val emptyView by lazy {
        findViewById<View>(R.id.empty_view)
    }
    private val timerContainer by lazy {
        findViewById<View>(R.id.ll_timer_container)
    }
    private val tvTips by lazy {
        findViewById<TextView>(R.id.tv_tips)
    }

    private val llStatus by lazy {
        findViewById<LinearLayout>(R.id.ll_status)
    }

    /**
     * Sent as the last argument of both the check and the push subscription requests.
     */
    private var FLASH_SUBSCRIBE = "FLASH_SUBSCRIBE"

    /**
     * These four timer digit views resolve their ids from com.miniinthebox.android.R, not from
     * this package's R.
     */
    private val tvDay by lazy {
        findViewById<TextView>(com.miniinthebox.android.R.id.tvDay)
    }
    private val tvHour by lazy {
        findViewById<TextView>(com.miniinthebox.android.R.id.tvHour)
    }
    private val tvMinute by lazy {
        findViewById<TextView>(com.miniinthebox.android.R.id.tvMinute)
    }
    private val tvSecond by lazy {
        findViewById<TextView>(com.miniinthebox.android.R.id.tvSecond)
    }


    /**
     * Assigned first thing in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFlashSaleBinding

    /**
     * First created when initView assigns it to the ViewPager2; add-to-cart results from the pages
     * are forwarded to onAddCartSuccessCallBack.
     */
    private val pagerAdapter by lazy {
        FlashPeriodPagerAdapter(this).apply {
            setOnAddCartSuccessCallBack { entity ->
                onAddCartSuccessCallBack(entity)
            }
        }
    }

    private val viewModel by viewModels<FlashSaleViewModel>()
    private val productViewModel by viewModels<ProductDetailViewModel>({ ProductDetailViewModel.Companion.factory })
    private val cartViewModel by viewModels<CartViewModel>({ CartViewModel.Companion.factory })

    /**
     * The four fields below are filled from intent extras by parseParams and are null when an
     * extra is absent.
     */
    private var flashId: String? = null
    /**
     * Also overwritten by refreshTimer with the flashId of a period whose start countdown has just
     * run out.
     */
    private var mongoTypeFlashId: String? = null
    private var productIdsList: String? = null
    private var flashCategoryId: String? = null

    private var mAppLayout: AppBarLayout? = null

    /**
     * Milliseconds elapsed since the countdown was last launched: reset to 0 in launchTimerKt and
     * raised by 1000 each tick.
     */
    private var speedTime = 0L

    /**
     * The countdown coroutine; cancelled before each relaunch and in onDestroy so only one loop
     * ticks.
     */
    private var job: Job? = null

    /**
     * Server-side reminder state; it decides whether tapping llStatus subscribes or asks to
     * unsubscribe.
     */
    private var isSubscribe: Boolean = false
    /**
     * Set only when the user acts on the notification permission dialog; onResume consumes it.
     */
    private var isClickOpenNotification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashSaleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar().autoStatusBarDarkModeEnable(true).init()
        // parseParams must run before initView, which passes productIdsList and flashCategoryId to
        // the adapter.
        parseParams()
        initView()
        initData()
        requestCheckSubscribe()
        FeatureAbHelper.reportFeatureAB("A1024644")

        // With quick add-to-cart on, the cart entry is shown and its badge is loaded; otherwise
        // the entry is hidden.
        if (FeatureABValueManager.isFlashQuickAddCart()) {
            binding.ivCart.setIcon(R.string.icon_cart_fat)
            binding.ivToCart.visibility = View.VISIBLE
            loadCartNum()
            binding.ivToCart.setOnClickListener {
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(),
                    ECtrLogAction.CLICK
                )
                startActivity(Intent(this, CartActivityV2::class.java))
            }

            ReportUtils.sendReportEvent(
                ReportUtils.createFlashSalePageEvent(),
                ECtrLogAction.SHOW
            )
        } else {
            binding.ivToCart.visibility = View.GONE
        }
    }

    private fun initData() {
        // Every emission clears and refills the adapter's tab list. Null or empty data hides tabs,
        // pager and timer and shows the empty view.
        viewModel.flashInfoResource.observe(this) {
            hideLoadingDialog()
            pagerAdapter.getTabList().clear()
            if (it.isNullOrEmpty().not()) {
                pagerAdapter.getTabList().addAll(it!!)
                pagerAdapter.notifyDataSetChanged()
                tabLayout?.visibility = View.VISIBLE
                vpContainer?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                // Picks the first period flagged nearest. For example, flags [false, true, true]
                // select tab 1; if no period is flagged, tab 0 is selected.
                var sel = it.indexOfFirst { it.nearest }
                if (sel == -1) {
                    sel = 0
                }
                tabLayout?.getTabAt(sel)?.select()
                // Restarting the timer resets speedTime, because the countdowns in this emission
                // are fresh and must not have earlier elapsed time subtracted.
                launchTimerKt()
            } else {
                tabLayout?.visibility = View.GONE
                vpContainer?.visibility = View.GONE
                timerContainer?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }
        // Hidden again by the observer above on its first emission.
        showLoadingDialog()
        refreshStyleBtn()
        // Missing ids are sent as empty strings, never null.
        viewModel.fetchFlashInfo(flashId ?: "", mongoTypeFlashId ?: "")
        // The cover image loaded here is where the add-to-cart animation in showAddCartAnimation
        // starts.
        SkuImageLiveData.getInstance().observe(this) {
            binding.ivProductCover.loadImage(this, it)
        }
    }

    private fun initView() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The toolbar is only as tall as the status bar, and its alpha follows the app bar
        // collapse below.
        toolBar?.layoutParams?.height = statusBarHeight


        btnBack?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.left_back
            )
        )
        btnBack?.setOnClickListener {
            finish()
        }
        llStatus?.visibility = View.VISIBLE
        // Three paths: subscribed asks for confirmation before unsubscribing; unsubscribed with
        // notifications on subscribes at once; unsubscribed with notifications off shows the
        // permission dialog.
        llStatus?.setOnClickListener {
            if (!isSubscribe) {
                if (!AppUtil.isNotificationEnable(this)) {
                    // Subscribe once notifications were enabled, see onResume
                    val dialog = NotificationPermissionDialog(this)
                    // The listener only records the tap; the subscribe request is sent later by
                    // onResume.
                    dialog.setListener {
                        isClickOpenNotification = true
                    }
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else {
                    requestPust(1)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createRemindOffTOON("remind_me_switch_fto"),
                        ECtrLogAction.CLICK
                    )
                }
            } else {
                val dialog = EzDialog(this)
                dialog.title(R.string.Close_Reminder)
                dialog.message(R.string.turning_off_flash_sales_reminder_may_miss_the_discount)
                // Keep Reminder does nothing beyond closing; only Close Reminder sends
                // requestPust(0).
                dialog.positiveButton(R.string.Keep_Reminder, null, {
                })
                dialog.negativeButton(R.string.Close_Reminder, null, {
                    requestPust(0)
                })
                ReportUtils.sendReportEvent(
                    ReportUtils.createRemindOffTOON("remind_me_switch_otf"),
                    ECtrLogAction.SHOW
                )
                dialog.cancelable(false)
                dialog.show()
            }
        }
        mAppLayout = findViewById(R.id.app_bar)
        // Alpha is the collapsed fraction: offset -150 with a scroll range of 300 gives 0.5, and a
        // fully collapsed bar gives 1.
        mAppLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            toolBar?.alpha = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        })

        vpContainer?.apply {
            adapter = pagerAdapter

            // Product ids and category are handed to the adapter before any tab data arrives.
            pagerAdapter.setProductIdList(productIdsList)

            pagerAdapter.setFlashCategoryId(flashCategoryId)

            // Each tab's custom view is filled from the entry at the same position; getOrNull
            // leaves the tab blank if the list is shorter. flashSessionTime's first value is the
            // status text and its second the time text.
            tabLayout?.let { layout ->
                TabLayoutMediator(layout, this) { tab, position ->
                    tab.setCustomView(R.layout.item_flash_period_tab_featureb)
                    val tabEntity = pagerAdapter.getTabList().getOrNull(position)
                    if (tabEntity != null) {
                        val sessionTime = flashSessionTime(
                            tabEntity.countdownToStart,
                            tabEntity.countdownToEnd,
                            tabEntity.startTime,
                            context
                        )
                        tab.customView?.findViewById<TextView>(R.id.tv_time)?.text = sessionTime.second
                        tab.customView?.findViewById<TextView>(com.miniinthebox.android.R.id.tv_status)?.text =
                            sessionTime.first
                    }
                }.attach()

                layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Refreshes at once so the timer shows the new period without waiting for
                        // the next tick; speedTime is not reset, since all periods' countdowns
                        // came from the same fetch.
                        refreshTimer()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })
            }
        }

        btnBack?.setOnClickListener {
            finish()
        }

        btnStyle?.setOnClickListener {
            switchDisplayStyle()
        }
    }

    /**
     * 协程倒计时
     */
    private fun launchTimerKt() {
        // Cancelling first keeps a single loop running, so speedTime is not advanced twice per
        // second.
        job?.cancel()
        this.job = null
        speedTime = 0
        // Refreshes immediately, then adds 1000 ms and refreshes again after each one-second delay
        // until cancelled or the lifecycle ends.
        job = lifecycleScope.launch {
            refreshTimer()
            delay(1000)
            while (true) {
                speedTime += 1000
                refreshTimer()
                delay(1000)
            }
        }
    }

    private fun loadCartNum() {
        // Sums itemQty over all cart items, counting a null quantity as 0: quantities 2, null and
        // 3 give 5, and a missing entity gives 0.
        launchAndCollectCustom({
            cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
        }, {
            var cartNum = 0
            for (i in this?.entity?.cartItems ?: emptyList<CartEntity.CartItem>()) {
                cartNum += i.itemQty ?: 0
            }
            refreshCartNum(binding.tvCartCount, cartNum)
        })
    }

    private fun parseParams() {
        flashId = intent?.getStringExtra("flash_id")
        mongoTypeFlashId = intent?.getStringExtra("mongo_type_flash_id")
        productIdsList = intent?.getStringExtra("product_id_list")
        flashCategoryId = intent?.getStringExtra("FLASH_CATE_ID")
    }


    private fun refreshStyleBtn() {
        // The icon follows ProductStyleManager's current style, so it must be called again after
        // every style change, as switchDisplayStyle does.
        if (ProductStyleManager.isListStyle()) {
            btnStyle?.setImageResource(R.drawable.ic_flash_style_card)
        } else {
            btnStyle?.setImageResource(R.drawable.ic_style_switch_list)
        }
    }

    private fun refreshTimer() {
        // Returns without changes if there is no tab layout, no data yet, or no entry at the
        // selected position.
        val tab = tabLayout ?: return
        val tabPosition = tab.selectedTabPosition
        val data = viewModel.flashInfoResource.value ?: return
        val tabEntity = data.getOrNull(tabPosition) ?: return

        val (timerFlag, timerTime) = flashCountDownFormat(
            tabEntity.countdownToStart,
            tabEntity.countdownToEnd,
            this@FlashSaleActivity
        )
        tvTips?.text = timerFlag
        // timerTime is reduced by the elapsed time: 65,000 ms with speedTime at 5,000 leaves
        // 60,000, shown as 00:01:00.
        val leftTime = timerTime - speedTime

        // The timer row is visible only for a period whose state is true and which has time left;
        // false or missing states hide it.
        val state = viewModel.flashStateMap[tabEntity.flashId]
        if (state == true) {
            if (leftTime > 0) {
                timerContainer?.visibility = View.VISIBLE
            } else {
                timerContainer?.visibility = View.GONE
            }
        } else {
            timerContainer?.visibility = View.GONE
        }
        // At zero, a false state refetches with this period as mongoTypeFlashId. Any other state,
        // true or missing, sets refreshEvent. Until new data relaunches the timer, this branch
        // runs again on every tick.
        if (leftTime <= 0) {
            if (state == false) { //即将开始变为进行中
                mongoTypeFlashId = tabEntity.flashId
                viewModel.fetchFlashInfo(flashId ?: "", mongoTypeFlashId ?: "")
            } else { //移除已完成的flash
                viewModel.refreshEvent.value = true
            }
        } else {
            setTimeStr(leftTime)
        }
    }

    private fun requestCheckSubscribe() {
        val request = FlashSaleCheckSubscribeRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A result that is not a Boolean counts as not subscribed. No failure handler is
                // overridden, so on failure isSubscribe keeps its current value.
                isSubscribe = result as? Boolean ?: false
                if (result == true) {
                    ivStatus?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FlashSaleActivity,
                            R.mipmap.ic_subscribed_flash_push
                        )
                    )
                    tvsubsrcption?.setText(R.string.subscribed)
                } else {
                    ivStatus?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FlashSaleActivity,
                            R.mipmap.ic_add_flash_push
                        )
                    )
                    tvsubsrcption?.setText(R.string.Subscribe)
                    // The reminder switch's SHOW event is reported only when the user is not
                    // subscribed.
                    ReportUtils.sendReportEvent(
                        ReportUtils.createRemindOffTOON("remind_me_switch_fto"),
                        ECtrLogAction.SHOW
                    )
                }
            }
        })
        // The user id is read from the int preference pref_user_id.
        request.get(FileUtil.loadInt("pref_user_id"), FLASH_SUBSCRIBE)
    }

    /**
     * subscribe is 1 to subscribe and 0 to unsubscribe, and the value is passed through to the request.
     */
    fun requestPust(subscribe: Int) {
        // Hidden again in both onSuccess and onFailure.
        showLoadingDialog()

        val request = FlashSalePushRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                hideLoadingDialog()
                // After an unsubscribe call, the flag becomes false only if the result is exactly
                // true. After a subscribe call, the flag becomes true only if the result is exactly
                // true.
                isSubscribe =
                    if (subscribe == 1) {
                        result as? Boolean ?: false
                    } else {
                        result != true
                    }
                // The icon, text and toast change only when the result is exactly true. For
                // example, a subscribe call answered with false sets isSubscribe to false but
                // leaves the icon as it was.
                if (subscribe == 1) {
                    if (result == true) {
                        ivStatus?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@FlashSaleActivity,
                                R.mipmap.ic_subscribed_flash_push
                            )
                        )
                        tvsubsrcption?.setText(R.string.subscribed)
                        Toast.makeText(
                            this@FlashSaleActivity,
                            R.string.Subscribed_a_flash_sales_reminder_will_be_sent,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else if (result == true) {
                    ivStatus?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FlashSaleActivity,
                            R.mipmap.ic_add_flash_push
                        )
                    )
                    tvsubsrcption?.setText(R.string.Subscribe)
                }
            }

            // On failure only the loading dialog is closed; isSubscribe and the icon keep their
            // previous values.
            override fun onFailure(litbError: LitbError?) {
                super.onFailure(litbError)
                hideLoadingDialog()
            }
        })
        // Argument order is subscribe flag, user id, then the FLASH_SUBSCRIBE key.
        request.get(subscribe, FileUtil.loadInt("pref_user_id"), FLASH_SUBSCRIBE)
    }

    private fun setTimeStr(leftTime: Long) {
        // This branch writes zeros to hours, minutes and seconds but leaves the day view as it
        // was.
        if (leftTime <= 0) {
            tvHour?.text = "00"
            tvMinute?.text = "00"
            tvSecond?.text = "00"
        } else {
            // Hours are not wrapped at 24 and the day view is hidden, so 90,061,000 ms shows as
            // 25, 01, 01.
            val hour = leftTime / (60 * 60 * 1000)
            val minute = leftTime % (60 * 60 * 1000) / (60 * 1000)
            val second = leftTime % (60 * 1000) / 1000

            tvDay?.text = ""

            tvDay?.visibility = View.GONE

            tvHour?.text = formatTime(hour.toInt())
            tvMinute?.text = formatTime(minute.toInt())
            tvSecond?.text = formatTime(second.toInt())
        }
    }

    private fun formatTime(time: Int): String {
        return buildString {
            // Pads to two digits: 7 becomes "07", while 12 stays "12".
            append(if (time > 9) "" else "0").append(time)
        }
    }

    private fun showAddCartAnimation(count: Int) {
        // Animates from the cover image to the cart icon and updates the badge with count only
        // when the animation ends.
        AnimationUtil.addCartSuccessAnimation(
            AnimationUtil.AddCartAnimationParams(
                binding.ivProductCover,
                binding.ivCart,
                onAnimationEnd = {
                    refreshCartNum(binding.tvCartCount, count, true)
                })
        )
    }

    private fun switchDisplayStyle() {
        // The view model switches the style, then the button icon is refreshed to match.
        viewModel.switchDisplayStyle()
        refreshStyleBtn()
    }

    /**
     * Unlike refreshTimer, this shows the timer row whenever the selected period's state is true
     * and status is true, without checking the remaining time.
     */
    override fun childScrollStatus(status: Boolean) {
        val tab = tabLayout ?: return
        val tabPosition = tab.selectedTabPosition
        val data = viewModel.flashInfoResource.value ?: return
        val tabEntity = data.getOrNull(tabPosition) ?: return

        val state = viewModel.flashStateMap[tabEntity.flashId]
        if (state == true && status) {
            timerContainer?.visibility = View.VISIBLE
        } else {
            timerContainer?.visibility = View.GONE
        }
    }

    fun onAddCartSuccessCallBack(entity: ProductAddCartEntity?) {
        // The animation gets the cart total from the entity, or 0 when the entity or its
        // totalResults is null.
        ProductAddCartEntity.toastMessage(entity) {
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown loop explicitly; lifecycleScope would also cancel it when the
        // activity is destroyed.
        job?.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10086) {
            // Success needs exactly two results, both granted; any other outcome, including an
            // empty array, shows the reminder-failed toast.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.d("权限被允许")
            } else {
                toast(getString(R.string.flash_reminder_set_failed))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart badge from Constants.CART_COUNT, so it shows changes made on other
        // screens.
        binding.tvCartCount?.refreshCartIcon(Constants.CART_COUNT)
        // Retries only after the permission dialog was used and while not subscribed. The flag is
        // cleared before the request so later resumes do not resend it, and it stays set while
        // notifications are still off.
        if (isClickOpenNotification && isSubscribe == false) {
            if (AppUtil.isNotificationEnable(this)) {
                isClickOpenNotification = false
                requestPust(1)
            }
        }
    }
}
