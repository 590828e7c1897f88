/*
 * Stores the order detail in a singleton field and opens the detail screen with only its order id.
 * getOrder returns the stored detail, and clearData empties it. When the response lacks data, the
 * field keeps any earlier detail.
 */
package com.zalleren.android.business.order.v2

import android.content.Context
import com.velsatia.protoapi.order.GetOrderDetailFakeResp
import com.velsatia.protoapi.order.OrderDetail

object OrderDetailMediator {

    private var data: OrderDetail? = null

    fun launchOrderDetail(it: GetOrderDetailFakeResp, context: Context) {
        if(it.hasData()){
            data = it.data
            OrderDetailActivityV2.openActivity(
                context,
                OrderDetailActivityV2.OrderDetailParams(
                    it.data.orderId
                )
            )
        }else{
            // Without order data, fall back to the order list
            OrderListActivityV2.openActivity(context, OrderListActivityV2.Companion.MyOrderParams(0))
        }

    }

    fun getOrder() = data
    fun clearData() {
        data = null
    }
}
