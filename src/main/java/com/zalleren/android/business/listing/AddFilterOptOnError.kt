/*
 * Passes a possibly null error from a filter option request to the activity's onError handler.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.api.LitbError

internal class AddFilterOptOnError(private val activity: ProductListActivity) : (LitbError?) -> Unit {
    override fun invoke(error: LitbError?) {
        activity.onError(error)
    }
}
