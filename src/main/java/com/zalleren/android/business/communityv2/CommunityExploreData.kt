/*
 * Mutable holders for the explore reply: a nullable list of shared orders, each holding product
 * entries that pair a reduced info part with a base info part.
 */
package com.zalleren.android.business.communityv2

import com.zalleren.android.entity.product.CateShowImgEntity

/** The community explore response: orders that buyers shared, each with the products bought. */
data class CommunityExploreData(
    var communityRecommendOrderList: List<OrderProductDto?>? = null,
) {
    /**
     * orderId defaults to 0 and list to an empty mutable list, so an order without products binds
     * as empty rather than null.
     */
    data class OrderProductDto(
        var orderId: Int = 0,
        var nickName: String? = null,
        var dataPurchased: Long? = null,
        var isVipOrder: Boolean? = null,
        var list: MutableList<ProductDto> = mutableListOf(),
    ) {
        data class ProductDto(
            var favourite: Boolean? = null,
            var productRetrenchedInfoDto: ProductRetrenchedInfoDto? = null,
            var productBaseInfoDto: ProductBaseInfoDto? = null,
        )
    }

    data class ProductRetrenchedInfoDto(
        var itemId: Int? = null,
        var cateShowImgs: CateShowImgEntity? = null,
    )

    data class ProductBaseInfoDto(
        var id: Long? = null,
        var picId: Long? = null,
        var colorId: Long? = null,
    )
}
