package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Prices of the chosen SKU: its price, promotional price and listing (original) price.
 */
data class ProductSkuValidationEntity(
    var currency: String? = null,
    var price: String? = null,
    var promotionalPrice: String? = null,
    var listingPrice: String? = null
) : Serializable
