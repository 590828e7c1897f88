package com.zalleren.android.request.review

import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

/** Sets whether a review's video is approved; its reply is a photo's (ReviewPhotoApproveRequest). */
class ReviewVideoApproveRequest(listener: RequestResultListener?) :
    ReviewPhotoApproveRequest(listener, RequestType.TYPE_REVIEW_VIDEO_APPROVE) {

    override val idKey = "video_id"

    override fun getRequestMethod(): String = "/reviews/video/approve"
}
