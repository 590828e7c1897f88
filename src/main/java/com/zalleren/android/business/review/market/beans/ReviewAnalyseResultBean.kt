package com.zalleren.android.business.review.market.beans

/**
 * The server's analysis of a user's reviews: whether all of them are positive.
 */
class ReviewAnalyseResultBean(val allReviewPositive: Boolean? = null)
