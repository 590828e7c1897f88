/*
 * Runs the follow-up actions after a successful login, chosen by the origin string `fromType` in
 * the bound `LoginParams`. `withActivity` must run first: it stores a weak reference to the host
 * activity, the params and a new `OrderPresenter`. `loginSuccess` then may show coupon popups and
 * starts a background check-in refresh. Next it runs the branch for the origin, which posts an
 * EventBus event, starts an activity or sets the host's result. It ends with close and
 * login-success broadcasts. As a lifecycle observer, `onCreate` sends a tracking event when login
 * was opened from checkout.
 */
package com.zalleren.android.business.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.home.HomePresenter
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.mine.MyPointsActivity
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.RewardsAndCreditActivity
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * 登录成功之后的回调处理
 */
class LoginCallback : DefaultLifecycleObserver {

    /**
     * Held weakly so this callback does not keep the host activity alive; once the activity has
     * been collected, `loginSuccess` returns without doing anything.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * Stays null until `withActivity` is called; `loginSuccess` and `fromLoad` both return early
     * while it is null.
     */
    private var params: LoginParams? = null
    /**
     * Rebuilt on every `withActivity` call for the new activity and read only by the
     * `FROM_FIND_ORDER` branch, so it does nothing there if `withActivity` never ran.
     */
    private var orderPresenter: OrderPresenter? = null

    /**
     * Lazy, so `HomePresenter` is only built the first time the check-in coroutine uses it, which
     * happens on an IO thread.
     */
    private val presenter by lazy {
        HomePresenter()
    }

    /**
     * Used only by the `FROM_FAV` branch.
     */
    private val favRepository = ProductDetailRepository()

    /**
     * 绑定当前页面和登录参数
     * [params]参数
     */
    fun withActivity(activity: Activity, params: LoginParams) {
        this.activity = WeakReference(activity)
        this.params = params
        // Calling this again replaces the activity, params and presenter; the earlier ones are
        // dropped.
        orderPresenter = OrderPresenter(activity)
    }

