package com.zalleren.android.business.product.services

import com.google.gson.Gson

/** A price or stock request for one product with the SKU attributes chosen so far. */
class ProductItemPriceParams(val itemId: String, val attr: Map<String, String>) {
    val isAttributesPrice: Boolean = true
    val isPromotionalPrice: Boolean = true
    val attrStr: String
        get() = Gson().toJson(attr)
}
