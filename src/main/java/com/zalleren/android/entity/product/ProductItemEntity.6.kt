package com.zalleren.android.entity.product

import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeDouble
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.beans.ProductFrameBean
import java.io.Serializable

class ProductItemEntity : Serializable {
    data class ProductDiscountInfo(
        var type: Int?,
        var link: String?,
        var limitQty: Int?
    ) : Serializable

    data class ProductSimpleVideo(
        @SerializedName("video_url") var videoUrl: String? = null,
        @SerializedName("snapshot_url") var snapshotUrl: String? = null,
        @SerializedName("id") var id: Int? = 0
    ) : Serializable {
        /**
         * Both the video URL and the snapshot URL must be non-empty; the id is not checked.
         */
        val hasVideoInfo: Boolean
            get() {
                return !TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(snapshotUrl)
            }
    }

    data class ProductItemImage(
        var position: Int? = null,
        @SerializedName("img_url") var imgUrl: String? = "",
        @SerializedName("tags_id") var tagsId: Int? = 0,
        @SerializedName("img_id") var imgId: String? = "",
        @SerializedName(value = "item_images_info") var imagesInfo: ProductItemImageInfo? = null,
        var hasVideo: Boolean = false,
        var videoUrl: String = "",
        var images_to_images_tags_info: ImageTagsInfo? = null,
        var atmosphereBox: ProductFrameBean? = null
    ) : Serializable {
        /**
         * Not in the constructor, so equals, hashCode and copy ignore this and skuInfo.
         */
        var indicatorExpand = false
        var skuInfo: SkuInfoValue? = null

        // 1.35 when both sizes are known, non-zero and the image is not square; otherwise 1.0
        fun getImageScale(): Double {
            var scale = 1.0
            // Either size missing means no ratio can be judged, so the default 1.0 is returned
            // before any conversion.
            if (imagesInfo?.width == null || imagesInfo?.height == null) return scale
            val width: Double = imagesInfo?.width?.toSafeDouble() ?: 0.0
            val height: Double = imagesInfo?.height?.toSafeDouble() ?: 0.0
            // Zero guards the division; an exact 1.0 ratio counts as square and keeps the default
            // scale.
            if (width == 0.0 || height == 0.0 || width / height == 1.0) return scale
            scale = 1.35
            return scale
        }

        /**
         * Returns the "296x396/" variant built from imagesUrlPre + imagesUrl only when the scale
         * is not 1.0 and both parts are non-empty; otherwise falls back to imgUrl, or "" when that
         * is null.
         */
        fun scaleImage(imageScale: Double): String {
            var imgUrl = imgUrl
            if (imageScale != 1.0 && !imagesInfo?.imagesUrlPre.isNullOrEmpty() && !
                    imagesInfo?.imagesUrl.isNullOrEmpty()
            ) imgUrl = (imagesInfo?.imagesUrlPre ?: "") + "296x396/" + (imagesInfo?.imagesUrl ?: "")
            return imgUrl ?: ""
        }
    }

    data class ProductBlockNote(
        @SerializedName("block_type_name") var blockTypeName: String? = null,
        @SerializedName("block_desc") var blockDesc: String? = null
    ) : Serializable

    @SerializedName("item_images_info")
    private var imagesInfo: ProductItemImageInfo? = null
    private var atmosphereBox: ProductFrameBean? = null
}
