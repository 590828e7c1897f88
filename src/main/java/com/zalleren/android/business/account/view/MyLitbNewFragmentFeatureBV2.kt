/*
 * Drives the account page: a header with user and membership state, order and service shortcuts
 * with badges, a pending-order card, a notification carousel, an ad banner and a pager of
 * favourites and recently viewed lists under a collapsing app bar. onViewCreated fills the pager
 * lists, wires listeners and starts the first fetches. refreshData runs from onResume, from
 * onHiddenChanged when the page is shown and on the login-success event; it reloads VIP status,
 * the feedback and questionnaire entries, presenter data, labels and the lottery config. The
 * presenter answers through the MineContract.MineView methods, which write into views found
 * through requireView. A rating dialog collects a score, a feedback type and text and sends them
 * through feedBack, while a floating image slides half off screen during app bar drags and slides
 * back after scrolling stops; shared state lives in FileUtil flags, the global check-in flag and
 * fields such as isShowFloatImage, mRating and isAdPopupShown.
 */
package com.zalleren.android.business.account.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.account.presenter.MinePresenterImpl
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.signin.SignInEnum
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager
import com.zalleren.android.common.thirdsdk.google.OneTapPageEnum
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.network.user.UserFeedbackRequest
import com.zalleren.android.ui.adapter.FragmentPagerAdapter
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.common.PayNameEnum
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.extensions.setOnThrottleClickListenerWithReportGa
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.InviteRewardsResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.reward.GetInviteRewardsInfoRequest
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.ui.widget.WidgetPersonalTopLayout
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.get
import com.bumptech.glide.Glide
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.business.mine.MyFavouriteFragment
import com.zalleren.android.ui.view.CustomAppBarLayout
import com.zalleren.android.ui.widget.LitbViewPager
import com.zalleren.android.util.Constants
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.NotificationActivity
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zalleren.android.business.checkout.VipModel
import com.zalleren.android.ui.widget.xlistview.SwitchDefaultIconDialog
import com.zalleren.android.ui.widget.xlistview.UpdateVipIconDialog
import com.zalleren.android.ui.widget.xlistview.VipExpirationDialog
import com.velsatia.protoapi.common.VipStatusEnum
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.business.activity.AdPopupUtil
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.util.AppBarStateChangeListener
import kotlinx.android.synthetic.main.fragment_my_account_featureb_v2.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.drawable.Drawable
import com.telnedor.litbcore.widget.banner.with
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.zalleren.android.business.account.AdvertiseBannerAdapter
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.model.Advertisement
import com.zalleren.android.ui.widget.MessageCarouselLayout
import com.zalleren.android.util.ToastUtil
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.countDownTime
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

/**
 * Implements MineContract.MineView for MinePresenterImpl: the presenter is built lazily with this
 * fragment as its view and calls the show methods below; onViewCreated first touches it through
 * getNotification and getAdvertiseBanner.
 */
class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {

    companion object {
        /**
         * Duration in milliseconds of the hide animation of the float image; showFloatImage uses
         * its own literal 600, so changing this alters only the hiding half.
         */
        const val NPS_ANIMATION_DURATION = 600L
        const val PAGE_URL_MY_ORDERS = "/orders"
        const val PAGE_URL_MY_REWARDS = "/rewards?prm=1-2.39.151.0"
        const val PAGE_URL_MY_COUPONS = "/coupons/1"
        const val PAGE_URL_MY_ADDRESS = "/addresses"
        const val PAGE_URL_MY_FAQ = "/knowledge-base/"
        /**
         * Same text as the login origin that openAddressBookActivity passes to AppUtil.jumpLogin.
         */
        const val FROMTYPE = "fromAddress"

        /** The member banner (cl_member): opens the gold membership page. */
        @JvmStatic
        fun onMemberBannerClick(fragment: MyLitbNewFragmentFeatureBV2, view: View) {
            LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
        }

        /** The kinds of FeatureClickListener that no view of the page is given: the tap does nothing. */
        @JvmStatic
        fun onListenerViewClick(fragment: MyLitbNewFragmentFeatureBV2, view: View) {
        }

        @JvmStatic
        fun onThirdListenerViewClick(fragment: MyLitbNewFragmentFeatureBV2, view: View) {
        }

        @JvmStatic
        fun onFourthListenerViewClick(fragment: MyLitbNewFragmentFeatureBV2, view: View) {
        }

        /** Scrolling stopped a second ago: the float image comes back. */
        @JvmStatic
        fun showFloatImageAfterDelay(fragment: MyLitbNewFragmentFeatureBV2) {
            fragment.showFloatImageAfterScroll()
        }

        /** The first-use guide's time is up: it hides. */
        @JvmStatic
        fun hideSupportLeadAfterDelay(fragment: MyLitbNewFragmentFeatureBV2) {
            fragment.rlSupportLead?.visibility = View.GONE
        }

        /**
         * Puts the page back in its top state: zeroes the app bar behavior offset, posts the
         * tab-top bus event and hides the given separator. It reads getView()!!, so the fragment's
         * view must exist when it is called.
         */
        private fun resetMineTabTop(
            myLitbNewFragmentFeatureB: MyLitbNewFragmentFeatureBV2,
            mViewSep: View
        ) {
            val appBarLayout =
                myLitbNewFragmentFeatureB.getView()!!.findViewById<CustomAppBarLayout?>(R.id.appBarLayout)
            val params = appBarLayout?.getLayoutParams()
            val behavior: AppBarLayout.Behavior? = ((params as? CoordinatorLayout.LayoutParams)
                ?.getBehavior() as? AppBarLayout.Behavior)
            // behavior is null when the app bar is missing, its layout params are not
            // CoordinatorLayout params, or its behavior is not an AppBarLayout.Behavior; then only
            // the event and separator steps run. An offset of 0 means the bar is already fully
            // expanded, so the reset and the animated expand are skipped.
            if (behavior != null && (behavior.topAndBottomOffset != 0)) {
                behavior.topAndBottomOffset = 0
                myLitbNewFragmentFeatureB.getView()!!
                    .findViewById<CustomAppBarLayout?>(R.id.appBarLayout)
                    ?.setExpanded(true, true)
            }
            // Posted whether or not the app bar moved, so listeners hear it on each call.
            EventBus.getDefault().post(BusEvent("bus_event_mine_tab_top"))
            mViewSep.visibility = View.GONE
        }
    }

    /**
     * Built in initView on each view creation; it reads titles and fragments live, so those lists
     * must be filled first.
     */
    private var adapter: FragmentPagerAdapter? = null
    /**
     * Set through the AdPopupUtil callback installed in onViewCreated; while it is true,
     * requestVipPresenter and its branches skip their icon dialogs.
     */
    private var isAdPopupShown = false
    /**
     * Written by setScrolling and also by each offset change seen by the setTopStatus listener;
     * whichever runs last sets the value.
     */
    private var isScrolling = false
    /**
     * Read when the reason text is submitted in onRateSelected and passed to feedBack as its third
     * argument.
     */
    internal var reviewAppId: Int? = null
    /**
     * Member kind sent with the account-member report: requestVipPresenter sets 1 for invite, 2
     * for expired, 3 for warn and 4 for VIP; it stays 0 until one of those statuses arrives, and
     * other statuses leave it as it was.
     */
    private var vipType = 0
    /**
     * True while the float image (llEntity) is in its shown position; hideFloatImage and
     * showFloatImage check and flip it so each animation runs once per change of state.
     */
    private var isShowFloatImage = true
    internal val presenter by lazy {
        MinePresenterImpl(this)
    }
    /**
     * Pager titles; index i names fragments[i], and refreshSystemText rewrites tabs 0 and 1 in the
     * same order.
     */
    private  val  titles: MutableList<String> = ArrayList()
    /**
     * Index 0 holds the favourites fragment and index 1 the viewed fragment; initView casts by
     * those indices, so reordering silently skips those calls.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Filled by initRewardAmount with a formatted reward text, or empty when the sum is not
     * positive or reading the result fails.
     */
    private var rewardsTips = ""
    /**
     * Kept so setTopStatus can remove the previous offset listener before adding a new one.
     */
    private var topStatusListener: AppBarStateChangeListener? = null
    /**
     * Main-thread handler for the delayed float-image return; onDestroyView clears all its pending
     * posts.
     */
    private val showFloatImageHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Brings the float image back once scrolling has stopped
    private fun showFloatImageAfterScroll() {
        // Nothing to do when the image is already shown; requireView throws if the view is gone.
        if (isShowFloatImage) {
            return
        }
        showFloatImage(requireView().findViewById<LinearLayout>(R.id.llEntity)!!)
    }


    /**
     * Scoped to the fragment, so the lottery config outlives view recreation; initListener
     * observes its LiveData with viewLifecycleOwner.
     */
    private val lotteryViewModel by viewModels<LotteryViewModel>()

    /**
     * Created once with the fragment; requestVipPresenter calls getVipInfo on it on every refresh.
     */
    private var vipPresenter: VipPresenter = VipPresenter()

