/*
 * Holds the display state of one product card. The constructor fields give identity, name, price
 * and images, and only they take part in the data class's equals, hashCode and copy. The body
 * properties hold mutable view settings: sku selection, price type, picture shape and which card
 * elements to show. The showTitle setter edits elementViewList directly.
 */
package com.zalleren.android.business.product.beans

import com.zalleren.android.business.product.common.EProductCardElement
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.productitem.NewProductTagInfo
import com.zalleren.android.business.productitem.ProductColorImageInfo
import com.zalleren.android.business.productitem.ProductImageInfo
import com.zalleren.android.business.productitem.SkuColorInfo

/**
 *类名： ProductViewInfo
 *功能：作为通用productTabAdapter 对象数据源
 */
data class ProductViewInfo constructor(
    var productId: String? = null,
    var productName: String? = null,
    var price: String? = null,
    var mainImageInfo: ProductImageInfo? = null,
    var imgList: List<ProductColorImageInfo> = mutableListOf(),
    var isCategory: Boolean = false //是否是 category item
) {
    var hasChangedSku //是否有切换过sku
            = false
    var defaultSku //当前合集的默认sku
            : Pair<String?, String?>? = null
    var colorSkuList: MutableList<SkuColorInfo> = mutableListOf()

    var lastPrice //原价
            : String? = null

    var discount //优惠信息
            : String? = null

    var shape //图片规格
            : ProductPhotoHelper.PictureShapeEnum = ProductPhotoHelper.PictureShapeEnum.SQUARE

    var showTitle //是否显示标题
            = true
        set(showTitle) {
            field = showTitle
            // Only the first TITLE entry is removed. Setting showTitle back to true does not
            // re-add it.
            if (!showTitle && elementViewList.contains(EProductCardElement.TITLE))
                elementViewList.remove(EProductCardElement.TITLE)
        }

    var showSku //是否显示sku角标
            = false

    var priceType //价格类型
            : ProductPriceEnum = ProductPriceEnum.NORMAL
    var currMainImagePosition: Int = 0

    /**
     * If this list is reassigned after showTitle is set to false, TITLE can show up again, because
     * the setter runs only when showTitle is assigned.
     */
    var elementViewList: MutableList<EProductCardElement> = mutableListOf()

    var score //评价
            : Float? = null
    var isFavorite: Boolean = false

    var atmosphereBox: ProductFrameBean? = null // 氛围框信息

    var productTagList: MutableList<NewProductTagInfo>? = null // new crowd 产品图二楼角标或氛围框

    enum class ProductPriceEnum {
        NEW_USER_PRICE,
        FLASH_PRICE,
        CROSSED_PRICE,
        NORMAL;
    }
}
