package com.zalleren.android.business.cart.vm

/** The row that tells of the new shipping fee rule ("buy more, ship together"). */
class CartNewShippingFeeModel : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.NEW_SHIPPING_FEE.type
}
