/*
 * Wraps the activity's closeDrawer call as a no-argument function object.
 */
package com.zalleren.android.business.listing

internal class AddFilterOptFragmentCloseDrawer(private val activity: ProductListActivity) : () -> Unit {
    override fun invoke() {
        activity.closeDrawer()
    }
}
