/*
 * Passes the add-to-cart result, which may be null, straight to the order detail activity's
 * onAddCartSuccess so the activity can serve as a function-typed callback.
 */
package com.zalleren.android.business.order.v2

import com.zalleren.android.entity.product.ProductAddCartEntity

internal class AddCartSuccessHandler(
    private val activity: OrderDetailActivityV2
) : (ProductAddCartEntity?) -> Unit {
    override fun invoke(entity: ProductAddCartEntity?) {
        activity.onAddCartSuccess(entity)
    }
}
