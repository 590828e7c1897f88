/*
 * Stores an image's URL and dimensions, with w and h reading as a square when only one side is
 * positive.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImageInfo(
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    var typeShapeEnum: String? = null
) : Serializable {

    /**
     * Example: height null and width 300 give h = 300. Both missing give 0.
     */
    val h: Int get() = if ((height ?: 0) <= 0 && (width ?: 0) > 0) {
        width ?: 0
    } else {
        height ?: 0
    }

    val w: Int get() = if ((width ?: 0) <= 0 && (height ?: 0) > 0) {
        height ?: 0
    } else {
        width ?: 0
    }
}
