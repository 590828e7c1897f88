package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.SelectAttribute

/**
 * One product of an order package; skus are the attributes chosen for it.
 */
class ProductItem(
    val img: String,
    val pid: String,
    val link: String,
    val name: String,
    val price: String,
    val qty: Int,
    val additionalInfo: String,
    val skus: List<SelectAttribute>,
    val isReviewed: Boolean
)
