/*
 * Forwards a search response, which may be null, and its isClear flag to refreshData.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.SearchResp

internal class AddSearchRefreshData(private val activity: ProductListActivity) : (SearchResp?, Boolean) -> Unit {
    override fun invoke(resp: SearchResp?, isClear: Boolean) {
        activity.refreshData(resp, isClear)
    }
}
