package com.zalleren.android.entity.product

import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.business.productitem.NewProductTagInfo
import java.io.Serializable

/**
 * "You may also like" of a product page: the products that buyers of it ultimately bought.
 */
data class MyAlsoLikeEntity(
    var ultimatelyBuy: UltimatelyBuy? = null
) : Serializable {

    data class UltimatelyBuy(
        var items: List<AlsoLikeItem>? = null
    ) : Serializable

    /** One recommended product: its id, picture, price, tags and flash sale. */
    data class AlsoLikeItem(
        var itemId: Long? = null,
        var thumbnailImgUrl: String? = null,
        var salePrice: Double? = null,
        var currency: String? = null,
        var atmosphereBox: ProductFrameBean? = null,
        var productTagsV2: List<NewProductTagInfo>? = null,
        var newFlashSaleInfoRef: FlashSaleInfo? = null
    ) : Serializable

    /** The flash sale of a recommended product; countdownToEnd and endToTime are in seconds. */
    data class FlashSaleInfo(
        var offNum: Int? = null,
        var countdownToEnd: Long? = null,
        var endToTime: Long? = null
    ) : Serializable
}
