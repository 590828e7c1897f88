package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** The placeholder row shown while the product page loads. */
class ProductDetailsEmptyModel : ProductMultiModel(ProductType.EMPTY)
