/*
 * Holds one image entry of a product colour as parsed by Gson: URL, id, shape type and optional
 * frame, with position 0 when the JSON omits it.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import java.io.Serializable

data class ProductColorImageInfo(
    @SerializedName("img_url")
    var imgUrl: String? = null,
    @SerializedName("img_id")
    val imgId: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("typeShapeEnum")
    var typeShapeEnum: String? = null,
    var atmosphereBox: ProductFrameBean? = null
) : Serializable
