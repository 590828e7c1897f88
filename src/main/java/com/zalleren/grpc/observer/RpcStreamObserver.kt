package com.zalleren.grpc.observer

import android.os.Handler
import android.os.Looper
import com.telnedor.litbcore.utils.LogUtils
import io.grpc.stub.StreamObserver

/**
 * The observer of an asynchronous gRPC call: the response and the error message reach
 * onResponse and onError on the main thread.
 */
abstract class RpcStreamObserver<T> : StreamObserver<T> {

    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun onResponse(response: T)

    open fun onError(message: String?) {
        LogUtils.d("RpcStreamObserver", "onError $message")
    }

    override fun onNext(value: T) {
        mainHandler.post { onResponse(value) }
    }

    override fun onError(t: Throwable) {
        LogUtils.printException(t)
        mainHandler.post { onError(t.message) }
    }

    override fun onCompleted() {
    }
}
