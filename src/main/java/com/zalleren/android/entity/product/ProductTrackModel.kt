package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * What the product page reports to the trackers: the product, its price, the quantity added to the
 * cart, its category path and top category.
 */
data class ProductTrackModel(
    var itemId: String? = null,
    var cId: String? = null,
    var itemName: String = "",
    var currency: String = "",
    var salePrice: Double = 0.0,
    var qty: Int = 0,
    var categoriesPath: List<ProductCategoryEntity> = arrayListOf(),
    var topCategoryId: String = ""
) : Serializable
