/*
 * Toggles one filter in the view model's selected filter list, matching entries by filterId, and
 * re-publishes the current attribute map whenever the list changes.
 */
package com.zalleren.android.business.listing.main

import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter

internal class FilterOptCheckedChange(
    private val activity: ProductListActivityV2
) : (ListFilter, Boolean) -> Unit {
    override fun invoke(filter: ListFilter, checked: Boolean) {
        activity.viewModel.isCheckReviewScoreFilter = checked
        val find = activity.viewModel.currentSelectFilters.find { newListFilter ->
            newListFilter.filterId == filter.filterId
        }
        // If a match is still checked, or an unchecked filter was never added, the list and the
        // event are left untouched.
        if (find != null) {
            if (!checked) {
                activity.viewModel.currentSelectFilters.remove(find)
                activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
            }
            return
        } else if (checked) {
            // The filter's own values are replaced with a single fresh checked FilterValue before
            // it is stored.
            filter.values = arrayListOf(FilterValue().apply { this.checked = true })
            activity.viewModel.currentSelectFilters.add(filter)
            activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
        }
    }
}
