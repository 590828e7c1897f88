/*
 * Section title row, item type 2, drawn with the title layout.
 */
package com.zalleren.android.business.similar

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SimilarTitleEntity(
    val title: String
) : MultiItemEntity {
    override val itemType: Int
        get() = 2
}
