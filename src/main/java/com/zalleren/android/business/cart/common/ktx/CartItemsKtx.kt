package com.zalleren.android.business.cart.common.ktx

import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.model.CartEntity

/** Whether any of the items is sold at the new-user price. */
fun List<CartEntity.CartItem>.containsNewUserPriceItem(): Boolean =
    any { item -> item.discounts?.any { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type } == true }
