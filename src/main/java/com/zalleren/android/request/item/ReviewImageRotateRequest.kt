package com.zalleren.android.request.item

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

/**
 * Records a review's turned pictures once the upload host has turned them: the image ids and their
 * degrees, comma-separated in the same order.
 */
class ReviewImageRotateRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_REIVEW_ROTATE, listener) {

    fun get(imgIds: String?, degrees: String?, reviewId: String?) {
        addRequiredParam("img_ids", imgIds)
        addRequiredParam("degrees", degrees)
        addRequiredParam("review_id", reviewId)
        HttpManager.getInstance().post(this)
    }

    override fun getRequestMethod(): String = "/reviews/images/rotate"

    override fun parseSuccessResult(result: Any?): Any? = result
}
