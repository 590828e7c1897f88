/*
 * Delegates invoke to the activity's recommendDataSuccesses, passing on the received product item
 * list through a cast function reference.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.business.productitem.ProductItemEntity

internal class RecommendDataSuccessCallback(
    activity: ProductListActivity,
) : Function1<ArrayList<ProductItemEntity>, Unit> by (activity::recommendDataSuccesses as Function1<ArrayList<ProductItemEntity>, Unit>)
