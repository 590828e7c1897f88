package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A page of a product's reviews, with the average rating, the totals and how reviewers found the
 * size (smaller, true to size, larger).
 */
data class ProductItemReviewEntity(
    var reviews: List<ItemReviewInfo>? = null,
    var reviewAvgRating: Float? = null,
    var totalResults: Int? = null,
    var noContentCount: Int? = null,
    var sizeReviewStatistic: List<ReviewStatistic>? = null
) : Serializable {

    /** One review, shown as a review row (view type 273). */
    data class ItemReviewInfo(
        var reviewId: Int? = null,
        var itemId: Int? = null,
        var customerName: String? = null,
        var reviewRating: Float? = null,
        var formatedDate: String? = null,
        var reviewText: String? = null,
        var destContent: String? = null,
        var languageId: String? = null,
        var hasContent: Boolean? = null,
        var reviewImgs: List<ItemReviewImg>? = null,
        var reviewLike: Int? = null,
        var isLike: Boolean? = null,
        var approved: Int? = null,
        var fromOtherSite: Boolean? = null,
        var isVipReview: Boolean = false,
        var order: Int? = null,
        var customerGroup: List<Int>? = null,
        var productRetrenchedDto: ReviewProduct? = null,
        var hasBeenTranslated: Boolean = false
    ) : MultiItemEntity, Serializable {

        /** The flag read as isLike is set as like: one value under both names. */
        var like: Boolean?
            @JvmName("getLikeFlag") get() = isLike
            @JvmName("setLikeFlag") set(value) {
                isLike = value
            }

        override val itemType: Int
            get() = 273
    }

    data class ItemReviewImg(
        var originalImageUrl: String? = null
    ) : Serializable

    /** The reviewed SKU, e.g. "Color: Red". */
    data class ReviewProduct(
        var attributeDisplay: String? = null
    ) : Serializable

    /** The share of reviewers that gave one size verdict, from 0 to 1. */
    data class ReviewStatistic(
        var percent: Float? = null
    ) : Serializable
}
