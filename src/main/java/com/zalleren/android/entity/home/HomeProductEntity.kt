package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.productitem.ProductItemEntity

/**
 * A product of the home page's recommendation lists, shown as a single product row.
 */
class HomeProductEntity : ProductItemEntity(), MultiItemEntity {
    override val itemType: Int
        get() = HomeLayoutType.Product.layoutType
}
