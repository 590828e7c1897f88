/*
 * Holds one product tag's text, color and image values, read by Gson from the same-named JSON
 * keys.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductTag(
    @SerializedName("text") var text: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("img") var img: String? = null,
) : Serializable
