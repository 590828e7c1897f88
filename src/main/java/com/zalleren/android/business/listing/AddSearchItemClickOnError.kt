/*
 * Routes a possibly null error from a search item click request to the activity's onError.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.api.LitbError

internal class AddSearchItemClickOnError(private val activity: ProductListActivity) : (LitbError?) -> Unit {
    override fun invoke(error: LitbError?) {
        activity.onError(error)
    }
}
