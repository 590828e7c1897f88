package com.zalleren.android.business.review.v2

/**
 * The rows of the review result page; the ordinal is the adapter's view type.
 */
enum class ReviewResultType {
    REVIEW_INFO,
    RECOMMEND_PRODUCT_TITLE,
    RECOMMEND_PRODUCT
}
