package com.zalleren.android.entity.product

import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.telnedor.litbcore.utils.toSafeFloat
import com.telnedor.litbcore.utils.toSafeInt
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductItemEntity : Serializable {

    /**
     * A tags_id of -1 is the default when no tag id is set.
     */
    data class ImageTagsInfo(
            var images_url: String? = "",
            var tags_id: Int = -1
    ) : Serializable

    /**
     * Width and height arrive as strings, so the w and h getters parse them with toSafeFloat, and
     * each falls back to the other dimension when its own value is not positive.
     */
    data class ProductItemImageInfo(
            var width: String? = null,
            var height: String? = null,
            @SerializedName("images_url_pre")
            var imagesUrlPre: String? = "",
            @SerializedName("images_url")
            var imagesUrl: String? = ""
    ) : Serializable {

        // Falls back to the width when the height is not positive but the width is
        val h: String?
            get() = if (height?.toSafeFloat()!! > 0 || width?.toSafeFloat()!! <= 0) height else width

        // Falls back to the height when the width is not positive but the height is
        val w: String?
            get() = if (width?.toSafeFloat()!! > 0 || height?.toSafeFloat()!! <= 0) width else height
    }

    /**
     * Every field is nullable and defaults to null, so callers must handle a product with no
     * presale data.
     */
    data class ProductPreSellInfo(
            var newPresellDiscount: MutableList<ProductPreSellDiscountInfo>? = null,  //优惠信息
            var newPresellEndTimestamp: Long? = null,
            var presellTime: Long? = null,
            var presellProduct: String? = null,
            var presellTimeStr: String? = null
    ) : Serializable

    data class ProductPreSellDiscountInfo(
            var priceDiscount: Double? = null,
            var progress: String? = null, //"92%",
            var price: Double? = null
    ) : Serializable {

        /**
         * Strips every "%" before parsing, so "92%" gives 92. A null or empty progress gives 0, as
         * does any text that toSafeInt cannot parse into a number.
         */
        val progressNumber: Int
            get() = if (progress != null && !TextUtils.isEmpty(progress)) progress!!.replace("%", "").toSafeInt()
                    else 0
    }

    data class SkuServiceInfo(
            @DrawableRes var icon: Int? = null,
            var name: String? = null,
            var desc: String? = null
    ) : Serializable
}
