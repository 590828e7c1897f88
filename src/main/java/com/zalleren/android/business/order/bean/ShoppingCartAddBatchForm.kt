/*
 * Batch form that pairs a cart_id with a list of ShoppingCartProduct items and four boolean flags.
 */
package com.zalleren.android.business.order.bean

/**
 * cart_id defaults to "0" and items to an empty list; only keepAdd defaults to false.
 */
class ShoppingCartAddBatchForm(
    val cart_id: String = "0",
    var items: MutableList<ShoppingCartProduct>? = arrayListOf(),
    var checkItem: Boolean = true,
    var keepAdd: Boolean = false,
    var needInvalidItem: Boolean = true,
    var needValidItem: Boolean = true
)
