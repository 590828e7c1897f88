/*
 * Hands a possibly null search response and its isClear flag directly to the activity's
 * showProductList method.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.SearchResp

internal class AddFilterOptShowProductList(private val activity: ProductListActivity) : (SearchResp?, Boolean) -> Unit {
    override fun invoke(result: SearchResp?, isClear: Boolean) {
        activity.showProductList(result, isClear)
    }
}
