/*
 * Delegates invoke to the activity's recommendDataError through a cast function reference.
 */
package com.zalleren.android.business.listing


internal class RecommendDataErrorCallback(
    activity: ProductListActivity,
) : Function0<Unit> by (activity::recommendDataError as Function0<Unit>)
