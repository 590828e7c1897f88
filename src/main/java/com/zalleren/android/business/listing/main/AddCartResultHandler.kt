/*
 * Forwards each add-to-cart result, including a null one, directly to the product list activity's
 * success callback.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.product.ProductAddCartEntity

class AddCartResultHandler(val activity: ProductListActivityV2) : (ProductAddCartEntity?) -> Unit {
    override fun invoke(value: ProductAddCartEntity?) {
        activity.onAddCartSuccess(value)
    }

}
