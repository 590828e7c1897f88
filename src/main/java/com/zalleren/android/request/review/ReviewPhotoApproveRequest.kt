package com.zalleren.android.request.review

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

/**
 * Sets whether a review's photo is approved (1) or not (0). Both the reply and a failure carry a
 * PhotoApproveResult: the photo's position in the gallery with its approved value after the call,
 * so a failure gives back the value the photo had.
 */
open class ReviewPhotoApproveRequest @JvmOverloads constructor(
    listener: RequestResultListener?,
    type: RequestType = RequestType.TYPE_REVIEW_REPLY_PHOTO_APPROVE
) : ZeusJsonObjectRequest(type, listener) {

    private var position = 0
    private var approved = 0

    protected open val idKey = "img_id"

    fun get(reviewId: String?, id: String?, position: Int, approve: Boolean) {
        this.position = position
        approved = if (approve) 1 else 0
        addRequiredParam("review_id", reviewId)
        addRequiredParam(idKey, id)
        addRequiredParam("approved", approved)
        HttpManager.getInstance().post(this)
    }

    override fun getRequestMethod(): String = "/reviews/photo/approve"

    override fun parseSuccessResult(result: Any?): Any = PhotoApproveResult(position, approved)

    override fun parseFailureResult(originResult: Any?): Any {
        super.parseFailureResult(originResult)
        return PhotoApproveResult(position, 1 - approved)
    }

    class PhotoApproveResult(@JvmField val mImgPosition: Int, @JvmField val mImgApproved: Int)

    /** The approvals a gallery changed: the review's index, and each photo position's new value. */
    class PhotoApproveResults {
        @JvmField
        var mReviewIndex = 0
        @JvmField
        var mApproveResultMap: HashMap<Int, Int>? = null
    }
}
