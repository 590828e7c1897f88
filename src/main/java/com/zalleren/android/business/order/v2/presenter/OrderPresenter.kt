/*
 * Drives the order screens: it fetches order counts, realtime and history order pages, order
 * details and product recommendations over gRPC and HTTP, and routes customer-service choices to
 * ticket web pages. Paging state lives in the three offsets and the hasMore flags. onRefresh
 * resets that state and builds the first page from realtime orders, tops it up with history
 * orders, then adds the empty, push-reminder and account rows. Each onLoadMore call then pulls one
 * more page from realtime orders, history orders or recommendations, in that order of priority.
 * Customer-service flows start at toCustomerService, pass through createTicket and the reply
 * dialogs, and end in startWebTicketService. Callers register refreshTabs before onRefresh to
 * receive tab counts, and set orderDetailInfo before toTrack.
 */
package com.zalleren.android.business.order.v2.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.listItems
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.application.LiveChatConfig
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.EmptyInfo
import com.zalleren.android.business.order.bean.LogisticsEntrance
import com.zalleren.android.business.order.bean.OptionalItem
import com.zalleren.android.business.order.bean.OrderAccountInfo
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.bean.RecommBottom
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.bean.TicketItem
import com.zalleren.android.business.order.bean.TicketSystemCopReply
import com.zalleren.android.business.order.request.RecommendationRequest
import com.zalleren.android.business.order.request.TicketReasonsByOrderStatusGetV2
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderReasonAdapter
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderViewModel
import com.zalleren.android.business.order.v2.cancelorder.CancelReasonEntity
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestListener
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.address.OrderAddressModifyPreview
import com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest
import com.velsatia.protoapi.order.CancelOrderFakeResp
import com.velsatia.protoapi.order.CancelOrderReq
import com.velsatia.protoapi.order.ConfirmDeliveryFakeResp
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.FindOrderByIdFakeResp
import com.velsatia.protoapi.order.FindOrderByIdRequest
import com.velsatia.protoapi.order.GetAllOrderListCountFakeResp
import com.velsatia.protoapi.order.GetAllOrderListCountReq
import com.velsatia.protoapi.order.GetAllOrderListFakeReq
import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.velsatia.protoapi.order.GetOrderBasicReq
import com.velsatia.protoapi.order.GetOrderDetailFakeResp
import com.velsatia.protoapi.order.OrderGrpc
import java.lang.ref.WeakReference
import java.util.TimeZone

/**
 * Keeps the paging state for one order list between onRefresh and onLoadMore calls. Results come
 * back through the callbacks each method takes, and dialogs and activities are started from the
 * context given to the constructor.
 */
class OrderPresenter constructor(ctx: Context) {

    companion object {
        /**
         * A recommendation page with fewer items than this is the last one: loadRecommendList then
         * clears hasMoreRecommend and appends the bottom row.
         */
        const val ORDER_RECOMMEND_OFFSET_COUNT = 10

        /**
         * Sent as the page size of every order list request and used as the step for orderOffset
         * and historyOrderOffset. onRefresh also treats a first page shorter than this as room to
         * fill with history orders.
         */
        const val ORDER_LIST_OFFSET_COUNT = 20

        /**
         * REALTIME_ORDER, HISTORY_ORDER and REALTIME_HISTORY_ORDER are sent as orderLocationValue.
         * List requests default to the first, loadHistoryOrder always sends the second, and order
         * detail requests default to the third.
         */
        const val REALTIME_ORDER = 1

        const val HISTORY_ORDER = 2

        const val REALTIME_HISTORY_ORDER = 3

        const val WRITE_RETURN_INFO = 1

        const val CHECK_PROGRESS_LIST = 2

        /**
         * Its seven ids are the first seven keys of ctrAreaMap below, which also holds 8008 and
         * 8009.
         */
        val CLAIM_COUPON_SCENE_ID = listOf(8001, 8002, 8003, 8004, 8005, 8006, 8007)


        const val TRACK_ID_REPLACEMENT = "<<trackId>>"

        const val TICKET_ID_REPLACEMENT = "<<ticketId>>"

        /**
         * 展示cancel order特殊处理的原因
         * 当用户选择这些原因时，不弹反向cancel弹框，直接转jupiter工单页
         */
        val SPECIAL_CANCEL_ORDER_REASONS = listOf(813, 804)


        /**
         * Maps scene ids to area name strings. Nothing in this class reads it.
         */
        val ctrAreaMap = mapOf(
                Pair(8001, "MTO_order_ready_to_be_shipped_out"),
                Pair(8002, "MTO_order_purchasing"),
                Pair(8003, "Order_is_ready_to_be_shipped_out"),
                Pair(8004, "Occasion_canceled"),
                Pair(8005, "Cancel_the_Order"),
                Pair(8006, "Arriving_too_late"),
                Pair(8007, "Order_is_overdue"),
                Pair(8008, "Provided_Wrong_Address"),
                Pair(8009, "Bought_Wrong_Order"))
    }

    /**
     * Lazy, and null unless the context is an AppCompatActivity. Every use goes through ?., so the
     * cancel-reason flows do nothing on any other context.
     */
    private val cancelOrderViewModel by lazy { (ctx as? AppCompatActivity)?.run { CancelOrderViewModel(this) } }

    /**
     * Set by refreshTabs and fed by loadOrderCount with (order status, total count) pairs. It is
     * null until a screen registers a callback.
     */
    private var tabsCallback: ((List<Pair<Int, Long>>) -> Unit)? = null

    /**
     * Row offset of the next realtime page. It steps by 20 after each response with a positive
     * count, and onRefresh resets it to 0.
     */
    private var orderOffset = 0

    /**
     * A page number, not a row offset. loadRecommendList passes it as pageNo and adds 1 per
     * non-empty page, and while it is 0 the title row is still due.
     */
    private var recommendOffset = 0

