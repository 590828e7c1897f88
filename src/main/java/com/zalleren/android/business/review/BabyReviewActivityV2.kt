package com.zalleren.android.business.review

import android.os.Bundle
import com.zalleren.android.model.UserReview

/**
 * A product's reviews as a link opens them (extra "user_review", its pid the product): the review
 * list of ReviewTogetherActivity for that product.
 */
class BabyReviewActivityV2 : ReviewTogetherActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val review = intent.getParcelableExtra<UserReview>("user_review")
        intent.putExtra("params", ReviewTogetherParams(0, review?.pid.orEmpty(), null, ""))
        super.onCreate(savedInstanceState)
    }
}
