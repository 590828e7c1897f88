/*
 * Copies each attribute selection carried in the activity's params into the view model's current
 * selection map, then publishes that map once through selectAttrMapEvent.
 */
package com.zalleren.android.business.listing.main

internal class SearchOptApplyParams(
    private val activity: ProductListActivityV2
) : () -> Unit {
    override fun invoke() {
        if (!activity.params.attr.isNullOrEmpty()) {
            activity.params.attr?.forEach { (selectKey, selectValues) ->
                activity.viewModel.currentSelectAttrMap[selectKey] = selectValues
            }
            activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
        }
    }
}
