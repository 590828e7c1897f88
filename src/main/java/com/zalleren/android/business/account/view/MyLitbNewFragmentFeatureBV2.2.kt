package com.zalleren.android.business.account.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.extensions.setOnThrottleClickListenerWithReportGa
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.InviteRewardsResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.reward.GetInviteRewardsInfoRequest
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.ui.widget.WidgetPersonalTopLayout
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {

    private lateinit var rewardsTips: String

    private fun initListener() {
        requireView().findViewById<AppCompatImageView>(R.id.ivMessage).setOnThrottleClickListenerWithReportGa {
            openNotificationActivity()
            ReportUtils.sendReportEvent(ReportUtils.createNotivicationEvent(), ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }
        // Each SHOW event is sent once per call to this method, when the listener is wired, not
        // when the view is actually seen.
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

        // Coupon, rewards and check-in use safe calls, so these views may be absent from the
        // layout. Their SHOW events are still sent either way.
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llCoupon)?.setOnThrottleClickListenerWithReportGa { CouponClickAction(it) }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("2"), ECtrLogAction.SHOW)

        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llRewards)?.setOnThrottleClickListenerWithReportGa { RewardsClickAction(it) }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("3"), ECtrLogAction.SHOW)

        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llViewed).setOnThrottleClickListenerWithReportGa {
            ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("4"), ECtrLogAction.CLICK)
            scrollToRecentlyViewed()
            TrackHooker.traceRootParam(it)
        }
        ReportUtils.sendReportEvent(ReportUtils.createMyAccountEvent("4"), ECtrLogAction.SHOW)

        // This is a plain click listener, unlike the throttled ones elsewhere, so quick repeated
        // taps each send both CLICK events and open check-in again.
        requireView().findViewById<AppCompatImageView>(R.id.ivCheckIn)?.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createAccountSearch("checkin"), ECtrLogAction.CLICK)
            openCheckInActivity()
            ReportUtils.sendReportEvent(ReportUtils.createAccountChainClickEvent(), ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }
        ReportUtils.sendReportEvent(ReportUtils.createAccountChainClickEvent(), ECtrLogAction.SHOW)

        requireView().findViewById<TextView>(R.id.tvSignInUserName).setOnThrottleClickListenerWithReportGa {
            // Tapping the name starts login only for a signed-out user, whereas Sign Up below
            // always starts login.
            if (!AppUtil.isLogin(context)) {
                LoginHelper.login(activity)
            }
        }

        requireView().findViewById<TextView>(R.id.tvSignUp).setOnThrottleClickListenerWithReportGa {
            LoginHelper.login(activity)
        }

        // All orders passes null where the status-specific entries pass 1 to 4. The review entry
        // reuses "fromOrders", the same value as All orders.
        orderOnClick(requireView().findViewById<TextView>(R.id.tvAllOrders), "allorder", "fromOrders", null, "0")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders), "unpaid", "fromUnpaidOrders", 1, "1")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders), "processing", "fromPreparingOrders", 2, "2")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders), "shipped", "fromShippedOrders", 3, "3")
        orderOnClick(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders), "comment", "fromOrders", 4, "4")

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
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flMyPost).setOnThrottleClickListenerWithReportGa {
            openMyPostActivity()
            TrackHooker.traceRootParam(it)
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // requireView() inside it refers to a live view.
        lotteryViewModel.lotteryConfigResource.observe(viewLifecycleOwner, Observer { lotteryConfig ->
            requireView().findViewById<AppCompatImageView?>(R.id.btnLottery)?.clearAnimation()
            if (lotteryConfig != null) {
                LotteryHelper.initLotteryView(
                    lotteryConfig,
                    requireView().findViewById(R.id.btnLottery),
                    lotteryType = LotteryEnum.MY_ACCOUNT_TYPE
                )
            }else{
                // A null config hides the lottery button. This line uses a non-null lookup, unlike
                // the safe call above, so a missing btnLottery throws here.
                requireView().findViewById<AppCompatImageView>(R.id.btnLottery).visibility = View.GONE
            }
        })
    }


    private fun initLotteryData() {
        // The lottery result comes back through lotteryConfigResource, which is observed in
        // initListener.
        lotteryViewModel.fetchLotteryInfo("42146")
    }


    private fun initRewardAmount() {
        GetInviteRewardsInfoRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                try {
                    // The cast allows null, but !! then throws on a null result, and the catch
                    // below turns that into an empty tips string.
                    val rewardsResult = (result as InviteRewardsResult?)!!
                    // Both amounts are summed before the sign test, so tips show only when the
                    // combined reward is positive. For example, 3 from registering plus 2 from a
                    // first order gives 5, which is formatted with the currency prefix.
                    val promoReward = rewardsResult.mOldCustomerRewardsAmountByRegister + rewardsResult.mOldCustomerRewardsAmountByFirstOrder
                    // rewardsTips is lateinit and set only in this success callback. Reading it
                    // before a successful response, or after either failure path, throws because
                    // it was never initialized.
                    this@MyLitbNewFragmentFeatureBV2.rewardsTips =
                        if (promoReward > 0) String.format(resources.getString(R.string.get_s_rewards), textSymbolLeftPrice(promoReward,
                            FileUtil.loadString("pref_currency"))) else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@MyLitbNewFragmentFeatureBV2.rewardsTips = ""
                }
            }

            // Failures leave rewardsTips untouched, so it stays uninitialized if no earlier
            // success set it.
            override fun onFailure(litbError: LitbError?) {
            }

            override fun onFailure(type: RequestType?, result: Any?) {
            }
        }).get()
    }

}
