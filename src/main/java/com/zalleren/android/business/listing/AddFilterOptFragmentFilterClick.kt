/*
 * Handles a tapped filter value by hiding the filter menu, showing a loading dialog and asking the
 * presenter to filter by that value. The result goes to showProductList and errors go to onError.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.FilterValue

internal class AddFilterOptFragmentFilterClick(private val activity: ProductListActivity) : (FilterValue) -> Unit {
    override fun invoke(filterValue: FilterValue) {
        activity.showFilterMenu(false)
        activity.showLoadingDialog()
        activity.presenter.filterList(
            filterValue.value,
            success = AddFilterOptFragmentShowProductList(activity),
            failure = AddFilterOptFragmentOnError(activity)
        )
        // These are recorded as soon as the request starts, not when it completes.
        activity.viewModel.currentSortAttrValue = filterValue.value
        activity.productListAdapter.trackFilter = filterValue.innerName
    }
}
