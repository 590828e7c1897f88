/*
 * Serializable text block: content maps to the "content" key, and color and fontSize stay nullable
 * strings.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextModule(
        @SerializedName("content") var content: String? = null,
        var color: String? = null,
        var fontSize: String? = null
) : Serializable
