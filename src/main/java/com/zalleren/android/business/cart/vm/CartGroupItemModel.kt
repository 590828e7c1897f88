package com.zalleren.android.business.cart.vm

import com.zalleren.android.model.CartEntity

/** A group of cart items (a promotion's, or the items that can no longer be bought). */
class CartGroupItemModel(
    val group: CartEntity.CartItemsGroup,
    val isInvalidProduct: Boolean = false
) : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.GROUP_CART_ITEM.type
}
