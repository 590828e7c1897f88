/*
 * Maps a JSON object with four optional keys, each read by Gson into its own image-style class;
 * missing keys stay null.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CateShowImgEntity (
        @SerializedName("gallery") var gallery: CateShowImgGallery? = null,
        @SerializedName("grid") var grid: CateShowImgGrid? = null,
        @SerializedName("list") var list: CateShowImgList? = null,
        @SerializedName("tights") var tights: CateShowImgTights? = null)
    : Serializable
