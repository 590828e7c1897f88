/*
 * Serves as a GrpcRequest listener: request() makes the blocking getBillingAddressDetail call with
 * the default request over grpcClient, and its answer comes to onResponse.
 */
package com.zalleren.android.business.address.v2

import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.address.GetBillingAddressDetailReq
import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest

/**
 * Loads the customer's billing address; only an answer reaches the success block.
 */
class FetchBillingAddressTask(
    private val successBlock: (resp: GetBillingAddressDetailFakeResp) -> Unit
) : GrpcRequest.RequestListener<GetBillingAddressDetailFakeResp> {

    override fun request(): GetBillingAddressDetailFakeResp {
        return AddressInfoGrpc.newBlockingStub(grpcClient)
            .getBillingAddressDetail(GetBillingAddressDetailReq.getDefaultInstance())
    }

    override fun onResponse(resp: GetBillingAddressDetailFakeResp?) {
        // A null answer is dropped, so successBlock never gets null.
        resp?.let(successBlock)
    }
}
