/*
 * Closes the activity's drawer when invoked as a no-argument callback.
 */
package com.zalleren.android.business.listing.main

internal class SearchOptCloseDrawer(
    private val activity: ProductListActivityV2
) : () -> Unit {
    override fun invoke() {
        activity.closeDrawer()
    }
}
