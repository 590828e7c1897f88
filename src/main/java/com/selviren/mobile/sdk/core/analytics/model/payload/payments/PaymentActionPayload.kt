/*
 * Payload naming a payments call, keyed "paymentAction.action".
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.payments

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.util.toCamelCase

/**
 * Names the payments call that an event is about.
 */
internal data class PaymentActionPayload(val action: String) : AnalyticsPayload {
    override val type: String = "paymentAction"

    override fun toMap(): Map<String, String?> = mapOf("action" to action)

    companion object {
        // Turns the enum constant into its camelCase form with toCamelCase, the form
        // PaymentsActions gives as the call's actionType.
        fun fromAction(action: PaymentsActions): PaymentActionPayload = PaymentActionPayload(action.name.toCamelCase())
    }
}
