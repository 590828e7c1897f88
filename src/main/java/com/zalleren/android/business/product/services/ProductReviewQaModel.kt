package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductType

/**
 * The reviews and Q&A section: the product as a review form shows it (cover, price, title,
 * rating), then the first reviews, their counts and the size fit statistics.
 */
class ProductReviewQaModel(
    cover: String = "",
    val salePrice: Double = 0.0,
    val currency: String = "",
    title: String = "",
    rating: Float = 0f
) : ProductMultiModel(ProductType.REVIEWS_AND_QA) {
    val imageUrl: String = cover
    val itemName: String = title
    val reviewRating: Float = rating
    var reviewCount: Int = 0
    var qaCount: Int = 0
    var reviews: MutableList<ProductItemReviewEntity.ItemReviewInfo> = mutableListOf()
    var sizeReviewStatistic: List<ProductItemReviewEntity.ReviewStatistic> = emptyList()

    companion object {
        fun map(entity: ProductItemReviewEntity) = ProductReviewQaModel(rating = entity.reviewAvgRating ?: 0f).apply {
            reviewCount = entity.totalResults ?: 0
            reviews = entity.reviews.orEmpty().toMutableList()
            sizeReviewStatistic = entity.sizeReviewStatistic.orEmpty()
        }
    }
}
