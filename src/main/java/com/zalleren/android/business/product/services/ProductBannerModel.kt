package com.zalleren.android.business.product.services

import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductPhotoItem

/** The product page's image banner, with its ticker messages and the image shown. */
class ProductBannerModel(
    val itemImgs: List<ProductItemEntity.ProductItemImage>?,
    val hasVideo: Boolean,
    val imageScale: Double,
    var selectPosition: Int,
    var flipMsgs: List<FlipMsg>?,
    var isGoneColorName: Boolean,
    val isMixSku: Boolean
) : ProductMultiModel(ProductType.BANNER) {

    /** The banner's images as the gallery and video player take them. */
    fun mapperProductPhotoItem(): List<ProductPhotoItem> = itemImgs.orEmpty().map { image ->
        ProductPhotoItem().apply {
            isVideoSnapshot = image.hasVideo
            videoUri = image.videoUrl
            server_image_url = image.imgUrl
            tags_id = image.tagsId ?: 0
        }
    }
}
