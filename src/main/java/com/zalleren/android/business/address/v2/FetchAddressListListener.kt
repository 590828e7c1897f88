/*
 * Looks up the customer's addresses over a blocking gRPC call and reports whether there is more
 * than one. request() builds the query, and onResponse stores the response data on the presenter
 * before it calls onResult, so the callback can read that data.
 */
package com.zalleren.android.business.address.v2

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.QueryAddressFakeResp
import com.velsatia.protoapi.address.QueryAddressReq

class FetchAddressListListener(
    private val countryId: Int?,
    private val presenter: AddressPresenter,
    private val onResult: (Boolean /*addressCount > 1*/) -> Unit
) : GrpcRequest.RequestListener<QueryAddressFakeResp> {

    override fun onResponse(resp: QueryAddressFakeResp?) {
        // Available and unavailable addresses are added together, and a null response or missing
        // data counts as zero. For example, 1 available plus 1 unavailable gives 2, so onResult
        // receives true.
        val addressCount = (resp?.data?.availableAddressListCount ?: 0) +
                (resp?.data?.unavailableAddressListCount ?: 0)
        presenter.customerAddressInfo = resp?.data
        onResult(addressCount > 1)
    }

    override fun request(): QueryAddressFakeResp {
        val req = QueryAddressReq.newBuilder()
            .setQueryType(1)
            .setCountryId(countryId ?: 0)
            .build()
        return AddressInfoGrpc.newBlockingStub(grpcClient).queryAddress(req)
    }
}
