package com.zalleren.android.business.cart.common

/**
 * The kind of cart item the server is told of ("cartItemType"): 2 for an item bought at the new
 * user's price.
 */
enum class CartItemEnum(val cartItemType: Int) {
    NEW_USER_PRICE(2)
}