    /**
     * Called from onVisible. One-tap sign-in starts only when the fragment has an activity and the
     * feature check passes; the exposure report below runs independently of that check.
     */
    private fun doOneTapAuthAction() {
        activity?.let { activity->
            if (FeatureAbHelper.checkFeature("A1241398")) {
                GoogleAuthManager.authLoginByOneTap(
                    activity,
                    OneTapPageEnum.ACCOUNT
                )
            }
        }

        // The experiment is reported only for logged-out users whose last sign-in was Google or
        // who have none recorded.
        val lastSignInType = LoginHelper.getLastSignInType()
        if (!AppUtil.isLogin() && (lastSignInType == null || lastSignInType == SignInEnum.GOOGLE)) {
            FeatureAbHelper.reportFeatureAB("A1241398")
        }
    }
    /**
     * Sends a rating and text through UserFeedbackRequest. On success it stores a "user_feedback"
     * flag and the time, hides the feedback icon and calls finish(true, value from the request);
     * on failure it calls finish(false, null). refreshData reads that flag, so after one success
     * the icon stays hidden on later refreshes.
     */
    private fun feedBack(rating: Int, content: String,integer: Int? = null, feedbackType: Int? = null, finish: (Boolean,Int?) -> Unit) {
        UserFeedbackRequest.requestV2(rating, content, integer, this, feedbackType, {
            // The key starts with the device's unique id, so the flag is stored per id rather than
            // per account.
            FileUtil.saveBoolean(AppUtil.getUniqueId(requireContext()) + "user_feedback", true)
            FileUtil.saveLong("review_app_time_millis", System.currentTimeMillis())
            requireView().findViewById<ImageView>(R.id.ivFeedback)?.clearAnimation()
            requireView().findViewById<ImageView>(R.id.ivFeedback)?.visibility = View.GONE
            finish(true,it)
        }, {
            finish(false,null)
        })

    }


    /**
     * 处理首次引导的代码延时调用
     */
    fun finishDelay() {
        // The flag defaults to true, so the guide shows on the first run only; saving false right
        // after sends later view creations to the else branch.
        if (FileUtil.loadBoolean(context, "support_new_lead", true)) {
            rlSupportLead?.visibility = View.VISIBLE
            // The delayed hide reads the view through its synthetic accessor again, which gives null
            // once the fragment's view is gone, so the hide then does nothing.
            rlSupportLead?.postDelayed({ rlSupportLead?.visibility = View.GONE }, 4000)
            FileUtil.saveBoolean(context, "support_new_lead", false)
        } else {
            rlSupportLead?.visibility = View.GONE
        }
    }



