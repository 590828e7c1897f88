/*
 * Callback that calls the list activity's loadMoreProductList each time it runs.
 */
package com.zalleren.android.business.listing


internal class LoadMoreProductListCallback(private val activity: ProductListActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadMoreProductList()
    }

}
