package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** A section title in the recommendations. */
class ProductTitleLabelModel(val title: String?) : ProductMultiModel(ProductType.PRODUCT_TITLE)
