/*
 * Wraps a whole ProductEntity as a multi-model item tagged ProductType.SKU.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType

class ProductSkuTiledModel(
    var productEntity: ProductEntity
) : ProductMultiModel(ProductType.SKU)
