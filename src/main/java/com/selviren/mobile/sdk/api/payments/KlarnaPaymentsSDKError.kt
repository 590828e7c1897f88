package com.selviren.mobile.sdk.api.payments

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * An error of a payment view; [invalidFields] names the form fields that failed validation.
 */
data class KlarnaPaymentsSDKError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    val invalidFields: List<String>?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId)
