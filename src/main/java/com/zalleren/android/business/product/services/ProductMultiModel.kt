package com.zalleren.android.business.product.services

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.product.ProductType

/**
 * One section of the product page's list; the section type's ordinal is its adapter view type.
 */
abstract class ProductMultiModel(val type: ProductType) : MultiItemEntity {
    override val itemType: Int
        get() = type.ordinal
}
