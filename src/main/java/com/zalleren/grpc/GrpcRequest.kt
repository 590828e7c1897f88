package com.zalleren.grpc

import android.os.Handler
import android.os.Looper
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.util.ThreadManager
import java.util.concurrent.Future

/**
 * One blocking gRPC call: the listener's request runs on the shared pool and its result, or null
 * when the call failed, reaches onResponse on the main thread unless the request was cancelled.
 */
class GrpcRequest private constructor() {

    interface RequestListener<T> {
        fun request(): T?

        fun onResponse(resp: T?)
    }

    @Volatile
    private var cancelled = false
    private var future: Future<*>? = null

    fun cancel() {
        cancelled = true
        future?.cancel(true)
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun <T> executeProtocol(listener: RequestListener<T>): GrpcRequest {
            val grpcRequest = GrpcRequest()
            grpcRequest.future = ThreadManager.getInstance().pool.submit {
                val response = try {
                    listener.request()
                } catch (e: Exception) {
                    LogUtils.printException(e)
                    null
                }
                mainHandler.post {
                    if (!grpcRequest.cancelled) {
                        listener.onResponse(response)
                    }
                }
            }
            return grpcRequest
        }
    }
}
