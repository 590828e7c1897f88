package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * One combined-sale offer of a product: its discount name and the products bought together.
 */
data class CombinationsInfo(
    var discountName: String? = null,
    var products: List<CombineProduct>? = null
) : Serializable {

    data class CombineProduct(
        var productId: Long? = null,
        var cId: String? = null,
        var name: String? = null,
        var imgUrl: String? = null
    ) : Serializable
}
