package com.selviren.mobile.sdk.bridge

import com.selviren.mobile.sdk.api.options.KlarnaCheckoutOptions

/**
 * What the merchant can do with a checkout view.
 */
interface KlarnaCheckoutAPI {
    val checkoutOptions: KlarnaCheckoutOptions?

    fun setSnippet(snippet: String)

    fun suspend()

    fun resume()
}
