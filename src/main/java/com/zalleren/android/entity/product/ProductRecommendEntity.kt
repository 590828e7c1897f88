package com.zalleren.android.entity.product

import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.business.productitem.NewProductTagInfo
import java.io.Serializable

/**
 * Recommended products and the image form the favourites list keeps of a product.
 */
class ProductRecommendEntity : Serializable {

    /** One recommended product as the product cards show it. */
    data class RecommendItem(
        var itemId: Long? = null,
        var displayText: String? = null,
        var itemName: String? = null,
        var currency: String? = null,
        var salePrice: Double? = null,
        var originalPrice: Double? = null,
        var reviewAvgRating: Float? = null,
        var reviewRating: Float? = null,
        var salesCountFake: Int? = null,
        var favoriteTimes: Int? = null,
        var isFavorite: Boolean? = null,
        var productTagsV2: List<NewProductTagInfo>? = null,
        var cateShowImgs: CateShowImgEntity? = null,
        var atmosphereBox: ProductFrameBean? = null,
        var newFlashSaleInfoRef: MyAlsoLikeEntity.FlashSaleInfo? = null,
        var cateItemImgShape: String? = null
    ) : Serializable

    /** A product image: its small picture's address and its shape (e.g. "SQUARE"). */
    data class ImageUrlDto(
        var smallImageUrl: String? = null,
        var shape: String? = null
    ) : Serializable
}
