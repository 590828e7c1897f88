/*
 * Fetches the preview of an address change for one order over gRPC. request() makes a blocking
 * call with the order id and a fixed address type. onResponse hands the reply's data to the
 * callback, so the callback gets null whenever the response itself is null.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.GetOrderAddressModifyFakeResp
import com.velsatia.protoapi.address.GetOrderAddressReq
import com.velsatia.protoapi.address.OrderAddressModifyPreview

/**
 * 获取 orderAddress修改预览信息
 */
internal class OrderModifyPreviewListener(
    private val orderId: Long,
    private val callback: (OrderAddressModifyPreview?) -> Unit
) : GrpcRequest.RequestListener<GetOrderAddressModifyFakeResp> {
    override fun request(): GetOrderAddressModifyFakeResp {
        // The address type is fixed at 1 for every request made by this listener.
        val requst = GetOrderAddressReq.newBuilder()
            .setOrderId(orderId)
            .setAddressType(1)
            .build()
        return AddressInfoGrpc.newBlockingStub(grpcClient)
            .getOrderAddressModifyPreview(requst)
    }

    override fun onResponse(t: GetOrderAddressModifyFakeResp?) {
        // A null response becomes a null preview, so the callback must treat null as "nothing to
        // show".
        callback.invoke(t?.data)
    }
}
