package com.selviren.mobile.sdk.api.postpurchase

/**
 * The outcome of a rendered post-purchase operation, as the page reports it.
 */
data class KlarnaPostPurchaseRenderResult(val result: String?)
