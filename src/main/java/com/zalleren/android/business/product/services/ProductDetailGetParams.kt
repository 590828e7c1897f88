/*
 * Bundles a product id with an optional edmKey, default SKU map, SkuBottomFrom source and
 * SkuInfoValue, and is Serializable so it can be passed where Java serialization is used.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.SkuInfoValue
import java.io.Serializable

data class ProductDetailGetParams(val productId:String, var edmKey:String = "" ,
                                  var defaultSkuMap: Map<String, String>? = null,
                                  var from: SkuBottomFrom, var skuInfo: SkuInfoValue? = null) : Serializable {
    /**
     * Read-only view of from, so it reflects any later reassignment of from.
     */
    val fromType: SkuBottomFrom
        get() = from
}
