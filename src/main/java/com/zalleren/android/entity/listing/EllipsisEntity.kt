package com.zalleren.android.entity.listing

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The "..." row that ends a shortened filter value list (view type 1).
 */
class EllipsisEntity : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
