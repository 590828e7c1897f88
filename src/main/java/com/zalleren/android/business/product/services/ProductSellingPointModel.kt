package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType

/** The key features, grouped by their title; none hides the section. */
class ProductSellingPointModel(val productKeyFeatures: Map<String, List<ProductDetailEntity.ProductKeyFeature>>?) :
    ProductMultiModel(ProductType.DETAIL_SELLING_POINT)