    //处理结果
    private val activityPayWebLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val data = activityResult.data
        // Runs when PaymentWebActivity, launched from onPayWebClick, returns; the launcher is
        // registered while the fragment is constructed, as the activity result API needs
        // registration before the fragment is created. Results other than RESULT_OK are ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val entity =  data?.getSerializableExtra("PayWebResultEntity")
            val payWebResultEntity = entity as? PayWebResultEntity
            // A missing extra or a value of another type ends handling here.
            if (payWebResultEntity == null) {
                return@registerForActivityResult
            }
            // Compared case-insensitively; only MULTIBANCO results open the result page, with
            // order id 0 and an empty serial when the entity lacks them.
            if (payWebResultEntity.payNameCode?.equals(PayNameEnum.MULTIBANCO.name, true) == true) {
                val orderId = payWebResultEntity.orderId ?: 0L
                val paymentSerialNo = payWebResultEntity.paymentSerialNo ?: ""
                PayResultActivity.openActivity(requireContext(), orderId, paymentSerialNo)

            }
        }
    }

    /**
     * Slides a view toward the trailing edge until half of it is off screen while fading to half
     * opacity: right in left-to-right layouts, left in right-to-left ones. For llEntity it runs
     * only when the image is marked shown and is not GONE, and marks it hidden.
     */
    private fun hideFloatImage(view: View) {
        if (view.id == R.id.llEntity) {
            if (!isShowFloatImage) {
                return
            }
            if (view.visibility == View.GONE) {
                return
            }
            isShowFloatImage = false
        }
        // Distance that puts the view's centre on the screen edge. Left-to-right example: width
        // 100, right 1000, screen 1080 give 50 - 1000 + 1080 = 130, so the left edge moves from
        // 900 to 1030 and 50 px stay visible. Right-to-left: left 80 gives -(80 + 50) = -130,
        // leaving the right half visible at the left edge.
        val width = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            -(view.left + (view.measuredWidth * 0.5f).toInt())
        } else {
            (view.measuredWidth * 0.5f).toInt() - view.right + requireContext().getScreenWidth()
        }
        val translateAnimation =
            TranslateAnimation(0f, width.toFloat(), 0f, 0f).apply {
                duration = NPS_ANIMATION_DURATION
            }
        val alphaAnimation = AlphaAnimation(1f, 0.5f).apply {
            duration = NPS_ANIMATION_DURATION
        }
        // fillAfter keeps the moved, faded state after the animation ends; the view's real layout
        // position does not change, so showFloatImage starts its return from that same offset.
        AnimationSet(true).apply {
            fillAfter = true
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            view.startAnimation(this)
        }
    }

    /**
     * Read from storage on each access; only the exact string "1" lets refreshData show the
     * feedback icon.
     */
    private val nameSpaceSwitch: Boolean
        get() {
            return FileUtil.loadString("LITB.APPCONTROL_FEEDBACK") == "1"
        }

    /**
     * Used when there is no membership to show: hides the VIP icon row and the member banner and
     * uses smaller top paddings (user info bottom 0, orders top 15 dp) than
     * setShowVipBannerPadding (bottom 20, top 35).
     */
    private fun initHideVipBannerPadding() {
        requireView().findViewById<LinearLayout>(R.id.ll_vip_icon)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.clUserInfo)?.setPadding(getDp(12), getDp(20), getDp(12), 0)
        requireView().findViewById<ConstraintLayout>(R.id.clOrders)?.setPadding(getDp(12), getDp(15), getDp(0), 0)
        requireView().findViewById<ConstraintLayout>(R.id.cl_member)?.visibility = View.GONE
    }

    /**
     * Feedback types for the rating dialog: the first value becomes the radio button's tag and the
     * value sent as feedback type, the second is its label. Tags 10, 20, 30, 40 and 99 are matched
     * in onFeedbackClick's when, so a new entry needs a branch there or its hint stays unchanged.
     */
    private val mBtnList = arrayListOf<Pair<Int,Int>>(
        Pair(10,R.string.app_usability),
        Pair(20,R.string.customer_service),
        Pair(30,R.string.product_s),
        Pair(40,R.string.shipping_and_delivery),
        Pair(99,R.string.others),
    )

    /**
     * Score picked in the rating dialog; -1 until a row is tapped. It lives on the fragment, so a
     * reopened dialog sees the score from the previous one until a new row is tapped.
     */
    private var mRating= -1




    /**
     * Wires the header, shortcut, order and service buttons and the lottery observer. Each SHOW
     * report here is sent once per call, that is once per view creation, not each time the page
     * becomes visible.
     */
    private fun initListener() {
        requireView().findViewById<AppCompatImageView>(R.id.ivMessage).setOnThrottleClickListenerWithReportGa {
            openNotificationActivity()
            ReportUtils.sendReportEvent(ReportUtils.createNotivicationEvent(), ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }
        ReportUtils.sendReportEvent(ReportUtils.createNotivicationEvent(), ECtrLogAction.SHOW)

        requireView().findViewById<AppCompatImageView>(R.id.ivSetting).setOnThrottleClickListenerWithReportGa {
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.llNewUserCoupon).setOnThrottleClickListener {
            AppUtil.jumpLogin(activity)
        }

        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llFavorite).setOnThrottleClickListenerWithReportGa {
            val intent = Intent(context, FavouriteBActivity::class.java)
            startActivity(intent)
            ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("1"), ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("1"), ECtrLogAction.SHOW)

        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llCoupon)?.setOnThrottleClickListenerWithReportGa { CouponNavigationClick(it) }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("2"), ECtrLogAction.SHOW)

        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llRewards)?.setOnThrottleClickListenerWithReportGa { RewardNavigationClick(it) }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("3"), ECtrLogAction.SHOW)

        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llViewed).setOnThrottleClickListenerWithReportGa {
            ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("4"), ECtrLogAction.CLICK)
            scrollToRecentlyViewed()
            TrackHooker.traceRootParam(it)
        }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("4"), ECtrLogAction.SHOW)

        requireView().findViewById<AppCompatImageView>(R.id.ivCheckIn)?.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createAccountSearch("checkin"), ECtrLogAction.CLICK)
            openCheckInActivity()
            ReportUtils.sendReportEvent(ReportUtils.createAccountChainClickEvent(), ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }
        ReportUtils.sendReportEvent(ReportUtils.createAccountChainClickEvent(), ECtrLogAction.SHOW)

        requireView().findViewById<TextView>(R.id.tvSignInUserName).setOnThrottleClickListenerWithReportGa {
            // A logged-in user tapping the name gets no action.
            if (!AppUtil.isLogin(context)) {
                LoginHelper.login(activity)
            }
        }

        requireView().findViewById<TextView>(R.id.tvSignUp).setOnThrottleClickListenerWithReportGa {
            LoginHelper.login(activity)
        }

        // Arguments are report entity, login origin, order list type and report position; the
        // all-orders entry passes a null type, which openOrderListActivity turns into 0.
        orderOnClick(requireView().findViewById<TextView>(R.id.tvAllOrders), "allorder", "fromOrders", null, "0")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders), "unpaid", "fromUnpaidOrders", 1, "1")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders), "processing", "fromPreparingOrders", 2, "2")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders), "shipped", "fromShippedOrders", 3, "3")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders), "comment", "fromOrders", 4, "4")

        // The second argument is the area code used for the show report and handed to
        // ServiceClickListener along with the action.
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.llSupport), "1") {
            WebUrlManager.openHelpCenter(activity)
        }
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flServiceRecord), "2") {
            WebUrlManager.openTicketList(activity)
        }
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flSubscription), "3") {
            openSubscriptionActivity()
        }
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flAddressBook), "4") {
            openAddressBookActivity()
        }
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flMyReviews), "5") {
            openReviewActivity()
        }
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flQa), "6") {
            openQaActivity()
        }
        serviceOnClickListern(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends), "7") {
            WebUrlManager.openInvitePage(activity)
        }
        // Bound directly rather than through serviceOnClickListern, so no createMyAccount2Event
        // show report is sent for this entry.
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flMyPost).setOnThrottleClickListenerWithReportGa {
            openMyPostActivity()
            TrackHooker.traceRootParam(it)
        }

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again by
        // the next initListener, which receives the current value again.
        lotteryViewModel.lotteryConfigResource.observe(viewLifecycleOwner, Observer { lotteryConfig ->
            requireView().findViewById<AppCompatImageView?>(R.id.btnLottery)?.clearAnimation()
            // A null config hides the lottery button.
            if (lotteryConfig != null) {
                LotteryHelper.initLotteryView(
                    lotteryConfig,
                    requireView().findViewById(R.id.btnLottery),
                    type = LotteryEnum.MY_ACCOUNT_TYPE
                )
            }else{
                requireView().findViewById<AppCompatImageView>(R.id.btnLottery).visibility = View.GONE
            }
        })
    }

    private fun initLotteryData() {
        // Requests the config for a fixed id; the result reaches the observer set up in
        // initListener.
        lotteryViewModel.fetchLotteryInfo("42146")
    }

    /**
     * Fetches invite reward amounts once per view creation and stores the resulting text in
     * rewardsTips.
     */
    private fun initRewardAmount() {
        GetInviteRewardsInfoRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                try {
                    // A null result or one of another type throws here and lands in the catch,
                    // which leaves rewardsTips empty.
                    val rewardsResult = (result as InviteRewardsResult?)!!
                    // Example: amounts 3 and 2 sum to 5, which is positive, so the tip is the
                    // get_s_rewards text with 5 formatted by textSymbolLeftPrice in the saved
                    // currency; a sum of 0 gives an empty tip.
                    val promoReward = rewardsResult.mOldCustomerRewardsAmountByRegister + rewardsResult.mOldCustomerRewardsAmountByFirstOrder
                    this@MyLitbNewFragmentFeatureBV2.rewardsTips =
                        if (promoReward > 0) String.format(resources.getString(R.string.get_s_rewards), textSymbolLeftPrice(promoReward,
                            FileUtil.loadString("pref_currency"))) else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@MyLitbNewFragmentFeatureBV2.rewardsTips = ""
                }
            }

            // Both failure callbacks leave rewardsTips as it was.
            override fun onFailure(litbError: LitbError?) {
            }

            override fun onFailure(type: RequestType?, result: Any?) {
            }
        }).get()
    }

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun initView() {
        // The adapter asks titles and fragments on each call, so it mirrors the lists as they are;
        // using the child fragment manager makes the pages children of this fragment.
        adapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        requireView().findViewById<LitbViewPager>(R.id.viewPager).adapter = adapter
        // The tabs take their labels from getPageTitle; refreshSystemText later rewrites tabs 0
        // and 1 directly.
        requireView().findViewById<TabLayout>(R.id.tabLayoutRecommendViewed)
            .setupWithViewPager(requireView().findViewById<LitbViewPager>(R.id.viewPager))

        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).visibility = View.VISIBLE
        Glide.with(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).imageView)
            .load(R.drawable.icon_invite_friends)
            .into(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).imageView)
        // An empty listener makes the app bar clickable, so taps on it stop there instead of
        // reaching views beneath.
        requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.setOnClickListener { }

        // CustomAppBarLayout's touch callbacks drive setScrolling: a vertical drag hides the float
        // image and the child fragments' overlays, and lifting or cancelling the touch starts the
        // one-second wait before the image returns.
        requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.apply {
            onActionCancel = {
                setScrolling(false)
            }
            onActionUp = {
                setScrolling(false)
            }
            // Index 1 must be the viewed fragment and index 0 the favourites fragment, as added in
            // onViewCreated; otherwise the casts give null and the hide calls are skipped.
            onVerticalMove = {
                setScrolling(true)
                (fragments.getOrNull(1) as? ViewedFragment)?.let {
                    it.hideAllSimilarMask()
                }
                (fragments.firstOrNull() as? MyFavouriteFragment)?.let {
                    it.hideAll()
                }
            }
        }

        // Installs the non-VIP offset listener until requestVipPresenter learns the status.
        setTopStatus(false)
        // Expands the app bar and scrolls both child lists to their tops.
        requireView().findViewById<AppCompatImageView>(R.id.fabTop).setOnClickListener {
            requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.let {
                it.setExpanded(true)
            }

            (fragments.getOrNull(0) as? MyFavouriteFragment)?.scrollToTop()
            (fragments.getOrNull(1) as? ViewedFragment)?.scrollToTop()
        }
        // Opens the rating dialog; refreshData decides whether the icon is shown.
        requireView().findViewById<ImageView>(R.id.ivFeedback)?.setOnClickListener {
            onFeedbackClick(this, it)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivCheckIn).setBackgroundResource(R.drawable.home_ic_check_in)

        ReportUtils.sendReportEvent(ReportUtils.createAccountSearch("checkin"), ECtrLogAction.SHOW)

        // Reads the shared flag that openCheckInActivity and the check-in bus events change.
        if (Constants.SHOW_CHECK_IN_POINT)
            requireView().findViewById<AppCompatImageView>(R.id.ivCheckinDot).visibility = View.VISIBLE
        else requireView().findViewById<AppCompatImageView>(R.id.ivCheckinDot).visibility = View.INVISIBLE
    }

    /**
     * Builds the rating dialog by hand. It stacks three sections: rating rows, the reason form
     * with type buttons and text, and a thanks section; onRateSelected switches between them. The
     * type buttons are created before any score exists, so the hints they set read mRating at tap
     * time.
     */
    private fun onFeedbackClick(fragment: MyLitbNewFragmentFeatureBV2, view: View) {
        val dialog = CommonDialog.Builder(fragment.requireContext())
            .setContentView(R.layout.dialog_feed_back)
            .fullWidth()
            .fromBottom(false)
            .create()
        dialog.show()
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)
        tvSubmit.text = tvSubmit.resources.getString(R.string.submit)
        val clRateLayout = dialog.findViewById<ConstraintLayout>(R.id.clRateLayout)
        val clRateReasonLayout = dialog.findViewById<ConstraintLayout>(R.id.clRateReasonLayout)
        val clThanksLayout = dialog.findViewById<ConstraintLayout>(R.id.clThanksLayout)
        val etReasonContent = dialog.findViewById<EditText>(R.id.etReasonContent)
        val tvContentTitle = dialog.findViewById<TextView>(R.id.tv_content_title)
        val tvTypeDesc = dialog.findViewById<TextView>(R.id.tv_type_desc)
        tvContentTitle.text= fragment.resources.getString(R.string.Please_enter_your_feedback)
        tvTypeDesc.text = fragment.resources.getString(R.string.Please_select_your_feedback_type)
        val rl = dialog.findViewById<View>(R.id.rl_type) as FlexboxLayout
        // RateReasonTextWatcher is given the submit button and the text field.
        etReasonContent.addTextChangedListener(RateReasonTextWatcher(tvSubmit,etReasonContent))
        // Shared with the rating handler so that submitting reads the current selection
        val checkedId = Ref.IntRef()

        //第二步
        fragment.mBtnList.forEach { (id, text) ->
            val cbCommon = LayoutInflater.from(fragment.context)
                .inflate(R.layout.cb_common_select, rl, false) as RadioButton
            // setText with the string resource id taken from mBtnList.
            cbCommon.setText(text)
            // The tag is both the lookup key for unchecking and the value stored in checkedId.
            cbCommon.tag = id
            // The buttons sit in a FlexboxLayout, not a RadioGroup, so single choice is kept by
            // hand: checking one unchecks the button whose tag equals the last selection. Example:
            // with 10 selected, tapping 20 finds the tag-10 button, unchecks it and stores 20. At
            // the start checkedId is 0, which no tag matches, so nothing is unchecked.
            cbCommon.setOnCheckedChangeListener() { _, isChecked ->
                if (isChecked) {
                    // A tag that is not an Int never matches, so it counts as a new selection
                    if (checkedId.element != (cbCommon.tag as? Int ?: false)) {
                        // Unchecking fires this listener again with isChecked false, which the
                        // outer if ignores.
                        rl.findViewWithTag<RadioButton>(checkedId.element)?.isChecked = false
                        checkedId.element = cbCommon.tag as Int
                        when (cbCommon.tag) {
                            10 -> {
                                // Scores 0 to 6 pick the problem-focused hint; 7 and up, and the
                                // initial -1, pick the improvement hint.
                                if (fragment.mRating in 0..6) {
                                    etReasonContent.hint = fragment.resources.getString(R.string.please_describe_the_issue_you_have_faced_when_using_our_app)
                                } else {
                                    etReasonContent.hint = fragment.resources.getString(R.string.What_more_can_we_do_to_improve_the_usability_of_our_APP)

                                }
                            }
                            20 -> {
                                if (fragment.mRating in 0..6) {
                                    etReasonContent.hint = fragment.resources.getString(R.string.Please_describe_the_issue_you_have_encountered_when_contacting_customer_service)

                                } else {
                                    etReasonContent.hint = fragment.resources.getString(R.string.Is_there_anything_we_can_do_to_improve_our_customer_service)

                                }
                            }
                            30 -> {
                                if (fragment.mRating in 0..6) {
                                    etReasonContent.hint = fragment.resources.getString(R.string.please_describe_your_issue_with_the_products)

                                } else {
                                    etReasonContent.hint = fragment.resources.getString(R.string.What_do_you_think_can_be_further_improved_in_our_products)

                                }
                            }
                            40 -> {
                                if (fragment.mRating in 0..6) {
                                    etReasonContent.hint = fragment.resources.getString(R.string.please_describe_the_shipping_delivery_issue_of_your_packages)

                                } else {
                                    etReasonContent.hint = fragment.resources.getString(R.string.What_aspects_of_the_shipping_delivery_process_could_be_further_improved)

                                }
                            }
                            // Tag 99 uses one hint for every score.
                            99 -> {
                                etReasonContent.hint = fragment.resources.getString(R.string.Any_further_comments_or_suggestions)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Inflated with rl as parent only for its layout params, without attaching, then added
            // here in mBtnList order.
            rl.addView(cbCommon)
        }
        val tvSkip = dialog.findViewById<TextView>(R.id.tvSkip)
        tvSkip.text = tvSkip.resources.getString(R.string.Skip)
        val tvIKnow = dialog.findViewById<TextView>(R.id.tvIKnow)
        tvIKnow.text = tvIKnow.resources.getString(R.string.I_Know)
        val tvReasonTitle = dialog.findViewById<TextView>(R.id.tvReasonTitle)
        dialog.setText(R.id.tvThankTitle, fragment.resources.getString(R.string.thank_you_for_your_feedback))
        dialog.setText(R.id.tvThankSubtitle, fragment.resources.getString(R.string.thank_you_for_your_response))
        tvIKnow.setOnClickListener {
            dialog.dismiss()
        }
        // The close button's id comes from a different R class than this module's.
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
            dialog.dismiss()
        }

        //第一步
        val rateApp = dialog.getView(R.id.llRateApp) as ViewGroup
        // Each child of llRateApp that is a ViewGroup is a rating row, and its child index is its
        // score: the first row gives 0, the third gives 2. A child that is not a ViewGroup gets no
        // listener but still takes up an index.
        rateApp.apply {
            val childCount = childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val ratingRow = getChildAt(i)
                    (ratingRow as? ViewGroup)?.let { ratingRl ->
                        ratingRl[0]?.setOnClickListener {
                            // Only the row's first child listens; it is passed as checkedView,
                            // whose text turns white.
                            onRateSelected(rating = i, fragment = fragment, ratingRow = ratingRow, reasonTitleView = tvReasonTitle, reasonContentText = etReasonContent, rateLayout = clRateLayout, rateReasonLayout = clRateReasonLayout, submitView = tvSubmit, skipView = tvSkip, checkedView = it, checkedId = checkedId, thanksLayout = clThanksLayout, dialog = dialog)
                        }
                    }
                }

            }
        }

    }

    /**
     * Handles a tapped score: tints the row with the primary colour, stores the score, then for 0
     * to 8 sends it at once with a blank text, switches to the reason form and sets Submit and
     * Skip; for 9 and up it sends the score and hands the result to ReviewSubmitResult without
     * showing the form. Example: the row at index 7 shows the positive-rating title and the form.
     */
    private fun onRateSelected(
        rating: Int,
        fragment: MyLitbNewFragmentFeatureBV2,
        ratingRow: View,
        reasonTitleView: TextView,
        reasonContentText: EditText,
        rateLayout: ConstraintLayout,
        rateReasonLayout: ConstraintLayout,
        submitView: TextView,
        skipView: TextView,
        checkedId: Ref.IntRef,
        thanksLayout: ConstraintLayout,
        dialog: CommonDialog,
        checkedView: View?
    ) {
        (ratingRow as ViewGroup).backgroundTintList = ColorStateList.valueOf(
            fragment.mContext.getColor(R.color.colorPrimary)
        )
        (checkedView as? TextView)?.setTextColor(
            fragment.mContext.getColor(R.color.white)
        )
        // Stored before the checks so the type buttons, created earlier, choose their hints from
        // this score.
        fragment.mRating = rating
        // The title and hint set here stay until a type button replaces the hint.
        if (fragment.mRating in 0..6) {
            reasonTitleView.setText(R.string.we_are_sorry_to_hear_that)
            ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_a_good_comment_popup"), ECtrLogAction.SHOW)
            reasonContentText.hint = fragment.resources.getString(R.string.Please_give_us_some_feedback_on_how_we_can_improve_our_services)

        } else if (fragment.mRating in 7..8) {
            reasonTitleView.setText(R.string.thank_you_for_your_positive_rating)
            ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_b_good_comment_popup"), ECtrLogAction.SHOW)
            reasonContentText.hint = fragment.resources.getString(R.string.What_do_you_think_we_can_do_better)
        }
        if (fragment.mRating in 0..8) {
            // The first send carries a blank text and no review app id, and its finish handler is
            // ReviewAppIdSetter; the later Submit send passes fragment.reviewAppId as it stands at
            // that moment.
            fragment.feedBack(rating, " ", null, finish = ReviewAppIdSetter(fragment))
            rateLayout.visibility = View.GONE
            rateReasonLayout.visibility = View.VISIBLE
            // Disables itself on the first tap, so one press sends once; RateSubmitSuccess
            // receives the button along with the reason and thanks sections.
            submitView.setOnClickListener {
                submitView.isEnabled = false
                reasonContentText.clearFocus()
                reasonContentText.hideSoftInput(reasonContentText)
                // Uses the score captured for this handler, which matches mRating unless another
                // row was tapped since.
                if (rating in 0..6) {
                    ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_a_good_comment_popup"), ECtrLogAction.CLICK)
                } else if (rating in 7..8) {
                    ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_b_good_comment_popup"), ECtrLogAction.CLICK)
                }
                // An empty text is sent as a single space, the same placeholder the first send
                // used.
                val reason= reasonContentText.text.toString()
                // checkedId.element is 0 when no type was chosen, because Ref.IntRef starts at 0.
                fragment.feedBack(
                    rating,
                    if (reason.isEmpty()) {
                        " "
                    } else reason,
                    fragment.reviewAppId,
                    checkedId.element,
                    RateSubmitSuccess(rateReasonLayout, thanksLayout, submitView)
                )
            }
            // Skip closes the dialog without a second send; the score was already sent on the row
            // tap.
            skipView.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            // Scores above 8 send the score with a blank text and give the dialog and fragment to
            // ReviewSubmitResult.
            fragment.feedBack(rating, " ", finish = ReviewSubmitResult(dialog, fragment))
        }

    }

    // MULTIBANCO tickets open in the in-app payment page, other payment methods in the browser
    fun onPayWebClick(orderId: Long, action: ActionContent, ticketUrl: String) {
        // Case-insensitive, matching the check in activityPayWebLauncher.
        if (action.payNameCode.equals(PayNameEnum.MULTIBANCO.name, true)) {
            val intent = Intent(getActivity(), PaymentWebActivity::class.java)
            intent.putExtra("url", ticketUrl)
            intent.putExtra("title", "")
            intent.putExtra("pay_order_id", orderId.toString())
            intent.putExtra("payname_code", "MULTIBANCO")
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            // The result comes back to activityPayWebLauncher, which opens the payment result page
            // for MULTIBANCO.
            activityPayWebLauncher.launch(intent)
        } else {
            LitbRouter.openWebBrowser(ticketUrl)
        }
    }

    /**
     * A null type opens list type 0; tvAllOrders passes null and the badge buttons pass 1 to 4.
     */
    private fun openOrderListActivity(
        fromWhere: String?,
        type: Int?
    ) {
        // When jumpLogin returns true the list is not opened; the cast needs mContext to be an
        // Activity and throws ClassCastException otherwise.
        if (AppUtil.jumpLogin(mContext as Activity, fromWhere)) return
        val order = OrderListActivityV2.Companion.MyOrderParams(type ?: 0)
        OrderListActivityV2.openActivity(mContext, order)
    }

    private fun openAddressBookActivity() {
        if (AppUtil.jumpLogin(mContext as Activity, "fromAddress")) return
        AddressListActivity.openActivity(mContext, AddressSource.MINE)
    }

    private fun openQaActivity() {
        if (AppUtil.jumpLogin(activity, "fromMyQas")) return
        // The address is https, the match host, the saved language code and the my_qa path, so a
        // language change changes the page opened.
        val url =
            "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString(
                "pref_language"
            ) + "/my_qa"
        val intent = Intent(mContext, QAWebViewActivity::class.java)
        intent.putExtra("url", url)
        // Started through mContext rather than this fragment, so the slide transition added in the
        // startActivity override does not apply.
        mContext.startActivity(intent)
    }

    /**
     * Delegates to shareProduct; the invite shortcut in initListener opens
     * WebUrlManager.openInvitePage instead.
     */
    private fun openInviteFriendActivity() {
        shareProduct()
    }

    private fun openMyPostActivity() {
        if (AppUtil.jumpLogin(activity, "fromMyPosts")) return
        val intent: Intent =
            Intent(getActivity(), ReviewsPostsActivityV2::class.java)
        intent.putExtra("type", "type_posts")
        startActivity(intent)
    }

    private fun openNotificationActivity() {
        startActivity(Intent(mContext, NotificationActivity::class.java))
        // Cleared after launch, so the saved new-message flag reads false from then on.
        FileUtil.saveBoolean("pref_have_new_msg", false)
    }

    private fun openReviewActivity() {
        // Same activity as openMyPostActivity; the type extra tells reviews from posts.
        if (AppUtil.jumpLogin(getActivity(), "fromMyReviews")) return
        val intent: Intent =
            Intent(getActivity(), ReviewsPostsActivityV2::class.java)
        intent.putExtra("type", "type_reviews")
        startActivity(intent)
    }

    private fun openSubscriptionActivity() {
        // The cast needs mContext to be an Activity; when jumpLogin returns true the page is not
        // opened.
        if (AppUtil.jumpLogin(mContext as Activity, "fromemailsubscription")) return
        val intent: Intent =
            Intent(mContext, WebViewCookiesBaseActivity::class.java)
        // Email preference page under the saved language, with the localized title passed as an
        // extra.
        intent.putExtra(
            "url", "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString(
                "pref_language"
            ) + "/settings/email_preference"
        )
        intent.putExtra("title", mContext.getString(R.string.email_subscriptions))
        startActivity(intent)
    }

    private fun openCheckInActivity() {
        // Uses the result variant with request code 10001; the check-in page opens only when
        // jumpLoginForResult returns false.
        if (AppUtil.jumpLoginForResult(getActivity(), "from-check-in", 10001)) return
        val imageView = getView()!!.findViewById<AppCompatImageView?>(R.id.ivCheckinDot)
        imageView?.setVisibility(View.INVISIBLE)
        // Clearing the global flag keeps the dot hidden on later onResume calls and view rebuilds
        // until a SHOW_CHECKIN_POINT event sets it again.
        Constants.SHOW_CHECK_IN_POINT = false

        val intent: Intent =
            Intent(getActivity(), WebViewCookiesBaseActivity::class.java)
        // Built from oldJupiterHost as returned, with no scheme added here, plus the language code
        // and the check-in path with its query.
        intent.putExtra(
            "url",
            MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" + FileUtil.loadString(
                "pref_language"
            ) + "/app/checkin_new?hs=5"
        )
        intent.putExtra("web_from_key", WebFromEnum.CHECKIN)
        startActivity(intent)
    }

    /**
     * Reloads what depends on login or server state; called from onResume, from onHiddenChanged
     * when shown, and on the login-success event while visible.
     */
    private fun refreshData() {
        requestVipPresenter()

        // Set by feedBack on success.
        val isFinished: Boolean = FileUtil.loadBoolean(AppUtil.getUniqueId(requireContext()) + "user_feedback", false)
        val ivFeedback = getView()!!.findViewById<ImageView?>(R.id.ivFeedback)
        ivFeedback?.clearAnimation()
        // Visible only when the saved switch is "1", no feedback was sent under this id, the user
        // is logged in and the presenter reports its three-month condition; otherwise gone.
        getView()!!.findViewById<ImageView?>(R.id.ivFeedback)?.setVisibility(
            if (nameSpaceSwitch && !isFinished && com.zalleren.android.util.AppUtil.isLogin(
                    requireContext()
                ) && presenter.isReviewExceedThreeMonth
            ) View.VISIBLE else
                View.GONE
        )
        // Read before the request, so the callback uses the value from this call's start.
        val feedbackSubmitted: Boolean = FileUtil.loadBoolean(
            AppUtil.getUniqueId(
                requireContext()
            ) + "feedback_mark", false
        )
        presenter.getQuestionnaire { questionnaireUrl: String? ->
            val ivQuestionnaire = getView()!!.findViewById<ImageView>(R.id.ivQuestionnaire)
            ivQuestionnaire.clearAnimation()
            // Shown only for a non-empty URL, no saved feedback mark and a logged-in user.
            getView()!!.findViewById<ImageView>(R.id.ivQuestionnaire).setVisibility(
                if (!questionnaireUrl.isNullOrEmpty() && (!feedbackSubmitted) && AppUtil.isLogin(
                        requireContext()
                    )
                ) View.VISIBLE else View.GONE
            )

            // An empty URL sets no listener; the icon is gone in that case.
            if (!questionnaireUrl.isNullOrEmpty()) {
                getView()!!.findViewById<ImageView>(R.id.ivQuestionnaire)
                    .setOnClickListener { v: View? ->
                        val intent: Intent =
                            Intent(getContext(), WebViewCookiesActivity::class.java)
                        // The questionnaire page gets the dark status bar, white title and
                        // force_finish extras.
                        intent.putExtra("url", questionnaireUrl)
                        intent.putExtra("extra_status_dark", true)
                        intent.putExtra("extra_title_bg_color", R.color.white)
                        intent.putExtra("force_finish", true)
                        startActivity(intent)
                    }
            }
        }
        // Presenter results arrive through the show methods below.
        presenter.refresh()

        // Labels do not depend on the requests above, so they are set right away.
        refreshSystemText()
        initLotteryData()
    }

    /**
     * Re-applies localized labels, so a language change shows on the next refresh. Sign-in and
     * register labels are written only for logged-out users; showUserName sets the name otherwise.
     */
    private fun refreshSystemText() {
        if (!AppUtil.isLogin(mContext)) {
            getView()!!.findViewById<TextView>(R.id.tvSignInUserName)
                .setText(mResources.getString(R.string.sign_in))
            getView()!!.findViewById<TextView>(R.id.tvSignUp)
                .setText(mResources.getString(R.string.Register))
        }

        getView()!!.findViewById<WidgetPersonalTopLayout>(R.id.llFavorite).setBottomDesc(
            mResources.getString(
                R.string.Favorites
            )
        )
        getView()!!.findViewById<WidgetPersonalTopLayout>(R.id.llCoupon).setBottomDesc(
            mResources.getString(
                R.string.Coupon
            )
        )
        getView()!!.findViewById<WidgetPersonalTopLayout>(R.id.llRewards).setBottomDesc(
            mResources.getString(
                R.string.Reward
            )
        )
        getView()!!.findViewById<WidgetPersonalTopLayout>(R.id.llViewed).setBottomDesc(
            mResources.getString(
                R.string.Viewed
            )
        )

        // Indices 0 and 1 follow the order of titles filled in onViewCreated.
        getView()!!.findViewById<TabLayout>(R.id.tabLayoutRecommendViewed).getTabAt(0)
            ?.setText(mResources.getString(R.string.MyFavorites))
        getView()!!.findViewById<TabLayout>(R.id.tabLayoutRecommendViewed).getTabAt(1)
            ?.setText(mResources.getString(R.string.Recently_Viewed))


        getView()!!.findViewById<TextView>(R.id.tvOrders).setText(
            mResources.getString(
                R.string.my_orders
            )
        )
        getView()!!.findViewById<TextView>(R.id.tvAllOrders).setText(
            mResources.getString(
                R.string.all_orders
            )
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders)
            .setItemDescription(mResources.getString(R.string.unpaid))
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders)
            .setItemDescription(mResources.getString(R.string.Processing))
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders)
            .setItemDescription(mResources.getString(R.string.Shipped))
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders).setItemDescription(
            mResources.getString(R.string.package_review_title)
        )

        getView()!!.findViewById<TextView>(R.id.tvServiceLabel).setText(
            mResources.getString(R.string.Service)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.llSupport).setItemDescription(
            mResources.getString(R.string.Support)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).setItemDescription(
            mResources.getString(R.string.share_earn)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flServiceRecord).setItemDescription(
            mResources.getString(R.string.service_record)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flSubscription).setItemDescription(
            mResources.getString(R.string.Subscription)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flAddressBook).setItemDescription(
            mResources.getString(R.string.address_book)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flMyReviews).setItemDescription(
            mResources.getString(R.string.my_reviews)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flQa).setItemDescription(
            mResources.getString(R.string.my_qa)
        )
        getView()!!.findViewById<ImageWithAlertBadgeView>(R.id.flMyPost).setItemDescription(
            mResources.getString(R.string.my_posts)
        )
        getView()!!.findViewById<TextView>(R.id.tvLead).setText(
            mResources.getString(R.string.Click_here_for_Customer_Service)
        )
    }

    // Reads the saved dialog flags, asks the presenter for the VIP status, then sets the banner,
    // icon, price and gradient text to match that status.
    private fun requestVipPresenter() {
        // Both flags are read once before the request, so the dialog decisions below use the
        // values from before this call.
        val isDefaultIcon = FileUtil.loadBoolean("is_default_icon", true)
        val isLogin = FileUtil.loadBoolean("is_login", true)
        // Success callback; the failure callback further down falls back to the no-membership
        // look, saves is_default_icon as true and posts the same status event.
        vipPresenter.getVipInfo(VipModel(true), {
            // Applied on every success; the else branch below replaces it with the hidden-banner
            // padding.
            setShowVipBannerPadding()
            when (it.statusEnum) {
                // VIP and WARN share one look; only vipType tells them apart, 3 for WARN and 4 for
                // VIP.
                VipStatusEnum.VIP_STATUS,VipStatusEnum.WARN_STATUS -> {
                    setTopStatus(true)
                    // The upgrade-icon dialog shows once: only without an ad popup, with the
                    // default icon, and before is_first_show_vip_dialog has been saved false.
                    if (!isAdPopupShown){
                        val isGeneralPopup = FileUtil.loadBoolean("is_first_show_vip_dialog", true)
                        if (isDefaultIcon && isGeneralPopup){
                            UpdateVipIconDialog(mContext).show()
                            ReportUtils.sendReportEvent(
                                ReportUtils.onCreateSwitchAppIcon("myaccount", "changeicon_popup",
                                    "ok"), ECtrLogAction.SHOW)
                            FileUtil.saveBoolean("is_first_show_vip_dialog", false)
                        }
                    }

                    clUserInfo?.setBackgroundResource(R.mipmap.image_center_bg)

                    iv_icon?.setImageResource(R.drawable.crown)
                    vipType = if (it.statusEnum == VipStatusEnum.WARN_STATUS){
                        3
                    }else{
                        4
                    }
                    ll_vip_icon?.visibility = View.VISIBLE
                    cl_member?.setBackgroundResource(R.drawable.vip_account_bg)
                    tv_vip_text?.visibility = View.GONE
                    ll_total_saving?.visibility = View.VISIBLE
                    tv_price?.text = it.totalSaving

                    cl_member?.visibility = View.VISIBLE
                    context?.apply {
                        tv_total_saving?.text = this.getString(R.string.total_savings) + " : "
                        tv_vip_arrow?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tv_total_saving?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tv_price?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        val drawable =
                            AppCompatResources.getDrawable(this, R.drawable.vip_right_arrow)
                        tv_vip_arrow?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }

                    // Paints the text with a horizontal gradient between two fixed colours. The
                    // width estimate is text length times text size: 10 characters at 36 px give
                    // 360 px, and CLAMP holds the end colour past that. The text measured is the
                    // one present before the banner message is set near the end of this callback.
                    tv_vip_arrow?.apply {
                        val textSize = this.paint?.textSize ?: 0f
                        val width = (this.text?.length ?: 0f).toFloat() * textSize
                        val startColor = Color.parseColor("#F4E1B3")
                        val endColor = Color.parseColor("#DBB278")
                        val shader = LinearGradient(
                            0F, 0F, width, 0F,
                            startColor, endColor, Shader.TileMode.CLAMP
                        )
                        this.paint?.shader = shader
                        tv_vip_arrow?.invalidate()
                    }

                    // Same gradient for the saving amount; its text was just set to totalSaving,
                    // so the width follows that value.
                    tv_price?.apply {
                        val textSize = this.paint?.textSize ?: 0f
                        val width = (this.text?.length ?: 0f).toFloat() * textSize
                        val startColor = Color.parseColor("#F4E1B3")
                        val endColor = Color.parseColor("#DBB278")
                        val shader = LinearGradient(
                            0F, 0F, width, 0F,
                            startColor, endColor, Shader.TileMode.CLAMP
                        )
                        this.paint?.shader = shader
                        tv_price?.invalidate()
                    }

                    // Same gradient for the label, whose text is the total-savings string plus " :
                    // ".
                    tv_total_saving?.apply {
                        val textSize = this.paint?.textSize ?: 0f
                        val width = textSize * (this.text?.length ?: 0)
                        val startColor = Color.parseColor("#F4E1B3")
                        val endColor = Color.parseColor("#DBB278")
                        val shader = LinearGradient(
                            0F, 0F, width, 0F,
                            startColor, endColor, Shader.TileMode.CLAMP
                        )
                        this.paint?.shader = shader
                        tv_total_saving?.invalidate()
                    }

                    ReportUtils.sendReportEvent(
                        ReportUtils.createAccountMember(
                            vipType.toString()
                        ), ECtrLogAction.SHOW)

                    // Saved as true only in this branch; the other statuses and the failure
                    // callback save false.
                    FileUtil.saveBoolean("is_vip_status", true)
                }
                // The invite status shows the banner with the plain look from setNotVipLabel and
                // the invite text instead of the savings line.
                VipStatusEnum.INVITE_STATUS -> {
                    setTopStatus(false)
                    vipType = 1
                    iv_icon?.setImageResource(R.drawable.not_vip_crown)
                    tv_vip_text?.visibility = View.VISIBLE
                    ll_total_saving?.visibility = View.GONE
                    clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
                    setNotVipLabel()

                    ReportUtils.sendReportEvent(ReportUtils.createAccountMember(
                        vipType.toString()
                    ), ECtrLogAction.SHOW)

                    // The switch-back dialog shows once: is_default_icon is saved true right
                    // after, so the next refresh reads isDefaultIcon as true.
                    if (!isAdPopupShown && AppUtil.isLogin() && !isDefaultIcon){
                        SwitchDefaultIconDialog(mContext).show()
                        FileUtil.saveBoolean("is_default_icon", true)
                    }
                    FileUtil.saveBoolean("is_vip_status", false)
                }
                // The expired status keeps the savings line with its amount but uses the plain
                // label look.
                VipStatusEnum.EXPIRE_STATUS -> {
                    setTopStatus(false)
                    clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
                    // Uses the saved is_login flag, which is saved false after the dialog, so the
                    // expiration dialog shows once until something saves that flag true again.
                    if (!isAdPopupShown && isLogin && !isDefaultIcon){
                        VipExpirationDialog(mContext).show()
                        ReportUtils.sendReportEvent(
                            ReportUtils.onCreateSwitchAppIcon("myaccount", "expiryicon_popup",
                                "mp"), ECtrLogAction.SHOW)
                        FileUtil.saveBoolean("is_login", false)
                    }
                    iv_icon?.setImageResource(R.drawable.not_vip_crown)
                    vipType = 2
                    tv_vip_text?.visibility = View.GONE
                    ll_total_saving?.visibility = View.VISIBLE
                    tv_price?.text = it.totalSaving
                    setNotVipLabel()

                    ReportUtils.sendReportEvent(ReportUtils.createAccountMember(
                        vipType.toString()
                    ), ECtrLogAction.SHOW)

                    FileUtil.saveBoolean("is_vip_status", false)
                }
                else -> {
                    // Any other status hides the member banner entirely through
                    // initHideVipBannerPadding and leaves vipType unchanged.
                    setTopStatus(false)
                    initHideVipBannerPadding()
                    clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
                    if (!isAdPopupShown && AppUtil.isLogin() && !isDefaultIcon){
                        SwitchDefaultIconDialog(mContext).show()
                        FileUtil.saveBoolean("is_default_icon", true)
                    }
                    FileUtil.saveBoolean("is_vip_status", false)
                }
            }
            // A missing or empty message clears the arrow text.
            if (!it.vipBannerMessage.isNullOrEmpty()) {
                tv_vip_arrow?.text = it.vipBannerMessage
            } else {
                tv_vip_arrow?.text = ""
            }
            // Posted after each success and also after failure, so listeners hear it once per
            // request.
            EventBus.getDefault().post(BusEvent("GET_LOGIN_STATUS"))
        }, {
            // On failure the page takes the no-membership look: banner hidden and non-VIP status
            // bar.
            initHideVipBannerPadding()
            setTopStatus(false)
            FileUtil.saveBoolean("is_vip_status", false)
            EventBus.getDefault().post(BusEvent("GET_LOGIN_STATUS"))
            FileUtil.saveBoolean("is_default_icon", true)
        })
        // The banner listener is set when the request starts, before any result arrives.
        cl_member?.setOnClickListener(FeatureClickListener(this, 1))

    }

    private fun setShowVipBannerPadding() {
        clUserInfo?.setPadding(12.getDp(), 20.getDp(), 12.getDp(), 20.getDp())
        clOrders?.setPadding(12.getDp(), 35.getDp(), 0.getDp(), 0)
    }

    /**
     * Installs the app bar offset listener that colours the tab strip and status bar. isVip is
     * captured by the listener, so the VIP status bar drawable follows the argument of the last
     * call.
     */
    private fun setTopStatus(isVip: Boolean) {
        // Each call replaces the offset listener added by the previous call.
        val appBarLayout: CustomAppBarLayout? = requireView().findViewById(R.id.appBarLayout)
        topStatusListener?.let { appBarLayout?.removeOnOffsetChangedListener(it) }
        topStatusListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int) {
                // State 1 gives a white tab strip and status bar; 0 gives the grey strip and a
                // status bar drawable chosen by isVip and login; 2 gives the grey strip and a
                // transparent status bar.
                when (state) {
                    1 -> {
                        tabLayoutRecommendViewed.setBackgroundColor(resources.getColor(R.color.white))
                        statusBarView.setBackgroundColor(resources.getColor(R.color.white))
                    }
                    0 -> {
                        tabLayoutRecommendViewed.setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
                        // Login is checked at each offset change, not when the listener was
                        // created.
                        if (isVip && AppUtil.isLogin()) {
                            statusBarView.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_personal_vip_statusbar)
                        } else {
                            statusBarView.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_personal_center_statusbar_bg)
                        }
                    }
                    2 -> {
                        tabLayoutRecommendViewed.setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
                        statusBarView.setBackgroundColor(resources.getColor(R.color.transparent))
                    }
                }

                // True only while the offset is strictly between fully expanded and fully
                // collapsed: with a scroll range of 600, offset -300 gives true, 0 and -600 give
                // false. This replaces whatever setScrolling stored.
                isScrolling = (Math.abs(verticalOffset) != (appBarLayout?.totalScrollRange ?: 0) && Math.abs(verticalOffset) != 0)
            }
        }
        topStatusListener?.let { appBarLayout?.addOnOffsetChangedListener(it) }
    }

    /**
     * Tags four areas for tracking by name; a view that is not found is passed as null.
     */
    private fun setTraceParam() {
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.clUserInfo), "top")
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.clOrders), "order")
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.notificationBanner), "banner")
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.clService), "service")
    }

    /**
     * Builds the share text from the shareInfo template with a fixed store name and an empty
     * second argument, then shows the share popup at the bottom centre of rootView.
     */
    private fun shareProduct() {
        //app 分享
        val litbShareShopText = getString(R.string.shareInfo)
        val sb = String.format(litbShareShopText, "SampleStore", "")

        val popupWindow = LitbSharePopupWindow(
                mContext,
                activity?.title.toString(),
                sb,
                "http://www.samplestore.example",
                null,
                -1,
                "invite",
                "mylitb_invite")
        popupWindow.showAtLocation(requireView().findViewById<View>(R.id.rootView), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Reverse of hideFloatImage: starts at the half-off-screen offset and slides back into place
     * while fading from half to full opacity. A null view does nothing; for llEntity it runs only
     * when the image is marked hidden and is not GONE.
     */
    private fun showFloatImage(v: View?) {
        if (null == v) {
            return
        }
        if (v.id == R.id.llEntity) {
            if (isShowFloatImage || View.GONE == v.visibility) return
        }

        val offset: Int
        // Left-to-right example: width 100, right 1000, screen 1080 give 50 + 1080 - 1000 = 130,
        // the same distance hideFloatImage moved it. Right-to-left: left 80 gives -130.
        if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            offset = (v.measuredWidth * 0.5f).toInt() + requireContext().getScreenWidth() - v.right
        } else {
            offset = -((v.measuredWidth * 0.5f).toInt() + v.left)
        }
        // The flag flips before the animation starts, so a second call during the slide does
        // nothing.
        if (v.id == R.id.llEntity) {
            isShowFloatImage = true
        }
        val animMove = TranslateAnimation(offset.toFloat(), 0F, 0F, 0F)
        animMove.duration = 600
        val animAlpha = AlphaAnimation(0.5F, 1F)
        animAlpha.duration = 600
        val set = AnimationSet(true)
        set.fillAfter = true
        set.addAnimation(animMove)
        set.addAnimation(animAlpha)
        v.startAnimation(set)
    }

    override fun onDestroyView() {
        // Registration happens in onViewCreated and unregistering happens here, so a rebuilt
        // view registers again.
        EventBus.getDefault().unregister(this)
        // Drops pending delayed posts, so nothing queued by setScrolling runs after the view is
        // gone.
        showFloatImageHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Each time the base fragment reports the page visible, the one-tap check runs again.
     */
    override fun onVisible() {
        doOneTapAuthAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is ignored; the layout is inflated without attaching, as a fragment's
        // view must be.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_account_featureb_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the ad popup for this page; the callback below records whether it is showing.
        AdPopupUtil.instance().loadPopupBanner(activity, 2, "myaccount")
        AdPopupUtil.instance().isShowPoppupDialog = { isShow -> isAdPopupShown = isShow }
        EventBus.getDefault().register(this)
        // Titles and fragments are appended only on the first view creation, so a recreated view
        // reuses them. Index i of titles matches index i of fragments.
        if (fragments.isEmpty()) {
            titles.add(mResources.getString(R.string.MyFavorites))
            titles.add(mResources.getString(R.string.Recently_Viewed))

            fragments.add(MyFavouriteFragment.newInstance())
            fragments.add(ViewedFragment.newInstance())
        }

        // initView must follow the list filling above, because its adapter reads titles and
        // fragments.
        initView()
        initListener()
        initRewardAmount()

        // 先拉取一次文案
        lifecycleScope.launch {
            presenter.getNotification()
        }

        // The result arrives through showAdvertiseBanner.
        presenter.getAdvertiseBanner()
        setTraceParam()
        // Shows the first-use guide once.
        finishDelay()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when becoming shown while still attached.
        if (hidden || !isAdded) {
            return
        }
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment resumes with its host but skips the refresh; onHiddenChanged refreshes
        // it once shown.
        if (isHidden) return
        if (!Constants.SHOW_CHECK_IN_POINT) {
            // Keeps the dot hidden when the flag was cleared while the page was away.
            ivCheckinDot.visibility = View.INVISIBLE
        }
        refreshData()
        // For logged-out users the non-VIP top look is set here directly.
        if (!AppUtil.isLogin()) {
            setTopStatus(false)
            clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
        }
    }

    /**
     * Delivered on the main thread while registered, between onViewCreated and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: BusEvent) {
        if (event.eventContent == "busevent_mine_top") {
            // data must be a Boolean; true hides the back-to-top button.
            fabTop.visibility = if (event.data as Boolean) View.GONE else View.VISIBLE
        } else if (event.eventContent == "bus_refresh_mine_page_on_language_change" ||
                event.eventContent == "bus_refresh_mine_page_on_country_change") {
            // Language or country changes reload the notification text and the ad banner.
            lifecycleScope.launch {
                presenter.getNotification()
            }
            presenter.getAdvertiseBanner()
        } else if (event.eventContent == "HIDE_CHECKIN_POINT") {
            // The global flag changes with the view, so later resumes keep the same dot state.
            Constants.SHOW_CHECK_IN_POINT = false
            ivCheckinDot?.visibility = View.INVISIBLE
        } else if (event.eventContent == "SHOW_CHECKIN_POINT") {
            Constants.SHOW_CHECK_IN_POINT = true
            ivCheckinDot?.visibility = View.VISIBLE
        } else if (event.eventContent == "VIP_PAY_ALONE_SUCCESS") {
            // After a stand-alone VIP payment the upgrade-icon dialog shows whenever the default
            // icon is still in use, without the first-time check used in requestVipPresenter.
            if (FileUtil.loadBoolean("is_default_icon", true)) {
                UpdateVipIconDialog(mContext).show()
            }
        } else if (event.eventContent == "busevent_login_success") {
            // Only refreshes when visible; a hidden page refreshes later through onResume or
            // onHiddenChanged.
            if (isVisibleToUser()) {
                refreshData()
            }
        }
    }

    /**
     * Collapses the app bar without animation and selects the second tab, the recently viewed
     * list.
     */
    fun scrollToRecentlyViewed() {
        requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.let { appBarLayout ->
            appBarLayout.setExpanded(false, false)
        }
        requireView().findViewById<TabLayout>(R.id.tabLayoutRecommendViewed)?.getTabAt(1)?.select()
    }

    /**
     * Binds one order shortcut: a tap opens the order list or login and sends a click report; the
     * show report is sent once at bind time. pos is the report position.
     */
    fun orderOnClick(view: View, entity: String, from: String, orderType: Int?, pos: String) {
        // 我的订单
        view.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity(from, orderType)

            val path =
                ReportUtils.createMineCenterEvent(
                    entity = entity,
                    area = "myorder",
                    pos = pos
                )
            ReportUtils.sendReportEvent(path, ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }

        ReportUtils.sendReportEvent(
            ReportUtils.createMineCenterEvent(
                entity = entity,
                area = "myorder",
                pos = pos
            ), ECtrLogAction.SHOW
        )
    }

    /**
     * Binds a service shortcut through ServiceClickListener, which receives the action and the
     * area code, and sends the show report for that area at bind time.
     */
    fun serviceOnClickListern(
        view: View,
        entityCode: String,
        onClickAction: () -> Unit
    ) {
        view.setOnThrottleClickListenerWithReportGa(
            origin = ServiceClickListener(onClickAction, entityCode))
        ReportUtils.sendReportEvent(
            ReportUtils.createMyAccount2Event(
                area = entityCode
            ), ECtrLogAction.SHOW
        )
    }

    /**
     * Sets the score that the dialog's type buttons read when choosing a hint.
     */
    fun setMRating(mRating:Int) {
        this.mRating = mRating
    }

    /**
     * Non-VIP look of the member banner: dark text colours, the plain arrow icon and no gradient
     * shaders, undoing what the VIP branch painted.
     */
    fun setNotVipLabel() {
        requireView().findViewById<LinearLayout>(R.id.ll_vip_icon)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_member)?.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_member)?.setBackgroundResource(R.drawable.not_vip_account_bg)
        context?.apply {
            requireView().findViewById<TextView>(R.id.tv_total_saving)?.setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1D))
            requireView().findViewById<TextView>(R.id.tv_price)?.setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1D))
            requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1D))
            val drawable: Drawable? =
                AppCompatResources.getDrawable(this, R.drawable.not_vip_arrow)
            requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
        }
        // The shaders must be removed because a paint with a shader ignores its plain colour, so
        // the text colours set above would not show.
        requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.paint?.shader = null
        requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.invalidate()

        requireView().findViewById<TextView>(R.id.tv_price)?.paint?.shader = null
        requireView().findViewById<TextView>(R.id.tv_price)?.invalidate()

        requireView().findViewById<TextView>(R.id.tv_total_saving)?.paint?.shader =  null
        requireView().findViewById<TextView>(R.id.tv_total_saving)?.invalidate()
    }

    /**
     * Called from the app bar touch callbacks. Each stop posts a FragmentRunnable one second
     * later; a new drag does not remove earlier posts.
     */
    fun setScrolling(scrolling: Boolean) {
        isScrolling = scrolling
        if (scrolling) {
             hideFloatImage(requireView().findViewById<LinearLayout>(R.id.llEntity))
        } else {
            showFloatImageHandler.postDelayed(FragmentRunnable(this, 0), 1000)
        }
    }

    fun setVipType(vipType: Int) {
        this.vipType = vipType
    }

    /**
     * 轮播广告
     */
    override fun showAdvertiseBanner(advertisement: Advertisement?) {
        // A null advertisement hides the banner and stops here.
        requireView().findViewById<EzBannerView>(R.id.notificationBanner)?.visibility = if (advertisement == null) View.GONE else View.VISIBLE
        if (advertisement==null)return
        // Configures the banner: one adapter with the carousel list, a slide every 3000 ms, dots
        // of size 4 with spacing 4, and click and page listeners that receive the advertisement
        // and this fragment.
        requireView().findViewById<EzBannerView>(R.id.notificationBanner)?.with {
            val advertiseBannerAdapter = AdvertiseBannerAdapter()
            advertiseBannerAdapter.data = advertisement.main_carouselList
            advertiseBannerAdapter.setOnItemClickListener(AdvertisementItemClickListener(advertisement,this@MyLitbNewFragmentFeatureBV2))
            adapter = advertiseBannerAdapter
            itemMargin = getDp(0).toInt()
            interval = 3000
            indicator = LineDotBannerIndicator(this@MyLitbNewFragmentFeatureBV2.context).apply {
                dotSize = 4f.toFloat()
                selectedDrawable = R.drawable.shape_home_banner_select
                unselectedDrawable = R.drawable.shape_home_banner_unselect
                space = 4f.toFloat()
            }
            onPageSelect = AdvertisementPageSelectListener(this@MyLitbNewFragmentFeatureBV2,advertisement)
            // The carousel size is also given to the banner directly.
            listCount = advertisement.main_carouselList.size
            onOnlyImageClick = AdvertisementOnlyImageClickListener(advertisement,this@MyLitbNewFragmentFeatureBV2)
            onlyImage = AdvertiseBannerBinder(advertisement)
        }
    }

    /**
     * 各种状态订单数量
     */
    override fun showCountOfOrders(unpaid: Int, preparing: Int, shipped: Int, reviewPoints: Int) {
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders)?.setBadgeNumber(unpaid)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders)?.setBadgeNumber(preparing)
        //已发货
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders)?.setBadgeNumber(shipped)
        // The review entry shows points rather than a count.
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders)?.setPoints(reviewPoints)
    }

    /**
     * 优惠卷数量显示
     */
    override fun showCouponCount(couponCount: Int) {
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llCoupon).setCouponCount(couponCount)
    }

    override fun showErrorToast() {
        ToastUtil.showToast(mContext.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain))
    }

    /**
     * PUSH消息显示
     */
    override fun showHasNewMessage(hasNewMsg: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.ivMessageDot)?.visibility = if (hasNewMsg) View.VISIBLE else View.GONE
    }

    override fun showLoginView() {
        requireView().findViewById<LinearLayout>(R.id.llNewUserCoupon).visibility =
            View.GONE
    }

    /**
     * 获取优惠券
     */
    override fun showNewUserCoupon(coupon: String?) {
        // Shown only for a non-empty coupon; three spaces are appended to the text.
        requireView().findViewById<LinearLayout>(R.id.llNewUserCoupon)?.visibility = if (coupon?.isNotEmpty() == true) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvCoupon)?.text = coupon + "   "
        requireView().findViewById<TextView>(R.id.tvCoupon)?.requestFocus()
    }

    /**
     * 推送 push
     */
    override fun showNotification(info: PersonalNotification?) {
        // A null info only hides the carousel.
        if (info != null) {
            val contentList: MutableList<String> =
                ArrayList()
            for (item in info.contentList) {
                contentList.add(item.content)
            }
            val llNotification = requireView().findViewById<MessageCarouselLayout>(R.id.llNotification)
                // Reports each position once: presenter.notificationReportRecord keeps the
                // positions already reported and lives with the presenter, so they stay reported
                // across later showNotification calls. Example: flipping to 2, 0, 2 reports 2 and
                // 0 once each.
                llNotification.setOnViewFlipped { _, position ->
                    if (!presenter.notificationReportRecord.contains(position)) {
                        val item = info.contentList.getOrNull(position)
                        ReportUtils.sendReportEvent(
                            ReportUtils.createPersonalNotificationEvent(item?.id.toString()),
                            ECtrLogAction.SHOW
                        )
                        presenter.notificationReportRecord.add(position)
                    }
                }
            llNotification.bindText(contentList
                ,NotificationBindTextListener(info,llNotification)
            )
        }
        requireView().findViewById<MessageCarouselLayout>(R.id.llNotification)?.visibility = if (info == null) View.GONE else View.VISIBLE
    }

    override fun showUserName(userName: String?) {
        requireView().findViewById<TextView>(R.id.tvSymbol)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSignUp)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSignInUserName)?.text = "Hi, $userName"
    }

    override fun showUnLoginView() {
        requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.GONE
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders).setBadgeNumber(0)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders).setBadgeNumber(0)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders).setBadgeNumber(0)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders).setPoints(0)
        requireView().findViewById<TextView>(R.id.tvSignInUserName)?.text = getString(R.string.SignIn)
        requireView().findViewById<TextView>(R.id.tvSymbol)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvSignUp)?.text = getString(R.string.Register)
        requireView().findViewById<TextView>(R.id.tvSignUp)?.visibility = View.VISIBLE
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llFavorite)?.setImageResource(R.drawable.vector_personal_center_favorite)
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llCoupon)?.setImageResource(R.drawable.vector_personal_center_coupon)
    }

    /**
     * Fills the pending-order card from the first package of the order.
     */
    override fun showPendingOrderInfo(order: OrderItemInfo?) {
            // Shown as soon as an order exists; the checks below may hide it again.
            requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = if (order == null) View.GONE else View.VISIBLE
            if (order == null || order.packages.isNullOrEmpty()) return
            val info = order.packages[0]
            val actionList = info.actionList
            if (actionList.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.GONE
                return
            }
            // A negative timeToCancel selects the count-down icon; zero or more selects the
            // flash-sale background.
            val iconRes = if (order.flashInfo.timeToCancel < 0) R.drawable.vector_personal_center_count_down else R.drawable.vector_flash_sale_bg
            requireView().findViewById<ImageView>(R.id.ivFlashSale).setImageResource(iconRes)

            // Only timePair.second is used, as the seconds handed to the counting view.
            val timePair =
                ((order.startTime - order.tempEndToTime) to (info.cutDown to order.flashInfo.timeToCancel)).countDownTime(requireContext(), false)
            requireView().findViewById<TextView>(R.id.tvPendingOrderPrice).text = order.amount
            requireView().findViewById<TextView>(R.id.tvPendingOrderStatus).text = getString(R.string.waiting_for_payment)
            // Each action overwrites the card's visibility and buttons, so the last action
            // decides: [TO_PAY, other] ends hidden, [other, TO_PAY] ends showing the pay button.
            for (action in info.actionList) {
                if (action.actionCode == PackageStatusType.TO_PAY.type) {
                    requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.text = action.actionDesc
                    // A tap opens the payment page for this order id and sends the to-pay click
                    // report.
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.setOnThrottleClickListener { view ->
                        // pay for now
                        PaymentActivity.openPaymentActivity(requireContext(), order.orderID)
                        ReportUtils.sendReportEvent(ReportUtils.createTopayEvent(), ECtrLogAction.CLICK)
                        TrackHooker.traceRootParam(view)
                    }
                    ReportUtils.sendReportEvent(ReportUtils.createTopayEvent(), ECtrLogAction.SHOW)
                } else if (action.actionCode == PackageStatusType.OfflinePayments.type) {
                    requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.text = action.actionDesc
                    // Offline payments get their own button, with OfflinePayClickAction receiving
                    // the action, this fragment and the order.
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.setOnThrottleClickListener(
                        origin = OfflinePayClickAction(action, this, order)
                    )
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.GONE
                }
            }
            // Anchors the pay button's bottom to the countdown box and frees its top; the
            // countdown callback can later pin both sides.
            requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.apply {
                (this.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomToBottom = R.id.clCountDownTime
                    it.topToTop = ConstraintLayout.LayoutParams.UNSET
                    this.layoutParams = it
                }
            }
            // Sums qty over every item of every package: quantities 1 and 2 give 3 and show "3
            // items"; a single item of quantity 1 hides the line.
            var itemCount = 0
            order.packages.forEach {
                var count = 0
                it.pItem?.forEach {
                    count += it.qty
                }
                itemCount += count
            }
            requireView().findViewById<TextView>(R.id.tvPendingOrderItems)?.visibility =
                if (itemCount >= 2) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvPendingOrderItems)?.text = "$itemCount ${getString(R.string.items)}"
            // The cover is the first item of the first package, with a placeholder while loading.
            requireView().findViewById<ShapeableImageView>(R.id.ivPendingOrderCover)?.loadBitmap(
                info.pItem?.firstOrNull()?.img,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
            // The callback's flag shows or hides the flash-sale row; when it is false and the pay
            // button is visible, the button is constrained top and bottom to the countdown box,
            // which centres it vertically.
            requireView().findViewById<LightningCountingView>(R.id.tvPendingOrderCountDownTime)
                ?.setCountingSeconds("0", timePair.second.toString()) {
                    requireView().findViewById<LinearLayout>(R.id.llFlashSale)?.visibility = if (it) View.VISIBLE else View.GONE
                    if (requireView().findViewById<TextView>(R.id.tvPendingOrderToPay).visibility == View.VISIBLE && !it) {
                        (requireView().findViewById<TextView>(R.id.tvPendingOrderToPay).layoutParams as ConstraintLayout.LayoutParams).let {
                            it.topToTop = R.id.clCountDownTime
                            it.bottomToBottom = R.id.clCountDownTime
                            requireView().findViewById<TextView>(R.id.tvPendingOrderToPay).layoutParams = it
                        }
                    }
                }
    }

    override fun showPost(isShowPost: Boolean) {
        // INVISIBLE keeps the entry's space in the layout.
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flMyPost).visibility = if (isShowPost) View.VISIBLE else View.INVISIBLE
    }

    override fun showFavoriteCount(favoriteCount: Int?) {
    }

    override fun showViewedCount(count: Int) {
    }

    /**
     * Adds the slide-left transition to every start made through this fragment's startActivity,
     * including the Intent-based opens above; starts made through mContext or other helpers do not
     * get it.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun loading(isShow: Boolean) {
    }
}
