/*
 * Kinds of cart changes reported through the group selection callback.
 */
package com.zalleren.android.business.cart.widget

enum class CartItemModifyType {
    CHECKED,
    QTY_CLICK,
    SKU_CLICK,
    REMOVE_CLICK,
    MIN_QTY_REMOVE_CLICK
}
