package com.zalleren.android.business.review.picture

import com.zalleren.android.entity.product.ProductItemReviewEntity

/**
 * Hands the reviews whose pictures are opened to PictureReviewActivity: set before it starts, too
 * large for an intent.
 */
object ReviewInfoMediator {

    var reviews: List<ProductItemReviewEntity.ItemReviewInfo> = emptyList()
        private set

    fun initList(list: List<ProductItemReviewEntity.ItemReviewInfo>) {
        reviews = list
    }
}
