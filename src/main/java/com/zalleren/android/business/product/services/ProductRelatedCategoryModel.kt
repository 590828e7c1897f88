package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductRelatedCategoryInfo
import com.zalleren.android.entity.product.ProductType

/** The categories related to the product. */
class ProductRelatedCategoryModel(val categories: List<ProductRelatedCategoryInfo>?) :
    ProductMultiModel(ProductType.RELATED_CATEGORIES)
