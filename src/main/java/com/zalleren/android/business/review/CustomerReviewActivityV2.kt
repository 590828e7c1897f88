package com.zalleren.android.business.review

/**
 * A customer's reviews (extras "customer_id", "user_name"): the reviews list of
 * ReviewsPostsActivityV2, which has no data source in the code.
 */
class CustomerReviewActivityV2 : ReviewsPostsActivityV2()
