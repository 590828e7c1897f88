package com.selviren.mobile.sdk.api.options

/**
 * Options of the checkout product, held in [KlarnaProductOptions].
 */
class KlarnaCheckoutOptions
