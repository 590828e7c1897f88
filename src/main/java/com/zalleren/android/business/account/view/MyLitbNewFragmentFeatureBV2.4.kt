package com.zalleren.android.business.account.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.business.account.contract.MineContract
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
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.view.CustomAppBarLayout
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.ui.widget.WidgetPersonalTopLayout
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.common.PayNameEnum
import org.greenrobot.eventbus.EventBus

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {
    /**
     * Every result from the payment page, whether OK, canceled or without data, triggers a full
     * refresh, because the order state may have changed either way.
     */
    private val activityPayWebLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult? ->
        refreshData()
    }

    // MULTIBANCO tickets open in the in-app payment page, other payment methods in the browser
    fun onPayWebClick(orderId: Long, action: ActionContent, ticketUrl: String) {
        // The match ignores case, so a payNameCode of "multibanco" or "Multibanco" also takes the
        // in-app path.
        if (action.payNameCode.equals(PayNameEnum.MULTIBANCO.name, true)) {
            val intent = Intent(getActivity(), PaymentWebActivity::class.java)
            intent.putExtra("url", ticketUrl)
            intent.putExtra("title", "")
            intent.putExtra("pay_order_id", orderId.toString())
            intent.putExtra("payname_code", "MULTIBANCO")
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            // Launching through the registered launcher rather than startActivity is what makes
            // refreshData run when the payment page closes.
            activityPayWebLauncher.launch(intent)
        } else {
            LitbRouter.openWebBrowser(ticketUrl)
        }
    }

    private fun openOrderListActivity(
        fromWhere: String?,
        type: Int?
    ) {
        if (AppUtil.jumpLogin(mContext as Activity, fromWhere)) return
        // A null type falls back to 0 when opening the order list.
        val order = OrderListActivityV2.Companion.MyOrderParams(type ?: 0)
        OrderListActivityV2.openActivity(mContext, order)
    }

    private fun openAddressBookActivity() {
        if (AppUtil.jumpLogin(mContext as Activity, "fromAddress")) return
        AddressListActivity.openActivity(mContext, AddressSource.MINE)
    }

    private fun openQaActivity() {
        if (AppUtil.jumpLogin(activity, "fromMyQas")) return
        val url =
            "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString(
                "pref_language"
            ) + "/my_qa"
        val intent = Intent(mContext, QAWebViewActivity::class.java)
        intent.putExtra("url", url)
        mContext.startActivity(intent)
    }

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
        // The new-message flag is cleared as soon as the notification page is opened, whether or
        // not any message is read.
        FileUtil.saveBoolean("pref_have_new_msg", false)
    }

    private fun openReviewActivity() {
        if (AppUtil.jumpLogin(getActivity(), "fromMyReviews")) return
        val intent: Intent =
            Intent(getActivity(), ReviewsPostsActivityV2::class.java)
        intent.putExtra("type", "type_reviews")
        startActivity(intent)
    }

    private fun openSubscriptionActivity() {
        if (AppUtil.jumpLogin(mContext as Activity, "fromemailsubscription")) return
        val intent: Intent =
            Intent(mContext, WebViewCookiesBaseActivity::class.java)
        intent.putExtra(
            "url", "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString(
                "pref_language"
            ) + "/settings/email_preference"
        )
        intent.putExtra("title", mContext.getString(R.string.email_subscriptions))
        startActivity(intent)
    }

    private fun openCheckInActivity() {
        // This check passes request code 10001 so the login result comes back to the activity. On
        // that path the dot is not cleared and the check-in page is not opened.
        if (AppUtil.jumpLoginForResult(getActivity(), "from-check-in", 10001)) return
        val imageView = getView()!!.findViewById<AppCompatImageView?>(R.id.ivCheckinDot)
        // The dot is hidden and the global flag is cleared before the page opens, so it stays
        // hidden even if the user backs out of check-in right away.
        imageView?.setVisibility(View.INVISIBLE)
        Constants.SHOW_CHECK_IN_POINT = false

        val intent: Intent =
            Intent(getActivity(), WebViewCookiesBaseActivity::class.java)
        intent.putExtra(
            "url",
            MatchInterfaceFactory.getMatchInterface().getOldJupiterHost() + "/" + FileUtil.loadString(
                "pref_language"
            ) + "/app/checkin_new?hs=5"
        )
        intent.putExtra("web_from_key", WebFromEnum.CHECKIN)
        startActivity(intent)
    }

    /**
     * The order is VIP data, then the feedback and questionnaire icons, then the presenter
     * refresh, then the texts and lottery data. The questionnaire icon updates later, whenever its
     * callback arrives.
     */
    private fun refreshData() {
        requestVipPresenter()

        // The feedback-done flag is keyed per device id plus a fixed suffix, so a finished flag on
        // one install does not carry over to another.
        val built: String = AppUtil.getUniqueId(requireContext()) + "user_feedback"
        val isFinished: Boolean = FileUtil.loadBoolean(built, false)
        val ivFeedback = getView()!!.findViewById<ImageView?>(R.id.ivFeedback)
        ivFeedback?.clearAnimation()
        // The feedback icon shows only when all four conditions hold: the namespace switch is on,
        // feedback is not finished, the user is logged in, and the presenter reports the last
        // review is over three months old. Otherwise it is GONE, not INVISIBLE.
        getView()!!.findViewById<ImageView?>(R.id.ivFeedback)?.setVisibility(
            if (getNameSpaceSwitch() && !isFinished && com.zalleren.android.util.AppUtil.isLogin(
                    requireContext()
                ) && getPresenter().isReviewExceedThreeMonth
            ) View.VISIBLE else
                View.GONE
        )
        // feedbackSubmitted is read once, before the questionnaire request, and the callback uses
        // that captured value. A submission made while the request is in flight is not seen until
        // the next refresh.
        val feedbackSubmitted: Boolean = FileUtil.loadBoolean(
            AppUtil.getUniqueId(
                requireContext()
            ) + "feedback_mark", false
        )
        getPresenter().getQuestionnaire { questionnaireUrl: String? ->
            val ivQuestionnaire = getView()!!.findViewById<ImageView>(R.id.ivQuestionnaire)
            ivQuestionnaire.clearAnimation()
            getView()!!.findViewById<ImageView>(R.id.ivQuestionnaire).setVisibility(
                if (!questionnaireUrl.isNullOrEmpty() && (!feedbackSubmitted) && AppUtil.isLogin(
                        requireContext()
                    )
                ) View.VISIBLE else View.GONE
            )

            // With a null or empty URL no listener is set here. A listener from an earlier refresh
            // stays attached, but the icon is GONE in that case.
            if (!questionnaireUrl.isNullOrEmpty()) {
                getView()!!.findViewById<ImageView>(R.id.ivQuestionnaire)
                    .setOnClickListener { v: View? ->
                        val intent: Intent =
                            Intent(getContext(), WebViewCookiesActivity::class.java)
                        intent.putExtra("url", questionnaireUrl)
                        intent.putExtra("extra_status_dark", true)
                        intent.putExtra("extra_title_bg_color", R.color.white)
                        // force_finish is passed so the questionnaire page can close itself once
                        // it is done.
                        intent.putExtra("force_finish", true)
                        startActivity(intent)
                    }
            }
        }
        getPresenter().refresh()

        refreshSystemText()
        initLotteryData()
    }

    private fun refreshSystemText() {
        // The sign-in and register texts are only set when logged out. When logged in, these views
        // keep whatever the presenter put there.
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

        // getTabAt returns null if the tab does not exist, so a tab layout with fewer than two
        // tabs skips these labels quietly.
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

    companion object {
        private fun resetMineTabTop(
            myLitbNewFragmentFeatureB: MyLitbNewFragmentFeatureBV2,
            mViewSep: View
        ) {
            val appBarLayout =
                myLitbNewFragmentFeatureB.getView()!!.findViewById<CustomAppBarLayout?>(R.id.appBarLayout)
            val params = appBarLayout?.getLayoutParams()
            val behavior: AppBarLayout.Behavior? = ((params as? CoordinatorLayout.LayoutParams)
                ?.getBehavior() as? AppBarLayout.Behavior)
            // The offset is reset and the bar expanded only when the bar is actually scrolled. The
            // event is posted and the separator hidden in every case.
            if (behavior != null && (behavior.topAndBottomOffset != 0)) {
                behavior.topAndBottomOffset = 0
                myLitbNewFragmentFeatureB.getView()!!
                    .findViewById<CustomAppBarLayout?>(R.id.appBarLayout)
                    ?.setExpanded(true, true)
            }
            // This event is posted even if the app bar or its behavior is missing, so listeners
            // always hear the reset request.
            EventBus.getDefault().post(BusEvent("bus_event_mine_tab_top"))
            mViewSep.visibility = View.GONE
        }
    }
}
