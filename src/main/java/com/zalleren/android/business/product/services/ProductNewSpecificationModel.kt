package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType

/** The specification lines grouped as in ProductSpecificationModel; a divider when nothing follows. */
class ProductNewSpecificationModel(
    val specification: Map<String, Map<String?, List<ProductDetailEntity.Specification>>>? = null,
    val showDivideLine: Boolean = false
) : ProductMultiModel(ProductType.DETAIL_NEW_SPECIFICATION)
