/*
 * Wraps one recommended product as item type 3, bound with the grid product layout.
 */
package com.zalleren.android.business.similar

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.home.HomeProductEntity

data class SimilarRecommendEntity(
    val productEntity: HomeProductEntity
) : MultiItemEntity {
    override val itemType: Int
        get() = 3
}
