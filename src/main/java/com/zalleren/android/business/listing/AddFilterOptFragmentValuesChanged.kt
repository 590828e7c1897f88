/*
 * Applies a new set of values for one attribute key. It scrolls back to the top and moves both the
 * mask and the drop menu down to the default filter-menu bottom line. It then stores the values
 * under the key, republishes the map and calls reportBi.
 */
package com.zalleren.android.business.listing

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zalleren.android.entity.listing.FilterValue

internal class AddFilterOptFragmentValuesChanged(private val activity: ProductListActivity) : (Int, List<FilterValue>, String) -> Unit {
    override fun invoke(position: Int, values: List<FilterValue>, key: String) {
        activity.backToTop()
        activity.maskView.apply {
            // Both views must be children of a CoordinatorLayout for this cast to succeed.
            val layoutParams = activity.maskView.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.setMargins(0, activity.defaultFilterMenuBottomLineY, 0, 0)
            activity.maskView.layoutParams = layoutParams
        }

        activity.dropMenuContainer.apply {
            val layoutParams = activity.dropMenuContainer.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.setMargins(0, activity.defaultFilterMenuBottomLineY, 0, 0)
            activity.dropMenuContainer.layoutParams = layoutParams
        }
        // Replaces any set already stored under this key with a set built from the given values.
        activity.viewModel.currentSelectAttrMap[key] = values.toHashSet()
        activity.viewModel.selectAttrMapEvent.value = activity.viewModel.currentSelectAttrMap
        activity.reportBi()
    }
}
