package com.zalleren.android.request.v2

import com.zalleren.android.business.order.bean.OrderItemInfo
import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.zalleren.grpc.observer.RpcStreamObserver

/** Hands the orders of an order list answer, as list items, to success on the main thread. */
class OrderListCallback(private val success: (List<OrderItemInfo>) -> Unit) : RpcStreamObserver<GetAllOrderListFakeResp>() {
    override fun onResponse(response: GetAllOrderListFakeResp) {
        success(response.data.orderSummaryList.map { OrderItemInfo.mapper(it) })
    }
}
