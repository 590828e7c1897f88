/*
 * Gson maps each field to its snake_case JSON key, and all three fields may be null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.payments

import com.google.gson.annotations.SerializedName

internal data class ClientTokenPayload(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("purchase_country") val purchaseCountry: String?,
    @SerializedName("merchant_name") val merchantName: String?
)
