package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The end-of-list footer of the reviews list (view type 819).
 */
class ReviewNoMoreItemsItem : MultiItemEntity {
    override val itemType: Int
        get() = 819
}
