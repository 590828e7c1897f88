package com.zalleren.android.business.product.common

/** The discount kinds a product carries: type as the item's discounts give it, intro as its tags do. */
enum class ProductDiscountEnum(val type: Int, val intro: String) {
    NEW_USER_DISCOUNT(1, "NEW_USER_DISCOUNT")
}
