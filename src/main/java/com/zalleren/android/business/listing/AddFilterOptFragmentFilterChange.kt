/*
 * Toggles one filter in the view model's current selection when a checkbox changes, then
 * republishes the attribute map so its observers see the change. Filters are matched by filterId.
 * Unchecking removes an existing entry, and checking adds a missing one whose values become a
 * single checked value. Other combinations leave the selection alone.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter

internal class AddFilterOptFragmentFilterChange(private val activity: ProductListActivity) : (ListFilter, Boolean) -> Unit {
    override fun invoke(filter: ListFilter, checked: Boolean) {
        // This flag is set on every call, even when the selection below stays unchanged.
        activity.viewModel.isCheckReviewScoreFilter = checked
        val find = activity.viewModel.currentSelectFilters.firstOrNull { it.filterId == filter.filterId }
        if(find != null) {
            if(!checked) {
                activity.viewModel.currentSelectFilters.remove(find)
                activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
            }
        } else {
            if(checked) {
                val selectValue = FilterValue().apply { isChecked = true }
                filter.values = arrayListOf(selectValue)
                activity.viewModel.currentSelectFilters.add(filter)
                activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
            }
        }
    }
}
