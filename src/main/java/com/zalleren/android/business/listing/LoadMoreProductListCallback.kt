package com.zalleren.android.business.listing

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Invoking this asks the activity to load the next page of products.
 */
private class LoadMoreProductListCallback(private val activity: ProductListActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadMoreProductList()
    }

}
