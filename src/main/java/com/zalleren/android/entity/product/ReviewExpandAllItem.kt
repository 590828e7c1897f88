package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The "view all reviews without content" row (view type 546) with their number.
 */
class ReviewExpandAllItem(val noContentCount: Int) : MultiItemEntity {
    override val itemType: Int
        get() = 546
}
