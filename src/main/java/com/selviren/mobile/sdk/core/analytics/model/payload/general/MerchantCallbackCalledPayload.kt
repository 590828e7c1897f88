/*
 * Payload for one call of a merchant callback; its keys come out as "merchantCallback.callback",
 * "merchantCallback.method" and "merchantCallback.data".
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Records a call of a merchant's callback: its interface, method and the data passed.
 */
data class MerchantCallbackCalledPayload(
    val callbackName: String?,
    val methodName: String,
    val callbackData: String?
) : AnalyticsPayload {
    override val type: String = "merchantCallback"

    override fun toMap(): Map<String, String?> =
        mapOf("callback" to callbackName, "method" to methodName, "data" to callbackData)

    companion object {
        // Stores only the class's simple name, so callbacks with the same simple name from
        // different packages look alike.
        fun create(callbackName: Class<*>, methodName: String, callbackData: String? = null): MerchantCallbackCalledPayload =
            MerchantCallbackCalledPayload(callbackName.simpleName, methodName, callbackData)
    }
}
