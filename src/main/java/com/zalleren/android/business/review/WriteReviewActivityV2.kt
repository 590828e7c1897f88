package com.zalleren.android.business.review

import android.os.Bundle
import com.zalleren.android.business.review.v2.WritePackageReviewActivity

/**
 * A package's review as a link opens it (extras "order_id", "package_id"): the package review of
 * WritePackageReviewActivity.
 */
class WriteReviewActivityV2 : WritePackageReviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val orderId = intent.getStringExtra("order_id").orEmpty()
        intent.putExtra("params_key", WritePackageReviewParams(orderId, intent.getStringExtra("package_id").orEmpty()))
        super.onCreate(savedInstanceState)
    }
}
