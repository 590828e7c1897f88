package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.velsatia.protoapi.order.OrderGrpc

/**
 * Loads the logistics of one package of an order: a response whose result is true goes to
 * successCallback, anything else hands its message (or "") to errorCallback.
 */
class LogisticsPresenter {

    fun getLogisticsInfo(
        orderId: Long,
        packageNo: String,
        successCallback: (GetLogisticsInfoFakeResp) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetLogisticsInfoFakeResp> {
            override fun request(): GetLogisticsInfoFakeResp? =
                OrderGrpc.newBlockingStub(grpcClient).getLogisticsInfo(
                    BaseOrderPackageReq.newBuilder().setOrderId(orderId).setPackageNo(packageNo).build()
                )

            override fun onResponse(response: GetLogisticsInfoFakeResp?) {
                if (response?.result?.result == true) {
                    successCallback(response)
                } else {
                    errorCallback(response?.result?.msg ?: "")
                }
            }
        })
    }
}
