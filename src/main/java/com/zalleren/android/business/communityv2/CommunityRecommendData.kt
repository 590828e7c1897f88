package com.zalleren.android.business.communityv2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.entity.product.ProductRecommendEntity
import java.io.Serializable

/** A page of the community recommend list: reviews, videos and recommended products. */
data class CommunityRecommendData(
    var communityRecommendReviewList: List<ReviewDto>? = null,
) {
    /** One entry of the list; type is its row kind (CommunityData.FOUR_TYPES: 1 review, 3 video, 8 product). */
    data class ReviewDto(
        var type: Int = 0,
        var reviewId: Long? = null,
        var reviewText: String? = null,
        var productId: Long? = null,
        var videoId: String? = null,
        var tweetId: String? = null,
        var customerName: String? = null,
        var isVipReview: Boolean = false,
        var order: Int = 0,
        var isFavourite: Boolean = false,
        var atmosphereBox: ProductFrameBean? = null,
        var imageDto: MediaDto? = null,
        var video: MediaDto? = null,
        var productRetrenchedInfoDto: ProductRecommendEntity.RecommendItem? = null,
        var productRetrenchedInfoDtoList: MutableList<ProductRecommendEntity.RecommendItem?> = ArrayList(),
    ) : MultiItemEntity, Serializable {
        override val itemType: Int
            get() = type
    }

    /** An image or a video of an entry, with its size in pixels. */
    data class MediaDto(
        var url: String? = null,
        var h: Int = 0,
        var w: Int = 0,
    ) : Serializable
}
