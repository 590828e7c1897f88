/*
 * Passes a possibly null search response and its isClear flag to the activity's refreshData
 * method.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.SearchResp

internal class AddSearchListenerRefreshData(private val activity: ProductListActivity) : (SearchResp?, Boolean) -> Unit {
    override fun invoke(resp: SearchResp?, isClear: Boolean) {
        activity.refreshData(resp, isClear)
    }
}
