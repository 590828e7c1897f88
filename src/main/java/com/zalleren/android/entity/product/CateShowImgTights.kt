package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Image URLs for the tights display style; absent JSON keys leave them null.
 */
data class CateShowImgTights(
        @SerializedName("rectangle") var rectangle: String? = null,
        @SerializedName("square") var square: String? = null
) : Serializable
