package com.zalleren.android.business.review

import android.content.Context
import com.zalleren.android.business.review.v2.WritePackageReviewActivity

/**
 * The review of a package as the order list opens it: the package review of
 * WritePackageReviewActivity for the order, with no package named (the order's packages to review).
 */
class WriteReviewActivity : WritePackageReviewActivity() {

    companion object {
        fun gotoCreateReview(context: Context, review: ReviewParams) {
            val intent = getIntent(context, WritePackageReviewParams(review.orderNo.orEmpty(), ""))
            context.startActivity(intent.setClass(context, WriteReviewActivity::class.java))
        }
    }
}
