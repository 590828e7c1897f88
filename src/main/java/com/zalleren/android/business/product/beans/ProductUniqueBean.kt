package com.zalleren.android.business.product.beans

/**
 * 产品唯一标识：产品id、国家、币种
 */
data class ProductUniqueBean(
    val productId: String, val country: String,
    val currency: String
)
