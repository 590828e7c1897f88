package com.selviren.mobile.sdk.api.checkout

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * An error of a checkout view.
 */
data class KlarnaCheckoutSDKError(
    val errorName: String,
    val errorMessage: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(errorName, errorMessage, isFatal, sessionId)
