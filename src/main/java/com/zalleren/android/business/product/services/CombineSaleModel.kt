package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductType

/** The bought-together products; their info arrives after the product. */
class CombineSaleModel(var info: CombineSaleInfo? = null) : ProductMultiModel(ProductType.COMBINE_SALE)
