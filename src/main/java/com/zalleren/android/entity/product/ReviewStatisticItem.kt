package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The rating header of the reviews list (view type 1092) with the size statistics.
 */
class ReviewStatisticItem(val statistics: List<ProductItemReviewEntity.ReviewStatistic>) : MultiItemEntity {
    override val itemType: Int
        get() = 1092
}
