/*
 * Passes a search response, possibly null, to the activity's filter-done handler, but only while
 * the activity's narrow-search flag is set.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.listing.SearchResp

class NarrowSearchFilterDoneHandler(private val activity: ProductListActivityV2) : (SearchResp?) -> Unit {
    override fun invoke(resp: SearchResp?) {
        if (activity.isNarrowSearchOpt) {
            activity.onSearchFilterDone(resp)
        }
    }
}
