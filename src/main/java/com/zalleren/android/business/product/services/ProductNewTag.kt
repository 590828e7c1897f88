package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/**
 * Product NewTag
 */
class ProductNewTag(
    var hasTag: Boolean?
) : ProductMultiModel(ProductType.NEW_TAG) {

}
