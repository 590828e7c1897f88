/*
 * Passes the given filter count to the activity's updateFillterCount when invoked.
 */
package com.zalleren.android.business.listing

internal class AddSearchUpdateFilterCount(private val activity: ProductListActivity) : (Int) -> Unit {
    override fun invoke(size: Int) {
        activity.updateFillterCount(size)
    }
}
