/*
 * Gson fills this reply from its "id" and "cardScanningEnabled" keys, and missing keys leave the
 * nullable fields null.
 */
package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

data class PgwCardScanEnabledResponse(
    @SerializedName("id") val scanId: String?,
    @SerializedName("cardScanningEnabled") val cardScanningEnabled: Boolean?
)
