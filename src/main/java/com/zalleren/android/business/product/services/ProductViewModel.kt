package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** The "view more" row: photos, size charts and how to measure, on the size chart page. */
class ProductViewModel(val webTitle: String, val webUrl: String) : ProductMultiModel(ProductType.VIEW_MORE)