    fun loginSuccess(requestType: RequestType?) {
        // Both the activity and the params are required; with either missing, nothing below runs,
        // including the close and login-success broadcasts.
        val context = activity?.get()
        if (context == null || params == null) {
            return
        }
        LogUtils.d("LoginCallback $params")
        // Read once here and used by the email subscription and QA URLs below.
        val language = FileUtil.loadString("pref_language")
        // A missing origin becomes an empty string, which skips the whole `when` but still runs
        // the common steps at the end.
        val from = params?.fromType ?: ""
        if (params?.hasNewCoupon == true) {
            // The new-user coupon tip is skipped for the home popup origin, whose branch returns
            // the params to its caller through `setResult` instead.
            if (!TextUtils.equals(from, "from_home_popup"))
                NewUserCouponUtil().showPopupTips()
        }
        // A stored invite code is used only when the request type is not `TYPE_USER_LOGIN`;
        // clearing it before the popup means each stored code shows the coupon popup once.
        if (!TextUtils.isEmpty(FileUtil.loadString("INVITE_CODE")) && requestType != RequestType.TYPE_USER_LOGIN) {
            FileUtil.clearValue("INVITE_CODE")
            NewUserCouponUtil().showCouponPopup()
        }
        // 更新一下签到状态
        updateCheckInPointStatus()
        // The `when` has no else branch, so an unknown origin gets only the coupon checks, the
        // check-in refresh and the final broadcasts.
        if (!TextUtils.isEmpty(from)) {
            when (from) {
                "fromCommunityRecommend" -> {
                    EventBus.getDefault().post(BusEvent("bus_event_community_recommend"))
                }
                "FROM_FAV" -> {
                    // `GlobalScope` ties this request to no lifecycle, so it keeps running after
                    // the host activity finishes; `params` is read when the coroutine runs, and
                    // `pid` falls back to an empty string.
                    GlobalScope.launch(Dispatchers.IO) {
                        val pid = params?.pid ?: ""
                        // The argument is a `Pair` of `false` and the product id.
                        favRepository.fetchFavorite(false to pid)
                    }
                }
                "fromCommunityExplore" -> EventBus.getDefault().post(BusEvent("bus_event_community_explore"))
                "fromCategory" -> {
                    EventBus.getDefault().post(BusEvent("bus_event_category"))
                }
                "fromVideoDetail" -> EventBus.getDefault().post(BusEvent("bus_event_video_detail"))
                "fromTweetDetail" -> EventBus.getDefault().post(BusEvent("bus_event_tweet_detail"))

                //签到
                "from-check-in" -> {
                    // 如果是签到的话就设置一下返回
                    context.setResult(Activity.RESULT_OK)
                }
                //WalletActivity
                "fromWallet" -> {
                    context.startActivity(Intent(context, WalletActivity::class.java))
                }
                //从支付页面进入登录页面
                "checkout" -> {
                    //Tracker
                    trackActionEvent(TrackerEvent("", params?.other ?: "shoppingcart.withouttab", "cartloginpopupsuccess"))
                    // 被动登录，直接去支付
                    EventBus.getDefault().post(BusEvent("bus_event_cart_click_checkout_un_login"))
                }
                "partialcheckout" -> {
                    context.startActivity(Intent(context, CartActivityV2::class.java))
                }
                "product_detail" -> {
                    // The caller gets `RESULT_OK` with a `result` extra of `Favorite`, while the
                    // two product-details origins below return `RESULT_OK` with no data.
                    val intent = Intent()
                    intent.putExtra("result", "Favorite")
                    context.setResult(Activity.RESULT_OK, intent)
                }
                "fromProductDetails" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                "fromProductDetail" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                //HelpCenter
                "fromHelpCenter" -> {
                    openHelpCenter(context)
                }
                //Account
                "fromMyAccount" -> {
                    context.startActivity(Intent(context, MyAccountActivity::class.java))
                }
                //fromRewards
                "fromRewards" -> {
                    context.startActivity(Intent(context, RewardsAndCreditActivity::class.java))
                }
                //fromMyPoints
                "fromMyPoints" -> {
                    context.startActivity(Intent(context, MyPointsActivity::class.java))
                }
                //from_mine_favourite
                "from_mine_favourite" -> {
                    EventBus.getDefault().post(BusEvent("busevent_mine_favourite"))
                }

                "from_find_similar" -> {
                    EventBus.getDefault().post(BusEvent("bus_event_find_similar"))
                }
                "from_cart_coupon" -> {
                    EventBus.getDefault().post(BusEvent("busevent_msg_refresh_cart_coupon"))
                }
                "fromGetRewards" -> {
                    EventBus.getDefault().post(BusEvent("busevent_msg_get_rewards"))
                }
                "fromInviteFriends" -> {
                    EventBus.getDefault().post(BusEvent("busevent_msg_invite_friends"))
                }
                //fromemailsubscription
                "fromemailsubscription" -> {
                    val intent = Intent(context, WebViewCookiesBaseActivity::class.java)
                    // The URL is built as "https://" + host + "/" + language + path. For
                    // host "h" and language "en" it gives "https://h/en/settings/email_preference".
                    intent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + language + "/settings/email_preference")
                    intent.putExtra("title", context.getString(R.string.email_subscriptions))
                    context.startActivity(intent)
                }
                //my coupons
                "fromMyCoupons" -> {
                    WebUrlManager.openCoupon(context)
                }
                "from_new_favourite" -> {
                    EventBus.getDefault().post(BusEvent("busevent_msg_new_favourite"))
                }
                "from_home_popup" -> {
                    val intent = Intent()
                    // `bundleOf` throws `IllegalArgumentException` for value types a `Bundle`
                    // cannot hold, so `LoginParams` must stay a type it accepts.
                    intent.putExtras(bundleOf("params" to params))
                    context.setResult(Activity.RESULT_OK, intent)
                }
                "from_category_coupon" -> {
                    // The host's own launching intent is extended and returned as the result;
                    // `isNewUser` defaults to false when the params are null.
                    context.setResult(Activity.RESULT_OK, context.intent.putExtra("from_category_coupon", params?.isNewUser ?: false))
                }



                "fromOrderDetail" -> {
                    // A null `orderId` becomes 0L before the detail page is opened.
                    val id = params?.orderId?.toSafeLong() ?: 0L
                    OrderDetailActivityV2.openActivity(context, OrderDetailActivityV2.OrderDetailParams(id))
                }

                /**-----------区分 我的评论 & 我的帖子---------------*/
                //fromMyPosts
                "fromMyPosts" -> {
                    // This branch and `fromMyReviews` open the same activity and differ only in
                    // the `type` extra, `type_posts` or `type_reviews`.
                    val postsIntent = Intent(context, ReviewsPostsActivityV2::class.java)
                    postsIntent.putExtra("type", "type_posts")
                    context.startActivity(postsIntent)
                }
                //fromMyReviews
                "fromMyReviews" -> {
                    val commentIntent = Intent(context, ReviewsPostsActivityV2::class.java)
                    commentIntent.putExtra("type", "type_reviews")
                    context.startActivity(commentIntent)
                }
                //fromAddress
                "fromAddress" -> {
                    AddressListActivity.openActivity(context, AddressSource.MINE)
                }
                //fromMyQas
                "fromMyQas" -> {
                    val url = StringBuilder("https://")
                            .append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
                            .append('/')
                            .append(language)
                            .append("/my_qa")
                            .toString()
                    val qaIntent = Intent(context, QAWebViewActivity::class.java)
                    qaIntent.putExtra("url", url)
                    context.startActivity(qaIntent)
                }
                //fromTickets
                "fromTickets" -> {
                    WebUrlManager.openTicketList(context)
                }
                //fromTicketDetail
                "fromTicketDetail" -> {
                    val ticketIntent = Intent(context, TicketsWebViewActivity::class.java)
                    // Reloads the language preference into a local that shadows the one read at
                    // the top.
                    val language = FileUtil.loadString("pref_language")
                    // Built as host + "/" + language + "/ticket/detail/" + ticketId, with no
                    // scheme: host `h`, language `en` and ticketId 5 give `h/en/ticket/detail/5`.
                    val ticketUrl = StringBuilder()
                            .append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
                            .append("/").append(language).append("/ticket/detail/")
                            .append(params?.ticketId)
                            .toString()
                    ticketIntent.putExtra("url", ticketUrl)
                    ticketIntent.putExtra("title", context.getString(R.string.MyTickets))
                    context.startActivity(ticketIntent)
                }
                //fromUnpaidOrders
                "fromUnpaidOrders" -> {
                    // The four order-list branches differ only in the number given to
                    // `MyOrderParams`: 1 for unpaid, 2 for preparing, 3 for shipped and 0 for all
                    // orders.
                    OrderListActivityV2.openActivity(context, OrderListActivityV2.Companion.MyOrderParams(1))
                }
                //fromPreparingOrders
                "fromPreparingOrders" -> {
                    OrderListActivityV2.openActivity(context, OrderListActivityV2.Companion.MyOrderParams(2))
                }
                //fromShippedOrders
                "fromShippedOrders" -> {
                    OrderListActivityV2.openActivity(context, OrderListActivityV2.Companion.MyOrderParams(3))
                }
                //fromOrders
                "fromOrders" -> {
                    OrderListActivityV2.openActivity(context, OrderListActivityV2.Companion.MyOrderParams(0))
                }
                "FROM_FIND_ORDER" -> {
                    val orderId = params?.orderId?.toSafeLong() ?: 0L
                    // Only positive ids load, so a missing or zero order id does nothing here.
                    if (orderId > 0) {
                        activity?.get()?.let {
                            // Re-reads the weak reference and stops if the activity is destroyed
                            // or is not a `LITBBaseActivity`, because `showProgressBar` is only
                            // available on that type.
                            if (it.isDestroyed || it !is LITBBaseActivity) return@let
                            it.showProgressBar()
                            // The progress bar is shown before the request; the two callback
                            // objects get the activity and load the order detail with `orderId`
                            // and the value 1.
                            orderPresenter?.loadOrderDetail(orderId, 1, LoginSuccessOrderDetail(it, context), LoginSuccessHideProgress(it))
                        }
                    }
                }
                //fromRootOrders
                "fromRootOrders" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                //fromQaSubmit
                "fromQaSubmit" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                // chooseselection
                "fromChooseSelections" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                //fromReviews
                "fromReviews" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                //fromTopList
                "fromToplist" -> {
                    // Unlike the other result-only branches, this one returns an empty `Intent` as
                    // the result data.
                    context.setResult(Activity.RESULT_OK, Intent())
                }
                //fromQaList
                "fromQaList" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                //fromJupiterWeb
                "fromJupiterWeb" -> {
                    context.setResult(Activity.RESULT_OK)
                }
                "fromLitbLogin" -> {
                    EventBus.getDefault().post(BusEvent("busevent_msg_close_litbloginpage"))
                }
                "delete_account" -> {
                    val url = StringBuilder("https://")
                            .append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
                            .append("/user/delete_account/2")
                            .toString()
                    val intent = Intent(context, WebViewCookiesActivity::class.java)
                    intent.putExtra("url", url)
                    // Passes the color resource id, not a resolved color value.
                    intent.putExtra("extra_title_bg_color", R.color.white)
                    context.startActivity(intent)
                }

            }
        }
        
