/*
 * Holds one product entry: its id, quantity, optional attributes and extra info.
 */
package com.zalleren.android.business.order.bean

/**
 * A bare instance has an empty id and zero quantity, with null attributes.
 */
class ShoppingCartProduct(
        var product_id: String = "",
        var quantity: Int = 0,
        var attributes: List<AttributeIdAndAttributeValue>? = null,
        var additionalInfo: String? = null
)
