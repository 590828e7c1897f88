/*
 * Wraps the call that hides the activity's filter menu as a function object.
 */
package com.zalleren.android.business.listing

internal class AddFilterOptFragmentHideMenu(private val activity: ProductListActivity) : () -> Unit {
    override fun invoke() {
        activity.showFilterMenu(false)
    }
}
