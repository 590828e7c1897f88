package com.zalleren.android.business.product

import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

/**
 * Opens the quick add cart fragment for (pid, fromType, index) with a
 * QuickAddCartSetup that configures the opened fragment based on the from type.
 */
class QuickAddCartOpener(
    private val activity: ProductActivity,
    private val adapter: ProductAdapter,
) : (String, String, String) -> Unit {
    /**
     * fromType here is the analytics source string, distinct from the SkuBottomFrom.QuickCart
     * passed in the request params.
     */
    override fun invoke(pid: String, fromType: String, index: String) {
        // The same pid goes to the request and to the setup so tracking names the product being
        // added.
        QuickAddCartWrapper(activity).openQuickAddCartFragment(
            ProductDetailGetParams(
                productId = pid,
                from = SkuBottomFrom.QuickCart,
            ),
            QuickAddCartSetup(fromType, index, adapter, pid, activity)
        )
    }
}
