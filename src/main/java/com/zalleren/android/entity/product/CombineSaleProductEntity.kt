package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * A product of a combined sale loaded for its SKU dialog, with its fast-shipping SKUs.
 */
data class CombineSaleProductEntity(
    var productEntity: ProductEntity? = null,
    var skus: List<OrderDeliverySkuEntity.OrderDeliverySku>? = null
) : Serializable
