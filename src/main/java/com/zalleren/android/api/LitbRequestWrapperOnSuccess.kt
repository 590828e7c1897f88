package com.zalleren.android.api

import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

/**
 * The listener half of a wrapper's listener pair: success is left to the result callback, while
 * a failure goes to the wrapper's failure handler and its result listener.
 */
class LitbRequestWrapperOnSuccess(private val wrapper: LitbRequestWrapper) : RequestResultListener {
    override fun onSuccess(requestType: RequestType?, result: Any?) {}

    override fun onFailure(error: LitbError?) {
        wrapper.failure(error ?: LitbError(HttpException(-1, "An unknown error")))
        wrapper.resultListener?.onFailure(wrapper.url)
    }
}
