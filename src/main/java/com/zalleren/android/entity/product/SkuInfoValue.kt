package com.zalleren.android.entity.product

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SkuInfoValue(
    @SerializedName(value = "enName") var enName: String? = null,
    @SerializedName(value = "image_position") var imagePosition: Int? = null,
    @SerializedName(value = "name") var name: String? = null,
    @SerializedName(value = "name_without_weight") var nameWithoutWeight: String? = null,
    @SerializedName(value = "price") var price: String? = null,
    @SerializedName(value = "quantity") var quantity: String? = null,
    @SerializedName(value = "sku_id") var skuId: String? = null,
    @SerializedName(value = "sku_img") var skuImg: String? = null,
    @SerializedName(value = "sku_value_img") var skuValueImg: String? = null,
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "value_id") var valueId: String? = null,
    var enable: Boolean = true,
    var imagesUrlPre: String = "",
    var isCustom: Boolean = false,
    var selectedName: String = "",
    var selectedCustomAttr: String = "",
    var selectedCustomSize: String = "",
    var inputContent: String? = "",
    var newSelectResult: SkuCustomSelectInfo.CustomSpannableStringBuilder? = null,
    var pId: Long? = null,
    var isLocalCustom: Boolean = false,  // 标记本地 custom
    var isCustomDesign: Boolean = false,
) : Serializable {
    /** The title of the SKU that this value belongs to, set as the product's SKU map is built. */
    var skuName: String? = null

    /** The value's own title, as the SKU lists show it. */
    val valueName: String?
        get() = title

    val showSkuColorImage: String
        get() =
            if (TextUtils.isEmpty(skuImg)) "" else skuImg?.let {
                // Any value starting with "http", https included, is taken as a full URL and
                // returned unchanged; anything else is treated as a relative path.
                if (it.startsWith("http")) {
                    "${skuImg}"
                } else {
                    // With no imagesUrlPre the fixed CDN base is used. Otherwise a slash is put
                    // between them, so prefix "p" and skuImg "a.jpg" give "p/a.jpg".
                    if (TextUtils.isEmpty(imagesUrlPre))
                        "https://cdn.example/images/${skuImg}"
                    else {
                        "$imagesUrlPre/${skuImg}"
                    }
                }
            } ?: ""


    /**
     * Same rules as showSkuColorImage, but relative paths get the 1000x1000 size segment. Empty or
     * null skuValueImg yields "".
     */
    val showSkuValueImage: String
        get() =
            if (TextUtils.isEmpty(skuValueImg)) "" else skuValueImg?.let {
                if (it.startsWith("http")) {
                    "${skuValueImg}"
                } else {
                    // As for the colour image a slash follows the prefix, so prefix "p" and
                    // "b.jpg" give "p/1000x1000/b.jpg".
                    if (TextUtils.isEmpty(imagesUrlPre))
                        "https://cdn.example/images/1000x1000/${skuValueImg}"
                    else {
                        "${imagesUrlPre}/1000x1000/${skuValueImg}"
                    }
                }
            } ?: ""

    /** Callers set the flag as custom too: one value under both names. */
    var custom: Boolean
        @JvmName("getCustomFlag") get() = isCustom
        @JvmName("setCustomFlag") set(value) {
            isCustom = value
        }

    /**
     * Null ids are printed as "null", so skuId "5" with no valueId gives "5_null".
     */
    val skuAvailable
        get() =
            "${skuId}_${valueId}"

}
