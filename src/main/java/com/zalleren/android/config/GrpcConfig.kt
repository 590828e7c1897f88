package com.zalleren.android.config

import com.zalleren.android.api.interceptor.HeaderClientInterceptor
import com.zalleren.android.api.interceptor.SentryClientInterceptor
import com.zalleren.android.match.MatchInterfaceFactory
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder

/**
 * The one gRPC channel of the app, to the match interface's gRPC API host, built on first use
 * with the app's header and Sentry interceptors. Debug (test server) channels are plain text.
 */
val grpcClient: ManagedChannel by lazy {
    val debug = MatchInterfaceFactory.DEBUG
    OkHttpChannelBuilder.forTarget(MatchInterfaceFactory.getMatchInterface().grpcApiHost)
        .apply { if (debug) usePlaintext() }
        .intercept(HeaderClientInterceptor(debug), SentryClientInterceptor(debug))
        .build()
}

/** The result code of a successful gRPC call. */
const val RPC_SUCCESS_CODE = "0"

fun rpcSuccess(code: String): Boolean = code == RPC_SUCCESS_CODE

@JvmName("isRpcSuccess")
fun String.rpcSuccess(): Boolean = rpcSuccess(this)
