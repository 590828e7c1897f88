package com.zalleren.android.business.review

import android.os.Bundle
import com.zalleren.android.R

/**
 * One review and more below it, as a link opens it (extra "review_id"): the code holds no request
 * for a review by its id, so like ReviewsPostsActivityV2 it shows its title and an empty list.
 */
class ReviewDetailAndWaterFallActivityV2 : ReviewsPostsActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.Reviews)
    }
}
