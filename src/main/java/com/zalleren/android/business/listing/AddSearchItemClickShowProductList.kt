/*
 * Delivers the possibly null response of a search item click, with its isClear flag, to
 * showProductList.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.SearchResp

internal class AddSearchItemClickShowProductList(private val activity: ProductListActivity) : (SearchResp?, Boolean) -> Unit {
    override fun invoke(result: SearchResp?, isClear: Boolean) {
        activity.showProductList(result, isClear)
    }
}
