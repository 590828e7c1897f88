/*
 * Header row data for the product being matched, shown as item type 1 with the header layout.
 */
package com.zalleren.android.business.similar

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SimilarBaseProductEntity(
    val productId: String?,
    val imageUrl: String?,
    val price: String?,
    val productDesc: String?,
) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
