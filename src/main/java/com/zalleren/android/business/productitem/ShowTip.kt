/*
 * Holds a tip message, read from the JSON key "message" and empty by default.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowTip(
    @SerializedName("message")
    val message: String = ""
) : Serializable
