package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Image URLs for the list display style; absent JSON keys leave them null.
 */
data class CateShowImgList(
        @SerializedName("rectangle") var rectangle: String? = null,
        @SerializedName("square") var square: String? = null
) : Serializable
