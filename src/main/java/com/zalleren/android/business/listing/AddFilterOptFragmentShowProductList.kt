/*
 * Forwards a filter result and its isClear flag to showProductList; a null result is passed on as
 * it is.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.SearchResp

internal class AddFilterOptFragmentShowProductList(private val activity: ProductListActivity) : (SearchResp?, Boolean) -> Unit {
    override fun invoke(result: SearchResp?, isClear: Boolean) {
        activity.showProductList(result, isClear)
    }
}
