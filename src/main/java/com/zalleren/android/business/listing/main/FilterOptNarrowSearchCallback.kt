/*
 * Passes a possibly null search response to onSearchFilterDone, but only while isNarrowSearchOpt
 * is set.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.listing.SearchResp

internal class FilterOptNarrowSearchCallback(
    private val activity: ProductListActivityV2
) : (SearchResp?) -> Unit {
    override fun invoke(resp: SearchResp?) {
        if (activity.isNarrowSearchOpt) {
            activity.onSearchFilterDone(resp)
        }
    }
}
