package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Answer of liking a review: the new like state and the points earned.
 */
data class ReviewLikeResponse(
    var likeStatus: Boolean? = null,
    var points: Float? = null
) : Serializable
