package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Stock and shipping of the chosen SKU: the order quantity range, the shipping time and the
 * processing time in business days.
 */
data class ProductOverseaSkuEntity(
    var overseaSku: OverseaSku? = null,
    var shipInfo: ShipInfo? = null,
    var processTime: ProcessTime? = null
) : Serializable {

    data class OverseaSku(
        var stockQuantityMin: Int? = null,
        var stockQuantityMax: Int? = null
    ) : Serializable

    data class ShipInfo(
        var shippingTime: String? = null,
        var shippingMethodTitle: String = "",
        var shippingTimeMax: Int = 0,
        var shippingTimeMin: Int = 0,
        var shippingTimeType: Int = 0
    ) : Serializable

    data class ProcessTime(
        var progressTime: String? = null
    ) : Serializable
}
