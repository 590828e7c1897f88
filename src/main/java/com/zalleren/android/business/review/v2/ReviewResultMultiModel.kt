package com.zalleren.android.business.review.v2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.productitem.ProductItemEntity

/**
 * One row of the review result page, of the given type.
 */
abstract class ReviewResultMultiModel(private val type: ReviewResultType) : MultiItemEntity {
    override val itemType: Int
        get() = type.ordinal
}

/** The thanks row: the points earned, and whether more products wait for a review. */
class ReviewInfoModel(val points: Long, val hasMoreReviews: Boolean) : ReviewResultMultiModel(ReviewResultType.REVIEW_INFO)

/** The "you may also like" title above the recommendations. */
class ReviewResultAlsoLikeModel : ReviewResultMultiModel(ReviewResultType.RECOMMEND_PRODUCT_TITLE)

/** One recommended product. */
class ReviewResultProductModel(val product: ProductItemEntity?) : ReviewResultMultiModel(ReviewResultType.RECOMMEND_PRODUCT)
