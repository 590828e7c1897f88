package com.zalleren.android.entity.product

import com.zalleren.android.business.product.services.ProductSkuModel
import java.io.Serializable

/**
 * What the SKU dialog of a combined sale shows of one product: picture, prices, SKUs and stock,
 * size charts, order quantity range, shipping and processing times, and the product itself.
 */
data class SkuInfoModel(
    var imgUrl: String = "",
    var price: Double = 0.0,
    var productOriginPrice: Double = 0.0,
    var skuList: LinkedHashMap<Pair<Int, String>, SkuInfoEntity>? = null,
    var unavailableSkuList: List<List<String>>? = null,
    var chart: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>? = null,
    var inventoryNum: Pair<Int, Int>? = null,
    var shipTime: String = "",
    var processTimeType: ProductSkuModel.ProcessTimeType = ProductSkuModel.ProcessTimeType.DEFAULT,
    var currency: String = "",
    var shipAddress: ProductOverseaSkuEntity.ShipInfo? = null,
    var itemType: ProductItemEntity.ProductItemStatusType = ProductItemEntity.ProductItemStatusType.NONE,
    var skuDefaultShipName: String? = null,
    var promotions: Boolean = false,
    var thirdProduct: Boolean? = null,
    var productId: String? = null,
    var reachable: Boolean = true,
    var skuTipList: List<OrderDeliverySkuEntity.OrderDeliverySku> = arrayListOf(),
    var availableDateInfo: ProductOverseaSkuEntity.ProcessTime? = null,
    var productEntity: ProductEntity? = null
) : Serializable
