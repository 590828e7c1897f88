package com.zalleren.android.business.product.services

import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType

/** The flash sale or pre-sale label under the banner; empty when the product has neither. */
class ProductDealLabelModel(
    val flashInfo: ProductFlashInfoEntity?,
    val preSellInfo: ProductItemEntity.ProductPreSellInfo? = null
) : ProductMultiModel(ProductType.DEAL_LABEL)
