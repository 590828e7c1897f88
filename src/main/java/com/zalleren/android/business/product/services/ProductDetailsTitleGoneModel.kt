package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** The marker row where the details tab starts when the details title is hidden. */
class ProductDetailsTitleGoneModel : ProductMultiModel(ProductType.DETELES_GONE)
