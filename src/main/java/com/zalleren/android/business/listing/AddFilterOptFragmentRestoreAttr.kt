/*
 * Copies the attribute selections held in the activity's params into the view model's current map,
 * overwriting matching keys, and republishes that map. Null or empty params change nothing.
 */
package com.zalleren.android.business.listing

internal class AddFilterOptFragmentRestoreAttr(private val activity: ProductListActivity) : () -> Unit {
    override fun invoke() {
        if(!activity.params.attr.isNullOrEmpty()) {
            activity.params.attr?.forEach {
                activity.viewModel.currentSelectAttrMap[it.key] = it.value
            }
            activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
        }
    }
}
