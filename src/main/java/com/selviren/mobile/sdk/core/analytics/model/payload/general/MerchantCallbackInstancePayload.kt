/*
 * Payload for setting or removing a merchant callback; only the simple name of the callback's
 * class is kept.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Records that a merchant's callback was set or removed.
 */
data class MerchantCallbackInstancePayload(val callbackName: String?) : AnalyticsPayload {
    /**
     * Same type as MerchantCallbackCalledPayload, so both payloads share the "merchantCallback."
     * key prefix.
     */
    override val type: String = "merchantCallback"

    override fun toMap(): Map<String, String?> = mapOf("callback" to callbackName)

    companion object {
        fun create(callbackName: Class<*>): MerchantCallbackInstancePayload = MerchantCallbackInstancePayload(callbackName.simpleName)
    }
}
