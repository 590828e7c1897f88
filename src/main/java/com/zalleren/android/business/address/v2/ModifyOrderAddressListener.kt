/*
 * Sends an order's new billing address to the server over a blocking gRPC call and hands the
 * returned status to a callback.
 */
package com.zalleren.android.business.address.v2

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderReq
import com.velsatia.protoapi.address.ModifyOrderAddressFakeResp

class ModifyOrderAddressListener(private val orderId: Long,
                                 private val address: Address,
                                 private val onStatus: (Int?) -> Unit) :
  GrpcRequest.RequestListener<ModifyOrderAddressFakeResp> {
  /**
   * A null response or missing data reaches onStatus as null, so callers must handle a null status
   * separately from any numeric code.
   */
  override fun onResponse(result: ModifyOrderAddressFakeResp?) {
    onStatus(result?.data?.status)
  }

  override fun request(): ModifyOrderAddressFakeResp {
    val req = ModifyBillingAddressWithOrderReq.newBuilder()
      .setOrderId(orderId)
      .setAddress(address)
      .build()
    return AddressInfoGrpc.newBlockingStub(grpcClient).modifyOrderAddress(
      req
    )
  }
}
