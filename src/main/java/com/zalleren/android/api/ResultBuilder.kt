package com.zalleren.android.api

/**
 * The callbacks that parseData hands a result to; each does nothing until it is set.
 */
class ResultBuilder<T> {
    var onSuccess: (data: T) -> Unit = {}
    var onDataEmpty: () -> Unit = {}
    var onFailed: (code: Int?, message: String?) -> Unit = { _, _ -> }
    var onError: (e: Throwable) -> Unit = {}
    var onComplete: () -> Unit = {}
}
