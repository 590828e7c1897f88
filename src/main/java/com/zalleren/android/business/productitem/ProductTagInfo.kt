/*
 * Data holder for the five optional product tags: four placed by image corner and one by title.
 * Gson fills each field from its matching JSON key, and any key that is absent stays null.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductTagInfo(
        @SerializedName("leftTopTag")
        var leftTopTag: ProductTag? = null,
        @SerializedName("leftBottomTag")
        var leftBottomTag: ProductTag? = null,
        @SerializedName("rightTopTag")
        var rightTopTag: ProductTag? = null,
        @SerializedName("rightBottomTag")
        var rightBottomTag: ProductTag? = null,
        @SerializedName("titleTag")
        var titleTag: ProductTag? = null,
) : Serializable
