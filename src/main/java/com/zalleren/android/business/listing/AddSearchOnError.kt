/*
 * Sends a possibly null search error to the activity's onError handler unchanged.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.api.LitbError

internal class AddSearchOnError(private val activity: ProductListActivity) : (LitbError?) -> Unit {
    override fun invoke(error: LitbError?) {
        activity.onError(error)
    }
}
