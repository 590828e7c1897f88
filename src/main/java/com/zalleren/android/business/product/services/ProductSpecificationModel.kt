package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType

/** The specification lines, grouped by group title, then by value title. */
class ProductSpecificationModel(
    val specification: Map<String, Map<String?, List<ProductDetailEntity.Specification>>>? = null
) : ProductMultiModel(ProductType.DETAIL_SPECIFICATION)
