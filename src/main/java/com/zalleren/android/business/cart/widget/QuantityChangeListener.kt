/*
 * Forwards QuantityLayout quantity changes to the cart callback, together with the row's current
 * checkbox state. A deletion is reported as one of two remove types, and any other change is
 * reported as QTY_CLICK.
 */
package com.zalleren.android.business.cart.widget

import com.zalleren.android.model.CartEntity

class QuantityChangeListener(
    private val item: CartEntity.CartItem,
    private val selectCallback: (
        itemModifyType: CartItemModifyType, isChecked: Boolean,
        item: CartEntity.CartItem, longPressRemove: Boolean
    ) -> Unit,
    private val layout: CartProductLayout
) : QuantityLayout.OnQuantityChanged {
    override fun onQuantityChangedListener(quantity: Int, delete: Boolean) {
        // The item is updated before the callback runs, so the callback sees both the previous and
        // the new quantity.
        item.oldQty = item.itemQty ?: 0
        item.itemQty = quantity
        if (delete) {
            // A minimum order above 1 gets its own type. For example, minimum 2 gives
            // MIN_QTY_REMOVE_CLICK, while a null minimum counts as 0.
            if ((item.qtyOrderMin ?: 0) > 1) {
                selectCallback.invoke(
                    CartItemModifyType.MIN_QTY_REMOVE_CLICK,
                    layout.cbSelect.isChecked, item, false
                )
            } else {
                selectCallback.invoke(
                    CartItemModifyType.REMOVE_CLICK,
                    layout.cbSelect.isChecked, item, false
                )
            }
        } else {
            selectCallback.invoke(
                CartItemModifyType.QTY_CLICK,
                layout.cbSelect.isChecked, item, false
            )
        }
    }
}
