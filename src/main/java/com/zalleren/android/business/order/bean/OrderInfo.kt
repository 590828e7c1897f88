package com.zalleren.android.business.order.bean

import com.zalleren.android.extensions.dateFormatter
import com.velsatia.protoapi.order.OrderDetail

/**
 * The order number, date and shipping row of the order detail; an empty shipping method name
 * shows a dash.
 */
class OrderInfo(
    val orderNo: String,
    val createDate: String,
    val orderStatus: String,
    val isNewTrack: Boolean,
    val shippingMethod: String? = null
) : OrderDetailModel(DetailViewType.ORDER_INFO) {

    companion object {
        fun mapper(detail: OrderDetail): OrderInfo = OrderInfo(
            detail.displayOrderId,
            detail.createDate.dateFormatter(),
            detail.orderStatus,
            detail.newOrderTrack,
            detail.shippingMethod.name
        )
    }
}
