package com.selviren.mobile.sdk.api.options

/**
 * Options that the merchant gives the products of a component.
 */
data class KlarnaProductOptions(
    var checkoutOptions: KlarnaCheckoutOptions? = null
)
