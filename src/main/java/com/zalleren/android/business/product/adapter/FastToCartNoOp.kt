/*
 * Fast add-to-cart callback that ignores the item, SKU and cart key it receives.
 */
package com.zalleren.android.business.product.adapter

/**
 * 快速加购回调的空实现。
 */
internal object FastToCartNoOp : (String, String, String) -> Unit {

    override fun invoke(
        itemId: String,
        skuId: String,
        cartKey: String,
    ) { /* no-op */
    }
}
