package com.zalleren.android.business.cart.vm

import com.zalleren.android.model.CartEntity

/**
 * A cart as the server answered it, with the rows of its groups: a group whose sale ends (it has
 * an end time) is a flash sale's, and a group whose items can all no longer be bought is the
 * invalid items' group.
 */
class CartDataSource(val entity: CartEntity? = null) {

    val cartList: List<CartMultiModel> = entity?.getCartItemsGroups().orEmpty().map { group ->
        val invalid = group.cartItems.orEmpty().let { items -> items.isNotEmpty() && items.all { it.isInvalidProduct } }
        if (group.endToTime != null) CartGroupFlashItemModel(group, invalid) else CartGroupItemModel(group, invalid)
    }

    private val validItems: List<CartEntity.CartItem>
        get() = entity?.cartItems.orEmpty().filter { !it.isInvalidProduct }

    /** True when no item of the cart can be chosen. */
    val selectAllDisable: Boolean
        get() = validItems.isEmpty()

    /** True when every item that can be chosen is checked. */
    val isSelectAll: Boolean
        get() = validItems.isNotEmpty() && validItems.all { it.checked == true }
}
