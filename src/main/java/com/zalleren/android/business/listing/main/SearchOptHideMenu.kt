/*
 * Hides the activity's filter menu by calling showFilterMenu with false.
 */
package com.zalleren.android.business.listing.main

internal class SearchOptHideMenu(
    private val activity: ProductListActivityV2
) : () -> Unit {
    override fun invoke() {
        activity.showFilterMenu(false)
    }
}
