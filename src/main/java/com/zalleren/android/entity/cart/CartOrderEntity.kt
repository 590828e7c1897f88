package com.zalleren.android.entity.cart

import com.zalleren.android.business.cart.vm.CartItemType
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.order.bean.OrderItemInfo

/**
 * An unpaid order shown in the cart, as a pending-order row.
 */
data class CartOrderEntity(
    var order: OrderItemInfo? = null
) : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.PENDING_ORDERS.type
}
