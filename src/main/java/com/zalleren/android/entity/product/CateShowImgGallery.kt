/*
 * Holds two optional image strings, rectangle and square, read from JSON and kept Serializable.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CateShowImgGallery (
        @SerializedName("rectangle") var rectangle:String? = null,
        @SerializedName("square") var square:String? = null
): Serializable
