/*
 * Turns a LitbError into its message for a String callback, using an empty string when absent.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.api.LitbError

internal class FastAddCartFailure(private val fail: (String) -> Unit) : (LitbError?) -> Unit {

    override fun invoke(error: LitbError?) {
        fail.invoke(error?.message ?: "")
    }

}
