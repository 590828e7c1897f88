/*
 * Replaces the selected values for one attribute key, scrolling back to top first, publishing the
 * updated map, then calling reportBi.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.listing.FilterValue

internal class FilterOptValuesChanged(
    private val activity: ProductListActivityV2
) : (Int, List<FilterValue>, String) -> Unit {
    override fun invoke(keyId: Int, filterValue: List<FilterValue>, filterKey: String) {
        activity.backToTop()
        // toHashSet drops duplicate values, and any earlier set stored under filterKey is replaced
        // rather than merged.
        activity.viewModel.currentSelectAttrMap[filterKey] = filterValue.toHashSet()
        activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
        activity.reportBi()
    }
}
