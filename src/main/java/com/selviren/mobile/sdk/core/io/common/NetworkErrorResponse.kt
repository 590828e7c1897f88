/*
 * Models a JSON error body that Gson maps from snake_case keys.
 */
package com.selviren.mobile.sdk.core.io.common

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so a key missing from the JSON leaves its field null.
 */
internal data class NetworkErrorResponse(
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?
)