        // These final steps run for every origin once the activity and params are present, after
        // whatever the branch above did.
        GoogleAuthManager.initLaunch()
        // 关闭登录页面
        EventBus.getDefault().post(BusEvent("busevent_msg_close_litbloginpage"))
        val event = BusEvent("busevent_login_success")
        if (requestType == RequestType.TYPE_BY_GOOGLE_ONE_TAP_LOGIN) {
            // Only a Google One Tap login marks the login-success event with `forceRefresh`.
            event.setData("forceRefresh", true)
        }
        EventBus.getDefault().post(event)
        // Only a `SignInActivity` host is finished here; other hosts stay open.
        if (context is SignInActivity) {
            context.finish()
        }
    }

    /**
     * 更新签到状态
     */
    fun updateCheckInPointStatus() {
        // Runs in the background with no lifecycle tie, and `CheckInPointCallback` receives the
        // result; `loginSuccess` calls it without waiting for it to finish.
        GlobalScope.launch(Dispatchers.IO) {
            presenter.ifCheckin(CheckInPointCallback())
        }
    }

    /**
     * 结账页面唤起登录时上报埋点
     */
    private fun fromLoad() {
        val activity = activity
        // Returns early when `withActivity` has not run; only the checkout origin sends an event,
        // and it is the popup event that pairs with `cartloginpopupsuccess` in `loginSuccess`.
        if (activity == null || params == null) return
        val from = params?.fromType ?: ""
        if (!TextUtils.isEmpty(from)) {
            if (from == "checkout") {
                trackActionEvent(TrackerEvent("", params?.other ?: "shoppingcart.withouttab", "cartloginpopup"))
            }
        }
    }

    private fun openHelpCenter(context: Activity) {
        WebUrlManager.openHelpCenter(context)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // `fromLoad` only tracks if `withActivity` has already stored the params before this
        // callback is dispatched.
        fromLoad()
    }
}
