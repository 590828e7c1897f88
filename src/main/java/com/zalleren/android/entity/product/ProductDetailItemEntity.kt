package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Answer of the product item request: the product.
 */
data class ProductDetailItemEntity(
    var item: ProductItemEntity? = null
) : Serializable
