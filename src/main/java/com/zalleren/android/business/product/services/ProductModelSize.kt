package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** The model's photo, measurements (one chip each, comma separated in info) and worn size. */
class ProductModelSize(val avatar: String? = null, info: String? = null, val trySize: String? = null) :
    ProductMultiModel(ProductType.MODEL_SIZE) {
    val sizeInfos: List<String> = info.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
