package com.zalleren.android.business.product.adapter

import com.zalleren.android.entity.product.ProductItemEntity

/** The banner row's partial update when its page changes: the image now shown. */
data class DpUpdateSkuInStock(val selectItem: ProductItemEntity.ProductItemImage, val isGoneColorName: Boolean)
