package com.zalleren.android.business.cart.vm

import com.zalleren.android.model.CartEntity

/** A group of cart items in a flash sale, shown with the sale's countdown. */
class CartGroupFlashItemModel(
    val group: CartEntity.CartItemsGroup,
    val isInvalidProduct: Boolean = false
) : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.GROUP_FLASH_CART_ITEM.type
}
