package com.zalleren.android.business.cart.vm

/**
 * The rows of the cart's list, each with the view type CartAdapterV2 inflates its layout for.
 */
enum class CartItemType(val type: Int) {
    HEADER_EMPTY(1),
    HEADER_NOTICE(2),
    GROUP_CART_ITEM(3),
    PENDING_ORDERS(4),
    RECOMMEND_PRODUCT_TITLE(5),
    RECOMMEND_PRODUCT(6),
    NEW_SHIPPING_FEE(7),
    GROUP_FLASH_CART_ITEM(8);

    /** The area a row of this type is traced under. */
    fun getTrackParam(): String = name.lowercase()
}
