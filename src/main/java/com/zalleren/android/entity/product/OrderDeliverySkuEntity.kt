package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * The SKUs of a product that ship fast (listed in the SKU tips).
 */
data class OrderDeliverySkuEntity(
    var skus: List<OrderDeliverySku>? = null
) : Serializable {

    data class OrderDeliverySku(
        var name: String? = null
    ) : Serializable
}
