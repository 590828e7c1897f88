package com.zalleren.android.business.account.presenter

import androidx.fragment.app.Fragment
import com.telnedor.litbcore.utils.LogUtils
import com.velsatia.protoapi.order.GetAllOrderListCountReq
import com.velsatia.protoapi.order.OrderGrpc
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.config.grpcClient
import com.zalleren.android.extensions.toSymbolLeftPrice
import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.advertisement.AdvertisementRequest
import com.zalleren.android.request.v2.CartRequest
import com.zalleren.android.ui.view.coupon.CouponBeans
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.GrpcRequest

/**
 * The account tab's data: the signed-in user and their order counts, its messages and its banner. An answer of the shop's that
 * arrives after the view went is dropped.
 */
class MinePresenterImpl(private val view: MineContract.MineView) {

    /** The messages already reported as shown, by position, so each is reported once. */
    val notificationReportRecord = mutableSetOf<Int>()

    suspend fun getNotification() {
        val request = LitbService.with().path(LitbApi.PERSONAL_CENTER_NOTIFICATION)
        val result = try {
            getNotificationAsyncIO(LitbServiceMethod.GET, request, request)
        } catch (e: Throwable) {
            LogUtils.printException(e)
            null
        }
        notificationReportRecord.clear()
        show { showNotification(if (result?.isSuccess == true) result.info else null) }
    }

    fun getAdvertiseBanner() {
        AdvertisementRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                show { showAdvertiseBanner(result as? Advertisement) }
            }

            override fun onFailure(litbError: LitbError?) {
                show { showAdvertiseBanner(null) }
            }
        }).apply {
            setPositionId(BANNER_POSITION)
            get()
        }
    }

    /** Whether the user last rated the app more than three months ago, or never did. */
    val isReviewExceedThreeMonth: Boolean
        get() = System.currentTimeMillis() - FileUtil.loadLong("review_app_time_millis") > THREE_MONTHS_MILLIS

    /** The feedback questionnaire's address, as the app's settings hold it. */
    fun getQuestionnaire(onResult: (String?) -> Unit) = onResult(FileUtil.loadString("LITB.APPFEEDBACK_LINK"))

    /**
     * Shows the signed-in user (nick, else first name), how many orders wait for payment, are
     * in preparation, are shipped and wait for a review, and the newest order awaiting payment;
     * a guest gets the signed-out view. Either gets the shop's new-user coupons when it offers some.
     */
    fun refresh() {
        if (!AppUtil.isLogin()) {
            view.showUnLoginView()
            getNewUserCoupon()
            return
        }
        val user = UserInfoManager.getInstance().getUserInfo()
        view.showLoginView()
        view.showUserName(user?.nick?.takeIf { it.isNotEmpty() } ?: user?.firstname)
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<List<Int>> {
            override fun request() = COUNTED_ORDERS.map { type ->
                OrderGrpc.newBlockingStub(grpcClient)
                    .getOrderListCount(GetAllOrderListCountReq.newBuilder().setOrderStatus(type.type).build())
                    .dataList.firstOrNull()?.totalCount?.toInt() ?: 0
            }

            override fun onResponse(resp: List<Int>?) {
                if (resp != null) show { showCountOfOrders(resp[0], resp[1], resp[2], resp[3]) }
            }
        })
        CartRequest().orderList { show { showPendingOrderInfo(it.firstOrNull()) } }
        getNewUserCoupon()
    }

    /** The shop offers its new-user coupons to a shopper who has placed no order: each one's discount and least order, or null. */
    private fun getNewUserCoupon() {
        LitbService.with().path(LitbApi.HOME_PAGE_COUPON).get<CouponBeans>({ beans ->
            val app = BoxApplication.getInstance()
            show { showNewUserCoupon(beans?.data?.takeIf { it.isNotEmpty() }?.joinToString(", ", app.getString(R.string.new_user_coupon) + ": ") {
                "-${it.off}% " + app.getString(R.string.on_orders_over, it.condition.toSymbolLeftPrice())
            }) }
        }, { show { showNewUserCoupon(null) } })
    }

    /** Hands an answer to the view while it stands: a fragment whose view went (the shopper left the tab) gets none. */
    private fun show(answer: MineContract.MineView.() -> Unit) {
        if (view !is Fragment || view.view != null) view.answer()
    }

    private companion object {
        const val THREE_MONTHS_MILLIS = 90L * 24 * 60 * 60 * 1000
        val COUNTED_ORDERS = listOf(OrderType.UNPAID, OrderType.PROCESSING, OrderType.SHIPPED, OrderType.COMMENT)

        /** The account tab's place among the server's advertisement positions. */
        const val BANNER_POSITION = "120103"
    }
}
