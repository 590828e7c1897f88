package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.SearchResp

/**
 * Passes the filter-list result and its flag to the activity's showProductList.
 */
internal class AddFilterOptFragmentShowProductList(private val activity: ProductListActivity) : (SearchResp?, Boolean) -> Unit {
    override fun invoke(p1: SearchResp?, p2: Boolean) {
        activity.showProductList(p1, p2)
    }
}
