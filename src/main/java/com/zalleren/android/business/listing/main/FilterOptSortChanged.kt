/*
 * Relays a chosen sort value unchanged to the activity's onSortChanged handler.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.listing.FilterValue

internal class FilterOptSortChanged(
    private val activity: ProductListActivityV2
) : (FilterValue) -> Unit {
    override fun invoke(filter: FilterValue) {
        activity.onSortChanged(filter)
    }
}
