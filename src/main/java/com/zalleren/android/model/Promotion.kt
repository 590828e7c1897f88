/*
 * Describes a promotion with a type, message, validity flag and minimum subtotal, mapped by Gson.
 */
package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are nullable but default to 0, "", false and 0.0; SerializedName keeps JSON keys fixed if
 * properties are renamed.
 */
data class Promotion(
    @SerializedName("type")
    var type: Int? = 0,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("valid")
    var valid: Boolean? = false,
    @SerializedName("subtotalMin")
    var subtotalMin: Double? = 0.0
) : Serializable