    /**
     * Row offset of the next history page. It steps by 20 only after a full page, and onRefresh
     * resets it to 0.
     */
    private var historyOrderOffset = 0

    /**
     * Cleared by loadRecommendList when a page is short; onRefresh sets it back to true.
     */
    var hasMoreRecommend = true

    /**
     * Starts true so that, once realtime paging is off, load-more can reach history orders.
     * loadHistoryOrder clears it on entry and sets it again only after a full page.
     */
    var hasMoreHistoryOrder = true

    /**
     * Starts false. Only a successful list response with a positive orderSummaryCount turns it on,
     * and onLoadMore checks it before history or recommendations.
     */
    var hasMoreOrder = false

    /**
     * Read by toTrack to choose between the logistics screen and the tracking URL path. While it
     * is null, toTrack opens LogisticsActivity only when the context already is one.
     */
    var orderDetailInfo: OrderInfo? = null

    /**
     * Wraps the constructor's context; mContext below reads it once, at construction.
     */
    private val contextReference: WeakReference<Context> = WeakReference(ctx)

    /**
     * Type checks on this pick the screen tag in mp, the tracking screen in toTrack and the
     * loading dialog in clickCancelOrderReason.
     */
    internal val mContext: Context? = contextReference.get()

    /**
     * Does nothing for a logged-out user. It skips null or empty responses, so the tabs keep their
     * previous counts, and it is called from onRefresh only.
     */
    private fun loadOrderCount() {
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetAllOrderListCountFakeResp> {
                override fun request(): GetAllOrderListCountFakeResp? {
                    // Asks with OrderType.ALL, so a single response carries an entry with a status
                    // and a total count for each tab.
                    return OrderGrpc.newBlockingStub(grpcClient).getOrderListCount(GetAllOrderListCountReq.newBuilder().setOrderStatus(OrderType.ALL.type).build())
                }

                override fun onResponse(response: GetAllOrderListCountFakeResp?) {
                    if (response != null && response.dataCount > 0) {
                        val orderCountList = mutableListOf<Pair<Int, Long>>()
                        response.dataList.forEach {
                            val pair = Pair(it.orderStatus, it.totalCount)
                            orderCountList.add(pair)
                        }
                        // Pairs keep the response order. The call is skipped when no tab callback
                        // has been registered.
                        tabsCallback?.invoke(orderCountList)
                    }
                }
            })
        }
    }

    /**
     * 加载一、二、三组列表
     */
    fun loadOrderList(
        orderType: OrderType,
        offset: Int,
        orderLocationValue: Int = REALTIME_ORDER,
        success: GrpcCallback<GetAllOrderListFakeResp>,
        fail: CallBack) {
        // Logged-out users get fail at once, with no request sent. A null response also goes to
        // fail. A response whose result flag is false still reaches success, so callers check
        // it.result.result themselves.
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(
                object : GrpcRequest.RequestListener<GetAllOrderListFakeResp> {
                    override fun request(): GetAllOrderListFakeResp? {
                        // Requests 20 rows starting at offset, with isByQuery false and the
                        // location taken from orderLocationValue.
                        return OrderGrpc.newBlockingStub(grpcClient).getOrderListV2(
                            GetAllOrderListFakeReq.newBuilder()
                                .setOrderStatus(orderType.type)
                                .setOffset(offset)
                                .setCount(ORDER_LIST_OFFSET_COUNT)
                                .setIsByQuery(false)
                                .setOrderLocationValue(orderLocationValue)
                                .build()
                        )
                    }

                    override fun onResponse(response: GetAllOrderListFakeResp?) {
                        if (response != null) {
                            success.invoke(response)
                        } else {
                            fail.invoke()
                        }
                    }
                }
            )
        } else {
            fail.invoke()
        }
    }

    fun findOrderById(
        orderId: Long,
        success: Function1<Boolean, Unit>,
        fail: Function0<Unit>) {
        // Fails at once when the user is logged out. Otherwise a null response calls fail, and any
        // other response passes its findOrder flag to success, so success may receive false.
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(
                object : GrpcRequest.RequestListener<FindOrderByIdFakeResp> {
                    override fun request(): FindOrderByIdFakeResp? {
                        return OrderGrpc.newBlockingStub(grpcClient).findOrderById(
                            FindOrderByIdRequest.newBuilder()
                                .setOrderId(orderId)
                                .build()
                        )
                    }

                    override fun onResponse(response: FindOrderByIdFakeResp?) {
                        if (response == null) {
                            fail.invoke()
                        } else {
                            success.invoke(response.findOrder)
                        }
                    }
                }
            )
        } else {
            fail.invoke()
        }
    }

    /**
     * 询问是否展示开启推送入口
     */
    internal fun checkHasPushItem(list: List<OrderEntity>, type: OrderType, screenName: String): Boolean {
        val empty = list.firstOrNull { it.orderItemType == OrderItemType.EMPTY }
        // UNPAID lists never get the reminder. Other lists get it only when OpenPushRecordUtil
        // allows it for "order" and the list holds no EMPTY entry.
        if (type == OrderType.UNPAID) return false
        return if (OpenPushRecordUtil.checkCanShowPushRemind("order", mContext as Activity)
            && empty == null) {
            // A shown bar is reported twice, once as a GAEventTrack event and once as a
            // pushenablebar show event. So each call that returns true records one impression, and
            // every onRefresh path calls this exactly once.
            Track.getSingleton().GAEventTrack(40, screenName, "app_push_bar", "show", screenName, null)
            val event = TrackerEvent("", screenName, "pushenablebar")
            event.addProperties(mutableMapOf("type" to "show"))
            trackActionEvent(event)
            true
        } else {
            false
        }
    }



    internal fun addOrderAccountInfo(list: MutableList<OrderEntity>) {
        // An empty list gets no account row. Lists of 1 to 3 rows get it appended, and longer
        // lists get it at index 3. Example: a push row plus 4 orders (5 rows) puts it at index 3,
        // after the push row and the first two orders. Callers add the push row first, so that row
        // counts toward the index.
        if (list.size in 1..3) {
            list.add(OrderAccountInfo())
        } else if (list.size > 3) {
            list.add(3, OrderAccountInfo())
        }
    }

    /**
     * 加载更多
     */
    fun onLoadMore(isRecommend: Boolean = false, type: OrderType, productIds: String, result: ((List<OrderEntity>) -> Unit)) {
        val list = mutableListOf<OrderEntity>()
        // Without isRecommend, sources are tried in order: another realtime page while
        // hasMoreOrder is set, then a history page while hasMoreHistoryOrder is set, then
        // recommendations. Only one source is loaded per call.
        if (!isRecommend) {
            when {
                hasMoreOrder -> {
                    // Both success and fail deliver the list. It is empty on failure and when the
                    // result flag is false.
                    loadOrderList(type, orderOffset,
                        success = {
                            if (it.result.result) {
                                if (it.data.orderSummaryList.size > 0) {
                                    it.data.orderSummaryList.forEach {
                                        list.add(OrderItemInfo.mapper(it))
                                    }
                                }
                                // Any positive count keeps realtime paging on, so the next call
                                // asks for the rows at orderOffset + 20.
                                if (it.data.orderSummaryCount > 0) {
                                    orderOffset += ORDER_LIST_OFFSET_COUNT
                                    hasMoreOrder = true
                                }
                            }
                            result.invoke(list)
                        },
                        fail = {
                            result.invoke(list)
                        })
                }
                hasMoreHistoryOrder -> {
                    // History rows come back already flagged isHistory and are passed straight to
                    // result.
                    loadHistoryOrder(type) { result.invoke(it) }
                }
                else -> {
                    loadRecommendList(productIds) {
                        list.addAll(it)
                        result.invoke(list)
                    }
                }
            }
        } else {
            // isRecommend skips order loading entirely and pages through recommendations only.
            loadRecommendList(productIds) {
                list.addAll(it)
                result.invoke(list)
            }
        }
        // Cleared once the chosen load has been started. Another realtime page is fetched only if
        // a success callback sets the flag again.
        hasMoreOrder = false
    }

    /**
     * 下拉刷新
     */
    fun onRefresh(type: OrderType, screenName: String, result: ((List<OrderEntity>) -> Unit)) {
        // Resets all paging state before the first request, so a refresh always starts from offset
        // 0 and page 0 and can reach history and recommendations again.
        orderOffset = 0
        recommendOffset = 0
        historyOrderOffset = 0
        hasMoreRecommend = true
        hasMoreOrder = false
        hasMoreHistoryOrder = true
        val list = mutableListOf<OrderEntity>()
        //刷新订单tab
        loadOrderCount()
        //刷新订单列表
        loadOrderList(type, orderOffset,
            success = {
                if (it.result.result) {
                    // A positive count turns realtime load-more on. While it is on, the history
                    // rows fetched below are not added to this result.
                    if (it.data.orderSummaryCount > 0) {
                        orderOffset += ORDER_LIST_OFFSET_COUNT
                        hasMoreOrder = true
                    }
                    if (it.data.orderSummaryList.isNotEmpty()) {
                        it.data.orderSummaryList.forEach {
                            list.add(OrderItemInfo.mapper(it))
                        }
                        // A first page shorter than 20 leaves room, so history orders are fetched
                        // to fill it. COMMENT lists never mix in history.
                        if (list.size < ORDER_LIST_OFFSET_COUNT && type != OrderType.COMMENT) {
                            loadHistoryOrder(type) { it ->
                                if (it.isEmpty()) {
                                    // With no history rows, an EmptyInfo row is appended after the
                                    // realtime orders before the reminder check runs.
                                    list.add(EmptyInfo())
                                    if (checkHasPushItem(list, type, screenName)) {
                                        list.add(0, OrderOpenPushRemindEntity())
                                    }

                                    addOrderAccountInfo(list)
                                    result.invoke(list)
                                } else {
                                    // With more realtime pages pending, the history rows just
                                    // loaded are not shown here.
                                    if (hasMoreOrder) {
                                        if (checkHasPushItem(list, type, screenName)) {
                                            list.add(0, OrderOpenPushRemindEntity())
                                        }
                                        addOrderAccountInfo(list)
                                        result.invoke(list)
                                    } else {
                                        list.addAll(it)
                                        // If the list is still under 20 rows after adding history,
                                        // another history request is made from historyOrderOffset,
                                        // and any rows it returns are appended.
                                        if (list.size < ORDER_LIST_OFFSET_COUNT) {
                                            loadHistoryOrder(type) { it ->
                                                if (it.isEmpty()) {
                                                    if (checkHasPushItem(list, type, screenName)) {
                                                        list.add(0, OrderOpenPushRemindEntity())
                                                    }
                                                    addOrderAccountInfo(list)
                                                    result.invoke(list)
                                                } else {
                                                    list.addAll(it)
                                                    if (checkHasPushItem(list, type, screenName)) {
                                                        list.add(0, OrderOpenPushRemindEntity())
                                                    }
                                                    addOrderAccountInfo(list)
                                                    result.invoke(list)
                                                }
                                            }
                                        } else {
                                            if (checkHasPushItem(list, type, screenName)) {
                                                list.add(0, OrderOpenPushRemindEntity())
                                            }
                                            addOrderAccountInfo(list)
                                            result.invoke(list)
                                        }
                                    }
                                }
                            }
                        } else {
                            // A first page of 20 or more rows, and any COMMENT list, skips history
                            // and is finished directly.
                            if (list.isEmpty()) {
                                list.add(EmptyInfo())
                            }
                            if (checkHasPushItem(list, type, screenName)) {
                                list.add(0, OrderOpenPushRemindEntity())
                            }

                            addOrderAccountInfo(list)
                            result.invoke(list)
                        }
                    } else {
                        // A successful response with no realtime orders: lists other than COMMENT
                        // are filled from history alone.
                        if (type != OrderType.COMMENT) {
                            loadHistoryOrder(type) { it ->
                                if (it.isEmpty()) {
                                    list.add(EmptyInfo())
                                    if (checkHasPushItem(list, type, screenName)) {
                                        list.add(0, OrderOpenPushRemindEntity())
                                    }
                                    addOrderAccountInfo(list)
                                    result.invoke(list)
                                } else {
                                    if (hasMoreOrder) {
                                        if (checkHasPushItem(list, type, screenName)) {
                                            list.add(0, OrderOpenPushRemindEntity())
                                        }
                                        addOrderAccountInfo(list)
                                        result.invoke(list)
                                    } else {
                                        // The list holds no order rows at this point, so inserting
                                        // at 0 makes the history page the whole list.
                                        list.addAll(0, it)
                                        if (list.size >= ORDER_LIST_OFFSET_COUNT) {
                                            if (checkHasPushItem(list, type, screenName)) {
                                                list.add(0, OrderOpenPushRemindEntity())
                                            }
                                            addOrderAccountInfo(list)
                                            result.invoke(list)
                                        } else {
                                            // For history pages shorter than 20 entries, the
                                            // head-inserted page is kept as it is.
                                            if (checkHasPushItem(list, type, screenName)) {
                                                list.add(0, OrderOpenPushRemindEntity())
                                            }
                                            addOrderAccountInfo(list)
                                            result.invoke(list)
                                        }
                                    }
                                }
                            }
                        } else {
                            if (list.isEmpty()) {
                                list.add(EmptyInfo())
                            }
                            if (checkHasPushItem(list, type, screenName)) {
                                list.add(0, OrderOpenPushRemindEntity())
                            }

                            addOrderAccountInfo(list)
                            result.invoke(list)
                        }
                    }
                } else {
                    // A response whose result flag is false is handled like an empty page: history
                    // fills the list for types other than COMMENT. No EmptyInfo row is added even
                    // when history is empty, so the list can come back empty.
                    if (type != OrderType.COMMENT) {
                        loadHistoryOrder(type) { it ->
                            if (hasMoreOrder) {
                                if (checkHasPushItem(list, type, screenName)) {
                                    list.add(0, OrderOpenPushRemindEntity())
                                }
                                addOrderAccountInfo(list)
                                result.invoke(list)
                            } else {
                                list.addAll(0, it)
                                if (list.size >= ORDER_LIST_OFFSET_COUNT) {
                                    if (checkHasPushItem(list, type, screenName)) {
                                        list.add(0, OrderOpenPushRemindEntity())
                                    }
                                    addOrderAccountInfo(list)
                                    result.invoke(list)
                                } else {
                                    if (checkHasPushItem(list, type, screenName)) {
                                        list.add(0, OrderOpenPushRemindEntity())
                                    }
                                    addOrderAccountInfo(list)
                                    result.invoke(list)
                                }
                            }
                        }
                    } else {
                        // COMMENT lists get an EmptyInfo row instead of history.
                        if (list.isEmpty()) {
                            list.add(EmptyInfo())
                        }
                        if (checkHasPushItem(list, type, screenName)) {
                            list.add(0, OrderOpenPushRemindEntity())
                        }

                        addOrderAccountInfo(list)
                        result.invoke(list)
                    }
                }
            },
            fail = {
                if (type != OrderType.COMMENT) {
                    // On failure a history request is still made, which updates the history paging
                    // state, but its rows are not added. The list ends up as the EmptyInfo row
                    // plus any push and account rows.
                    loadHistoryOrder(type) { it ->
                        if (list.isEmpty()) {
                            list.add(EmptyInfo())
                        }
                        if (checkHasPushItem(list, type, screenName)) {
                            list.add(0, OrderOpenPushRemindEntity())
                        }

                        addOrderAccountInfo(list)
                        result.invoke(list)
                    }
                } else {
                    if (list.isEmpty()) {
                        list.add(EmptyInfo())
                    }
                    if (checkHasPushItem(list, type, screenName)) {
                        list.add(0, OrderOpenPushRemindEntity())
                    }
                    addOrderAccountInfo(list)
                    result.invoke(list)
                }
            })
    }

    private fun loadHistoryOrder(type: OrderType, success: Function1<List<OrderEntity>, Unit>) {
        // Cleared first, so it stays false unless this page turns out to be full.
        hasMoreHistoryOrder = false
        val list = mutableListOf<OrderEntity>()
        // Sends HISTORY_ORDER as the location and historyOrderOffset as the offset, and shares
        // loadOrderList's login and null handling.
        loadOrderList(type, historyOrderOffset, HISTORY_ORDER, {
            // When the response's result flag is false, success is invoked with an empty list.
            if (it.result.result) {
                it.data.orderSummaryList.forEach {
                    val orderInfo = OrderItemInfo.mapper(it)
                    orderInfo.isHistory = true
                    list.add(orderInfo)
                }
                // Unlike realtime paging, only a full page (a count of 20 or more) moves the
                // offset. Example: a count of 20 moves historyOrderOffset from 0 to 20, while a
                // count of 19 leaves it and ends history paging.
                if (it.data.orderSummaryCount >= ORDER_LIST_OFFSET_COUNT) {
                    historyOrderOffset += ORDER_LIST_OFFSET_COUNT
                    hasMoreHistoryOrder = true
                }
            }
            success.invoke(list)
        }, {
            // Nothing has been added on failure, so success receives an empty list and callers
            // carry on as if there were no history.
            if (list.isEmpty()) {
                success.invoke(list)
            }
        })
    }

    /**
     * 加载推荐列表
     */
    fun loadRecommendation(productIds: String, pageNo: Int, success: Function1<List<ProductItemEntity>?, Unit>, loadFinish: Function0<Unit>, error: () -> Unit = {}) {
        // On error only the error callback runs, and it does nothing by default. loadFinish runs
        // only on success, right after success itself.
        RecommendationRequest(object : RequestListener<List<ProductItemEntity>>() {
            override fun onRequestSuccess(result: List<ProductItemEntity>, foot: String?, response: String, fromDb: Boolean) {
                success.invoke(result)
                loadFinish.invoke()
            }

            override fun onRequestError(litbError: LitbError, webServiceName: String?) {
                error.invoke()
            }
        }).get(productIds, pageNo)
    }

    private fun loadRecommendList(productIds: String, result: Function1<List<OrderEntity>, Unit>) {
        val list = mutableListOf<OrderEntity>()
        loadRecommendation(productIds, recommendOffset, {
            // An empty or null page returns early from the success lambda. The following
            // load-finish call then delivers an empty list, and recommendOffset is not advanced.
            if (it.isNullOrEmpty()) {
                return@loadRecommendation
            }
            // The title row is added only on the first page (recommendOffset 0). If the context is
            // gone, its text is empty.
            if (it.isNotEmpty() && recommendOffset == 0) {
                list.add(RecommTitle(mContext?.getString(R.string.recommendation) ?: ""))
            }
            // Products are paired two per row: each even index starts a row and takes the next
            // item when there is one. Example: 5 products give rows (0,1), (2,3) and (4), with
            // item2 left unset in the last row.
            it.forEachIndexed { index, item ->
                if (index % 2 == 0) {
                    val info = DoubleProductInfo().apply {
                        item1 = item
                        if (index + 1 < it.size) {
                            item2 = it[index + 1]
                        }
                    }
                    list.add(RecommProduct("", info))
                }
            }
            // A page with fewer than 10 items is the last: load-more stops, and a bottom row
            // closes the list.
            if (it.size < ORDER_RECOMMEND_OFFSET_COUNT) {
                hasMoreRecommend = false
                list.add(RecommBottom())
            }
            recommendOffset += 1
        }, {
            // result is invoked from the load-finish callback with the rows built from the page.
            result.invoke(list)
        }, {
            // On error the caller still gets the list, so every call ends in a result callback.
            result.invoke(list)
        })
    }

    fun cancelOrder(orderId: Long, success: Function0<Unit>, fail: Function0<Unit>) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<CancelOrderFakeResp> {
            override fun request(): CancelOrderFakeResp? {
                return OrderGrpc.newBlockingStub(grpcClient).cancelOrder(CancelOrderReq
                        .newBuilder()
                        .setOrderId(orderId)
                        .build())
            }

            override fun onResponse(response: CancelOrderFakeResp?) {
                // Success needs a non-null response whose result flag is true. A null response or
                // a false flag both call fail.
                if (response?.result?.result == true) {
                    success.invoke()
                } else {
                    fail.invoke()
                }
            }
        })
    }

    fun getQuestionnaire(onSuccess: Function1<String, Unit>) {
         // Calls onSuccess synchronously with the stored link string; no request is made.
         onSuccess.invoke(FileUtil.loadString("LITB.APPFEEDBACK_LINK"))
    }

    fun getReturnLogisticsEntrance(orderId: Long, success: Function1<LogisticsEntrance, Unit>) {
        // The order id is cut to its last eight digits before conversion. Example: 1234567890123
        // becomes "67890123" and then 67890123. The session pair from sessionKeyLoad is sent as
        // well.
        val request = LitbService.with().path("/ticket/getRoeEntranceInfo").parameters(listOf(
                Pair("orderId", orderId.toString().takeLast(8).toSafeLong()),
                sessionKeyLoad()))
        request.setRequestResultListener(
                request.onSuccess(),
                { _, _, result: LogisticsEntrance?, _, _, _ ->
                    if (result != null) {
                        success.invoke(result)
                    }
                })
        request.onFailure {
            LogUtils.printException(it?.exception)
            success.invoke(LogisticsEntrance())
        }
        HttpManager.getInstance().get(request)
    }

    fun loadOrderDetail(
        orderId: Long,
        orderLocationValue: Int = REALTIME_HISTORY_ORDER,
        success: GrpcCallback<GetOrderDetailFakeResp>,
        fail: CallBack) {
        // Same login, null and success rules as loadOrderList. By default REALTIME_HISTORY_ORDER
        // is sent as the location.
        if (AppUtil.isLogin()) {
            GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetOrderDetailFakeResp> {
                override fun request(): GetOrderDetailFakeResp? {
                    return OrderGrpc.newBlockingStub(grpcClient).getOrderDetailV3(GetOrderBasicReq
                            .newBuilder()
                            .setOrderId(orderId)
                            .setOrderLocationValue(orderLocationValue)
                            .build())
                }

                override fun onResponse(response: GetOrderDetailFakeResp?) {
                    if (response != null) {
                        success.invoke(response)
                    } else {
                        fail.invoke()
                    }
                }
            })
        } else {
            fail.invoke()
        }
    }

    /** The same, with named handlers for the order's detail and for a failure. */
    fun loadOrderDetail(orderId: Long, onSuccess: GrpcCallback<GetOrderDetailFakeResp>, onError: (Throwable?) -> Unit) =
        loadOrderDetail(orderId, success = onSuccess, fail = { onError(null) })

    fun confirmDelivery(orderId: Long, packageNo: String, success: Function0<Unit>, fail: Function0<Unit>) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<ConfirmDeliveryFakeResp> {
            override fun request(): ConfirmDeliveryFakeResp? {
                // Sends the order id and package number. success runs only when the result flag is
                // true; otherwise fail runs.
                return OrderGrpc.newBlockingStub(grpcClient).confirmDelivery(BaseOrderPackageReq.newBuilder()
                        .setOrderId(orderId)
                        .setPackageNo(packageNo)
                        .build())
            }

            override fun onResponse(response: ConfirmDeliveryFakeResp?) {
                if (response?.result?.result == true) {
                    success.invoke()
                } else {
                    fail.invoke()
                }
            }
        })
    }

    fun fetchOrderModifyPreview(orderId: Long,  onResult: Function1<OrderAddressModifyPreview, Unit>) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<OrderAddressModifyPreview> {
            override fun request(): OrderAddressModifyPreview? {
                return OrderGrpc.newBlockingStub(grpcClient).orderAddressModifyPreview(OrderAddressModifyPreviewRequest
                        .newBuilder()
                        .setOrderId(orderId)
                        .build())
            }

            override fun onResponse(response: OrderAddressModifyPreview?) {
                // A null response calls nothing, so the caller gets no signal in that case.
                if (response != null) {
                    onResult.invoke(response)
                }
            }
        })
    }

    fun toTrack(orderStatusId: Int, orderId: Long, packageNo: String?, trackNo: String?) {
        // The logistics screen is used when the loaded detail sets isNewTrack or when the context
        // already is LogisticsActivity; on that path a null packageNo becomes an empty string.
        // Otherwise an OrderPackage is built for TrackUrlManager.
        if (orderDetailInfo?.isNewTrack == true || mContext is LogisticsActivity) {
            LogisticsActivity.openActivity(mContext,
                    LogisticsParams(orderStatusId, orderId, packageNo ?: "", isTrack = true))
        } else {
            val urlManager = TrackUrlManager()
            // Only the order id, package id and tracking number are filled in; TrackUrlManager
            // gets nothing else from here.
            val orderPackage = OrderPackage().apply {
                this.order_id = orderId.toString()
                this.package_id = packageNo
                this.shipped_package_info = ShippedPackageInfo().apply {
                    tracking_number = trackNo
                }
            }
            urlManager.startTrackActivity(mContext, orderPackage)
        }
    }

    @SuppressLint("CheckResult")
    fun toCustomerService(reasonList: ArrayList<TicketItem>, orderId: String, orderStatusId: Int) {
        // Returns without a dialog or a report when the context is gone.
        if (mContext == null) return
        //埋点
        ReportUtils.sendReportEvent(ReportUtils.createServiceEvent("", "customer_service_pop"), ECtrLogAction.SHOW)
        // Shows each reason's displayName. Picking a row looks up the same index in reasonList and
        // runs createTicket with dialogs enabled.
        val d = EzDialog(mContext)
                .title(R.string.Please_choose_a_request_type)
                .listItems(message = reasonList.map { it.displayName })
                {
                    _, index ->
                    val ticketReasonItem = reasonList[index]
                    createTicket(ticketReasonItem, orderId, orderStatusId)
                }
        // The close handler is empty, so closing the list leads to no ticket.
        d.rightClose {

        }
        d.show()
    }

    private fun createTicket(ticketReasonItem: TicketItem?, orderId: String, orderStatusId: Int, show: Boolean = true) {
        if (ticketReasonItem == null) return
        // reasonId 1 goes through showCspDialog and reasonId 30 through showCopDialog. With show
        // false, which the cop dialog's cancel button passes, both skip their dialogs and open the
        // ticket page directly. The reasonId 1 tracking call runs only on that direct path.
        if (ticketReasonItem.reasonId == 1 && show) {
            showCspDialog(ticketReasonItem, orderId, orderStatusId)
        } else if (ticketReasonItem.reasonId == 30 && show) {
            showCopDialog(ticketReasonItem, orderId, orderStatusId)
        } else {
            //埋点
            if (ticketReasonItem.reasonId == 1) {
                OrderTrackHelper.orderDetail.cspClickFeatureATrack()
            }
            startWebTicketService(orderId, ticketReasonItem)
        }
    }

    private fun createOrToDetailTicket(item: TicketItem, orderId: String, reasonId: Int? = null, sceneId: Int? = null) {
        // When canCreate is false, a dialog offers the ticket's detail page instead of a new
        // ticket. When a ticket is created, reasonId is sent as issue_id and sceneId as scene_id.
        if (item.canCreate) {
            startWebTicketService(orderId, item, reasonId, sceneId)
        } else {
            //检查工单
            mContext?.let {
                EzDialog(mContext)
                        .message(R.string.you_have_an_open_ticket_of_this_type_click_details_to_check_it_or_ask_a_new_question_with_it)
                        .positiveButton(R.string.detail, null, {
                            // A null ticketId becomes empty, and toTicketDetail then returns
                            // without opening anything.
                            toTicketDetail(item.ticketId ?: "")
                        })
                        .negativeButton(R.string.cancel)
                        .show()
            }
        }
    }

    private fun toTicketDetail(ticketId: String) {
        if (TextUtils.isEmpty(ticketId)) {
            return
        }
        val intent = Intent(mContext, TicketsWebViewActivity::class.java).apply {
            // The id is appended directly to LitbApi.TICKETS_DETAIL_PATH.
            putExtra("url", LitbApi.TICKETS_DETAIL_PATH + ticketId)
            putExtra("title", mContext?.getString(R.string.MyTickets) ?: "")
        }
        mContext?.startActivity(intent)
    }

    private fun showCspDialog(item: TicketItem, orderId: String, orderStatusId: Int) {
        mContext?.let {
            // Asks the reply endpoint with the order, the reason, the device's short time-zone
            // name and the session pair.
            val request = LitbService.with()
                    .path("/ticket/system/reply")
                    .parameters(listOf(
                            Pair("orderId", orderId),
                            Pair("reasonId", item.reasonId),
                            Pair("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)),
                            sessionKeyLoad()))
            request.setRequestResultListener(
                    request.onSuccess(),
                    { _, _, result: OptionalItem?, _, _, _ ->
                        if (result?.trade?.optionals.isNullOrEmpty() || result?.trade?.featured.isNullOrEmpty() || item.reasonId != 1) {
                            //没有可选项时直接创建工单
                            startWebTicketService(orderId, item)
                        } else {
                            result?.run {
                                // Picking a row writes its id into item.sceneId, changing the
                                // shared TicketItem. The confirm button reads that field, so
                                // without a pick the scene is whatever the item already held.
                                val d = EzDialog(mContext)
                                        .title(R.string.customer_service_title)
                                        .listItems(message = this.trade.optionals) { _, index ->
                                            item.sceneId = this.trade.optionals[index].id
                                        }
                                d.positiveButton(R.string.concat_customer_service, null, {
                                    startWebTicketService(orderId, item, null, item.sceneId)
                                })
                                d.negativeButton(R.string.cancel)
                                d.show()
                            }
                        }
                    })
            // On failure the ticket page opens without issue or scene parameters.
            request.onFailure {
                LogUtils.printException(it?.exception)
                startWebTicketService(orderId, item)
            }
            HttpManager.getInstance().get(request)
        }

    }

    private fun showCopDialog(item: TicketItem, orderId: String, orderStatusId: Int) {
        mContext?.let {
            val request = LitbService.with()
                    .path("/ticket/system/reply")
                    .parameters(listOf(
                            Pair("orderId", orderId),
                            Pair("reasonId", item.reasonId),
                            Pair("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)),
                            sessionKeyLoad()))
            request.setRequestResultListener(
                    request.onSuccess(),
                    { _, _, result: TicketSystemCopReply?, _, error, _ ->
                        if (error != null) {
                            showCspDialog(item, orderId, orderStatusId)
                            return@setRequestResultListener
                        }
                        if (result?.optionals.isNullOrEmpty()) {
                            // With no scenes, the order's cancel reasons are offered (or, with none, the ticket is written)
                            showCancelOrderDialog(item, orderId, orderStatusId)
                        } else {
                            //弹窗
                            result?.run {
                                // As in showCspDialog, picking a row stores its id in
                                // item.sceneId. Confirm then creates or shows the ticket with that
                                // scene. Cancel calls createTicket with show false, which opens
                                // the ticket page without a scene.
                                val d = EzDialog(mContext)
                                        .title(R.string.copresult_title)
                                        .listItems(message = this.optionals) { _, index ->
                                            item.sceneId = this.optionals[index].id
                                        }
                                d.positiveButton(R.string.confirm, null, {
                                    //创工单
                                    createOrToDetailTicket(item, orderId, null, item.sceneId)
                                })
                                d.negativeButton(R.string.cancel, null, {
                                    createTicket(item, orderId, orderStatusId, false)
                                })
                                d.show()
                            }
                        }
                    })
            // On failure the can-create check still applies, with no scene.
            request.onFailure {
                LogUtils.printException(it?.exception)
                createOrToDetailTicket(item, orderId)
            }
            HttpManager.getInstance().get(request)
        }

    }

    private fun sessionKeyLoad() : Pair<String, Any?> {
        // A non-empty session key is sent as sessionkey. Without one, the stored device id is sent
        // as device, so every ticket request carries one of the two.
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        return if (!TextUtils.isEmpty(sessionKey)) {
            Pair("sessionkey", sessionKey)
        } else {
            Pair("device", FileUtil.loadString("appsflyer_uid"))
        }
    }

    fun startWebTicketService(orderId: String, ticketReasonItem: TicketItem, issueId: Int? = null, sceneId: Int? = null) {
        // The language falls back to en when none is stored.
        val lang = FileUtil.loadString("pref_language", "en")
        val host = "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/$lang/ticket/create/"
        val url =
            StringBuilder().apply {
                // The path is orderId/reasonId. issue_id comes first, and scene_id is joined with
                // & only when issue_id is present. Example: order "123", reason 30, issueId 804
                // and sceneId 5 give "123/30?issue_id=804&scene_id=5"; without issueId the result
                // is "123/30?scene_id=5".
                append("$orderId/${ticketReasonItem.reasonId}")
                val params = StringBuilder()
                if (issueId != null) {
                    params.append("issue_id=$issueId")
                }
                if (params.isNotEmpty()) {
                    if (sceneId != null) {
                        params.append("&scene_id=$sceneId")
                    }
                } else {
                    if (sceneId != null) {
                        params.append("scene_id=$sceneId")
                    }
                }
                if (params.isNotEmpty()) {
                    append("?")
                    append(params)
                }
            }

        val intent = Intent(mContext,
                TicketsWebViewActivity::class.java).apply {
            putExtra("url", host + url.toString())
            // ticket_id carries the reason id.
            putExtra("ticket_id", ticketReasonItem.reasonId)
            putExtra("title", ticketReasonItem.displayName)
            putExtra("extra_key_setresult_finish", true)
        }
        // Nothing opens when the context is gone.
        mContext?.startActivity(intent)
    }


    fun getCustomerService(orderStatusId: Int, orderId: Long, success: (ArrayList<TicketItem>) -> Unit, fail: () -> Unit) {
        TicketReasonsByOrderStatusGetV2(object : RequestListener<ArrayList<TicketItem>>() {
            override fun onRequestSuccess(result: ArrayList<TicketItem>?, foot: String?, response: String, fromDb: Boolean) {
                // A null or empty result and a request error all reach success with an empty list.
                if (result == null || result.size == 0) {
                    success.invoke(ArrayList())
                } else {
                    success.invoke(result)
                }
            }

            override fun onRequestError(error: LitbError?, webServiceName: String?) {
                success.invoke(ArrayList())
            }

        }).get(orderStatusId, orderId.toString())
    }

    fun trackQuestionnaireClick(screenName: String) {
        // Reports a click on the survey entry for the given screen.
        Track.getSingleton().GAEventTrack(40,
                screenName,
                "survey monkey",
                "click",
                "open survey monkey", null)
    }

    /** The user's answer to the questionnaire shown on source's screen. */
    fun trackQuestionnaireClick(source: String, questionId: Int, answer: String, answerType: Int) {
        // The label joins question id, answer and answer type into one string. Example: question
        // 2, answer "yes", type 1 gives "question 2 answer yes type 1".
        Track.getSingleton().GAEventTrack(40,
                source,
                "survey monkey",
                "click",
                "question $questionId answer $answer type $answerType", null)
    }

    fun trackQuestionnaireShow(screenName: String) {
        // The same event as the first trackQuestionnaireClick, with show as the action.
        Track.getSingleton().GAEventTrack(40,
                screenName,
                "survey monkey",
                "show",
                "open survey monkey", null)
    }

    fun refreshTabs(tabs: (List<Pair<Int, Long>>) -> Unit) {
        // Replaces any earlier callback, so only the latest one receives counts from the next
        // refresh.
        tabsCallback = tabs
    }

    private fun clickCancelOrderReason(
        item: CancelReasonEntity.CancelReasonItem,
        orderId: String,
        ticketReasonItem: TicketItem,
        orderStatusId: Int
    ) {
        val reasonId = item.id
        // Reasons 813 and 804 go straight to the ticket page with the reason as issue_id. Other
        // reasons first fetch cancel tips behind a loading dialog, then open the same page once
        // the tips call returns.
        if (SPECIAL_CANCEL_ORDER_REASONS.contains(reasonId)) {
            startWebTicketService(orderId, ticketReasonItem, reasonId)
        } else {
            (mContext as? BaseActivityV2)?.showLoadingDialog()
            // The loading dialog appears only on BaseActivityV2 contexts and is hidden in the tips
            // callback before the page opens.
            cancelOrderViewModel?.getCancelOrderTips(orderId.toSafeLong(), reasonId.toString()) {
                (mContext as? BaseActivityV2)?.hideLoadingDialog()
                startWebTicketService(orderId, ticketReasonItem, reasonId)
            }
        }
    }

    /**
     * 判断当前订单是否展示取消订单弹窗，并判断展示弹窗内容
     */
    internal fun showCancelOrderDialog(ticketReasonItem: TicketItem, orderId: String, orderStatusId: Int) {
        // Without a view model nothing happens. A null answer counts as no reasons.
        cancelOrderViewModel?.checkCancelOrder(orderId.toSafeLong()) {
            val cancelReasons = it?.items ?: arrayListOf()
            // When there are reasons, a non-cancelable dialog lists them. With none,
            // createOrToDetailTicket creates the ticket or offers its detail page.
            if (cancelReasons.isNotEmpty()) {
                    mContext?.run {
                        val dialog = CommonDialog.Builder(this)
                            .setContentView(R.layout.dialog_return_exchange_reason)
                            .fullWidth()
                            .setCancelable(false)
                            .fromBottom(false)
                            .create()
                        val rvReason = dialog.getView<RecyclerView>(R.id.rvReason)
                        val tvReasonTitle = dialog.getView<TextView>(R.id.tvReasonTitle)
                        val cancelOrderReasonAdapter = CancelOrderReasonAdapter()
                        cancelOrderReasonAdapter.setNewInstance(cancelReasons)
                        // Dismisses the dialog before handling the pick, so the ticket flow starts
                        // with the dialog gone.
                        cancelOrderReasonAdapter.setOnItemClickListener { _, _, position ->
                            val reasonEntity = cancelReasons[position]
                            dialog.dismiss()
                            clickCancelOrderReason(reasonEntity, orderId, ticketReasonItem, orderStatusId)
                        }
                        tvReasonTitle.text = resources.getString(R.string.ticket_select_return_reason)
                        // The close icon only dismisses the dialog; no ticket is created.
                        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
                            dialog.dismiss()
                        }
                        rvReason.layoutManager = LinearLayoutManager(this)
                        rvReason.adapter = cancelOrderReasonAdapter
                        dialog.show()
                    }
                } else {
                    if (mContext != null) createOrToDetailTicket(ticketReasonItem, orderId)
                }
            }
        }

    /** Opens the live chat with customer service about the order, for the reason and scene the user chose. */
    fun startLiveChat(orderId: String, reasonId: Int? = null, eventId: Int? = null) {
        (mContext as? Activity)?.let { LiveChatConfig.gotoZenDesk(it) }
    }

    /** Asks what the shop offers instead of cancelling the order for the reason, and shows it. */
    internal fun requestCancelOrderTip(ticketReasonItem: TicketItem, orderId: String, reasonId: Int?, orderStatusId: Int = 0) {
        // A CancelOrderTipHandler built from this presenter and the ticket, order, reason and
        // status is passed as the tips callback.
        cancelOrderViewModel?.getCancelOrderTips(orderId.toSafeLong(), reasonId.toString(),
            CancelOrderTipHandler(this, ticketReasonItem, orderId, reasonId, orderStatusId))
    }

    fun startWebActivity(url: String) {
        // Opens url in WebViewCookiesActivity with the dark status bar and white title background
        // extras. Nothing opens without a context.
        mContext?.startActivity(
            Intent(mContext, WebViewCookiesActivity::class.java).apply {
                putExtra("url", url)
                putExtra("extra_status_dark", true)
                putExtra("extra_title_bg_color", R.color.white)
            }
        )
    }

    /**
     * Computed once, on first read, from the context type. Any context other than the three order
     * screens gives an empty string.
     */
    internal val mp: String by lazy {
        when (mContext) {
            is OrderListActivityV2 -> "order_list"
            is OrderDetailActivityV2 -> "order_detail"
            is LogisticsActivity -> "order_track"
            else -> ""
        }
    }

}

/**
 * A no-argument callback that loadOrderList and loadOrderDetail use for failures.
 */
typealias CallBack = () -> Unit
/**
 * A success callback that receives the gRPC response.
 */
typealias GrpcCallback<T> = (T) -> Unit
