package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Function:图片展示样式rul
 */
data class CateShowImgGrid(
        @SerializedName("rectangle") var rectangle: String? = null,
        @SerializedName("square") var square: String? = null
) : Serializable
