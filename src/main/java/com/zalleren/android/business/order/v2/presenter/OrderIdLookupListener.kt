/*
 * Asks the order service whether an order id belongs to the current user. It does this through one
 * gRPC call keyed by that id. request() performs the call on a blocking stub, and onResponse turns
 * the reply into one of two callbacks. A missing reply, result or data row calls onEmpty.
 * Otherwise the first row's ownership flag goes to onResult.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.common.VagueChannelEnum
import com.velsatia.protoapi.order.GetVagueOrderByRelateInfoFakeResp
import com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq
import com.velsatia.protoapi.order.OrderGrpc

/**
 * 查询订单归属
 */
internal class OrderIdLookupListener(
    val orderId: Long,
    val onEmpty: () -> Unit,
    val onResult: (isMyOrder: Boolean) -> Unit
) : GrpcRequest.RequestListener<GetVagueOrderByRelateInfoFakeResp> {

    override fun onResponse(info: GetVagueOrderByRelateInfoFakeResp?) {
        // Null, no result and an empty data list are treated alike, so onEmpty cannot tell a
        // failed call from an unknown order.
        if (info == null || !info.hasResult() || info.data.dataCount == 0) {
            onEmpty.invoke()
        } else {
            // Only the first row is read; any further rows are ignored.
            val entity = info.data.dataList[0]
            onResult.invoke(entity.isOwnOrder)
        }
    }

    /**
     * The blocking stub holds the calling thread until the server answers, and the lookup channel
     * is always the order-id channel.
     */
    override fun request(): GetVagueOrderByRelateInfoFakeResp {
        return OrderGrpc.newBlockingStub(grpcClient)
            .getVagueOrderByRelateInfo(
                GetVagueOrderByRelateInfoReq
                    .newBuilder()
                    .setOrderId(orderId)
                    .setChannelEnum(VagueChannelEnum.CHANNEL_ORDER_ID)
                    .build()
            )
    }
}
