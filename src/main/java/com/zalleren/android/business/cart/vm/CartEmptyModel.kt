package com.zalleren.android.business.cart.vm

/** The row that tells the cart is empty. */
class CartEmptyModel : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.HEADER_EMPTY.type
}
