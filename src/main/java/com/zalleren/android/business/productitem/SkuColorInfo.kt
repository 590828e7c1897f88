/*
 * Holds one SKU's color option as parsed by Gson, along with selection and image state that the
 * client sets, and builds display URLs for its two images. Both getters keep a value starting with
 * "http" as it is. Otherwise they prefix a relative name with imagesUrlPre when that is set, or
 * with a fixed image host when it is not.
 */
package com.zalleren.android.business.productitem

import android.text.TextUtils
import com.telnedor.litbcore.utils.getDp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SkuColorInfo(
        @SerializedName("sku_img") val skuImg: String? = null,
        @SerializedName("sku_value_img") val skuValueImage: String? = null,
        @SerializedName("sku_id") val skuId: String? = null,
        @SerializedName("value_id") val valueId: String? = null,
        @SerializedName("sku_name") val skuName: String? = null,
        @SerializedName("sku_value_name") val skuValueName: String? = null,
        @SerializedName("image_position") val imagePosition: Int = 0,
        var selected: Boolean = false,
        var productImageUrl: String? = null,
        var productImageIndex: Int? = null,
        var typeShapeEnum: String? = null,
        var imagesUrlPre: String = "",
        var showImage: String = ""
) : Serializable {

    /**
     * Returns an empty string when skuImg is null or empty; for example, imagesUrlPre "p" and
     * skuImg "a.jpg" give "p/a.jpg".
     */
    val showSkuColorImage: String get() {
        var url = ""
        if (!TextUtils.isEmpty(skuImg)) {
            if (skuImg?.startsWith("http") == true) {
                url = skuImg.toString()
            } else if (!TextUtils.isEmpty(imagesUrlPre)) {
                url = "$imagesUrlPre/$skuImg"
            } else {
                url = "https://cdn.storefront.example/images/$skuImg"
            }
        }
        return url
    }

    /**
     * Follows the same rules as showSkuColorImage, but a relative name also gets a size segment
     * made from 24.getDp() for both width and height, giving "prefix/WxH/name".
     */
    val showSkuValueImage: String get() {
        var url = ""
        if (!TextUtils.isEmpty(skuValueImage)) {
            if (skuValueImage?.startsWith("http") == true) {
                url = skuValueImage.toString()
            } else if (!TextUtils.isEmpty(imagesUrlPre)) {
                url = "$imagesUrlPre/${24.getDp()}x${24.getDp()}/$skuValueImage"
            } else {
                url = "https://cdn.storefront.example/images/${24.getDp()}x${24.getDp()}/$skuValueImage"
            }
        }
        return url
    }
}
