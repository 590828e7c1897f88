/*
 * Closes the activity's drawer when invoked as a no-argument callback.
 */
package com.zalleren.android.business.listing

internal class AddSearchCloseDrawer(private val activity: ProductListActivity) : () -> Unit {
    override fun invoke() {
        activity.closeDrawer()
    }
}
