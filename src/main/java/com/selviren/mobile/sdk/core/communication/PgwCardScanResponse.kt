/*
 * Gson fills this card scan result from the JSON keys named in the annotations. Every field is
 * nullable and the expiry parts stay strings. scanId is a var, so it can be reassigned after
 * parsing.
 */
package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

internal data class PgwCardScanResponse(
    @SerializedName("id") var scanId: String?,
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("expiryMonth") val expiryMonth: String?,
    @SerializedName("expiryYear") val expiryYear: String?,
    @SerializedName("cardCvv") val cardCvv: String?
)
