/*
 * Opens the quick add-to-cart panel on the logistics screen for a product id, and passes its list
 * position on to the result callback.
 */
package com.zalleren.android.business.order.v2

import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

class QuickCartOpener(private val activity: LogisticsActivity) : (String, String) -> Unit {
    override fun invoke(pid: String, pos: String) {
        // A new wrapper is built on every call.
        QuickAddCartWrapper(activity).openQuickAddCartFragment(
            ProductDetailGetParams(pid, from = SkuBottomFrom.QuickCart),
            LogisticsQuickCartCallback(pos, pid, activity)
        )
    }
}
