/*
 * Holds the result of adding products to the cart: messages, the products that failed and the ones
 * added.
 */
package com.zalleren.android.business.order.bean

import com.zalleren.android.model.ShoppingCartAddBean

class AddCartResp(
        var messages: List<ShoppingCartAddBean.ShoppingCartMessage>?,
        var invalidProducts: MutableList<ItemDisplayLite>?,   //失败项
        var validProducts: MutableList<ItemDisplayLite>?       //添加成功项
) {
    /**
     * True when at least one product failed; a null list and an empty list both count as none.
     */
    val hasErrorProducts: Boolean get() = !invalidProducts.isNullOrEmpty()
}
