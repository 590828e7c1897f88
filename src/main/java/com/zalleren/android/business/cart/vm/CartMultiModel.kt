package com.zalleren.android.business.cart.vm

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the cart's list; its type follows from its view type.
 */
interface CartMultiModel : MultiItemEntity {
    val type: CartItemType
        get() = CartItemType.values().first { it.type == itemType }
}
