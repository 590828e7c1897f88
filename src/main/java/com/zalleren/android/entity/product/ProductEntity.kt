package com.zalleren.android.entity.product

import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import java.io.Serializable

/**
 * The product page's model of one product, built from the item and detail responses: ids, prices,
 * images, SKU model and stock, purchase limits, sections and the state of a fast add to cart.
 */
class ProductEntity : Serializable {
    var pId: String? = null
    var cId: String? = null
    var categoryUrl: String = ""
    var topCategoryId: String = ""
    var itemName: String = ""
    var currency: String = ""
    var salePrice: Double = 0.0
    var originPrice: Double = 0.0
    var salePriceUsd: Double = 0.0
    var promotionPrice: Pair<Double, Double>? = null
    var coverImage: String = ""
    var imageList: List<ProductItemEntity.ProductItemImage> = ArrayList()
    var unavailableSkus: List<List<String>>? = null
    var availableSkus: List<List<String>> = emptyList()
    var shareInfo: ShareProductInfo? = null
    var purchaseLimitType: MutableList<PurchaseLimitType>? = null
    var qtyErrorMessage: String? = null
    var qtyOrder: Pair<Int, Int>? = null
    var defaultAddCartQty: Int? = null
    var cartFastAddCartSkuAttr: Map<String, String>? = null
    var shipProcessTime: String = ""
    var promotions: Boolean = false
    var thirdProduct: Boolean? = null
    var reachable: Boolean = true
    var showNewShippingRule: Boolean? = null
    var shipTipInfo: ProductItemEntity.ShipTipInfo? = null
    var design: ProductItemEntity.CustomDesignInfo? = null
    var isSupportInch: Boolean = false
    var productItem: ProductItemEntity? = null
    var titleInfo: ProductTitleInfoModel? = null
    var skuModel: ProductSkuModel? = null
    var list: MutableList<ProductMultiModel>? = null
    var tabMaps: MutableList<Pair<Int, String>>? = null

    /** A product sold together with others: isReversePrice "1" when its price is shown reversed. */
    var assembleResponse: AssembleResponse? = null

    class AssembleResponse(var isReversePrice: String? = null) : Serializable

    /** The product id as the fast add-to-cart answer sets it: the same value as pId. */
    var productId: String?
        get() = pId
        set(value) {
            pId = value
        }

    /** The flags set as promotions, thirdProduct and reachable are read with "is": one value each. */
    val isPromotions: Boolean
        get() = promotions
    val isThirdProduct: Boolean?
        get() = thirdProduct
    val isReachable: Boolean
        get() = reachable

    /** Drops what a cart item handed to the SKU dialog (its quantity and chosen attributes). */
    fun clearBeforeChange() {
        defaultAddCartQty = null
        cartFastAddCartSkuAttr = null
    }
}
