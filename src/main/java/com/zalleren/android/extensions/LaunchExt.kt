package com.zalleren.android.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.api.ApiEmptyResponse
import com.zalleren.android.api.ApiErrorResponse
import com.zalleren.android.api.ApiFailedResponse
import com.zalleren.android.api.ApiSuccessResponse
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.ResultBuilder
import com.zalleren.android.api.parseData
import com.zalleren.android.base.impl.IUiView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Screens run a request (a suspend call of their view model) in their lifecycle scope and hand its
 * result to their callback on the main thread; the request is cancelled when the screen is
 * destroyed. "Custom" requests give their data as it is (null when the call failed); the others
 * give the server's envelope, which reaches the matching callback of a ResultBuilder. The
 * "WithLoading" forms show the loading dialog of a screen that has one (IUiView) while the
 * request runs.
 */

private suspend fun <T> runCatchingRequest(request: suspend () -> T?): T? = try {
    request()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/** The envelope as the outcome that parseData tells apart. */
private fun <T> BaseResultEntity<T>?.outcome(): BaseResultEntity<T> {
    val info = this?.info
    return when {
        this == null -> ApiErrorResponse(IllegalStateException("no response"))
        this is ApiSuccessResponse || this is ApiEmptyResponse || this is ApiFailedResponse || this is ApiErrorResponse -> this
        !isSuccess -> ApiFailedResponse(code, errorMsg)
        info == null -> ApiEmptyResponse()
        else -> ApiSuccessResponse(info)
    }
}

fun <T> ResultBuilder<T>.setOnSuccess(block: (data: T) -> Unit) {
    onSuccess = block
}

fun <T> ResultBuilder<T>.setOnFailed(block: (message: String?) -> Unit) {
    onFailed = { _, message -> block(message) }
}

fun <T> LifecycleOwner.launchAndCollect(
    request: suspend () -> BaseResultEntity<T>?,
    listener: ResultBuilder<T>.() -> Unit
): Job = lifecycleScope.launch {
    val result = try {
        request().outcome()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiErrorResponse(e)
    }
    result.parseData(listener)
}

fun <T> launchAndCollectCustom(owner: LifecycleOwner, request: suspend () -> T?, callback: T?.() -> Unit): Job =
    owner.lifecycleScope.launch { callback(runCatchingRequest(request)) }

@JvmName("launchAndCollectCustomIn")
fun <T> LifecycleOwner.launchAndCollectCustom(request: suspend () -> T?, callback: T?.() -> Unit): Job =
    launchAndCollectCustom(this, request, callback)

/** observerBlock gets every result; doAfterSuccess then runs when there is one, else doAfterError. */
fun <T> LifecycleOwner.launchWithLoadingAndCollectCustom(
    flowBlock: suspend () -> T?,
    observerBlock: T?.() -> Unit = {},
    doAfterSuccess: T.() -> Unit = {},
    doAfterError: () -> Unit = {}
): Job {
    (this as? IUiView)?.showLoadingDialog()
    return lifecycleScope.launch {
        val result = try {
            runCatchingRequest(flowBlock)
        } finally {
            (this@launchWithLoadingAndCollectCustom as? IUiView)?.hideLoadingDialog()
        }
        observerBlock(result)
        result?.let(doAfterSuccess) ?: doAfterError()
    }
}

/** onSuccess, then callback, get the result when there is one. */
@JvmName("launchWithLoadingAndCollectCustomOnSuccess")
fun <T> LifecycleOwner.launchWithLoadingAndCollectCustom(
    request: suspend () -> T?,
    onSuccess: ((T?) -> Unit)? = null,
    callback: (T.() -> Unit)? = null
): Job =
    launchWithLoadingAndCollectCustom(flowBlock = request, doAfterSuccess = {
        onSuccess?.invoke(this)
        callback?.invoke(this)
    })
