/*
 * Intercepts every gRPC call and returns a forwarding call that overrides nothing, so requests,
 * metadata and responses pass through unchanged. The debug flag and filter list are not read in
 * this code.
 */
package com.zalleren.android.api.interceptor

import com.zalleren.grpc.ListHelper

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.MethodDescriptor

class SentryClientInterceptor(private val debug: Boolean) : ClientInterceptor {

    private val filters = ListHelper.of("memoizedSerializedSize", "unknownFields", "memoizedHashCode", "bitField0_")

    override fun <ReqT : Any?, RespT : Any?> interceptCall(
        method: MethodDescriptor<ReqT, RespT>?,
        callOptions: CallOptions?,
        next: Channel?
    ): ClientCall<ReqT, RespT> {
        val call = next?.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {}
    }

}
