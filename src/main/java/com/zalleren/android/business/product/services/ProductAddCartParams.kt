package com.zalleren.android.business.product.services

/**
 * What an add to cart sends: the product, its chosen SKU attributes and quantity, the EDM discount
 * key (pinGoods) and the cart item type (itemType) with the USD price (lowPrice) for the reports.
 */
class ProductAddCartParams(
    val itemId: String,
    val skus: Map<String, String>,
    val qty: Int,
    val addType: Int = 0,
    val groupBuyId: Int = 0,
    val update: Boolean = false,
    pinGoods: String = "",
    val needSubTotalFreeGift: Int = 0,
    itemType: Int? = null,
    lowPrice: Double? = null
) {
    val discountKey: String = pinGoods
    val cartItemType: Int? = itemType
    val salePriceUsd: Double? = lowPrice
    var noCartItems: Int? = null
}
