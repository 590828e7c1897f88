package com.zalleren.android.business.product.services

import com.zalleren.android.business.product.beans.ProductFrameBean
import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.entity.product.SkuInfoValue

/** What the banner takes from a product switch: its ticker, whether colour names hide, the SKU. */
class BannerExtInfo {
    val flipMsg: MutableList<FlipMsg> = mutableListOf()
    var goneColorName: Boolean = false
    var skuInfoValue: SkuInfoValue? = null
    var atmosphereBox: ProductFrameBean? = null
}
