package com.zalleren.android.business.product.beans

import com.zalleren.android.entity.product.ProductEntity

/**
 * Description: 快速加购参数
 */
data class QuickAddCartParams constructor(
    val productId: String, // 主产品id
    val edmKey: String? = null,
    val mainProductId: String? = null,
    val isFastAddCart: Boolean = true, // 是否是真的快速加购
    val quickProductInfo: ProductEntity? = null,  //当前捕捉的目标产品（passby）
    val defaultSkuMap: Map<String, String>? = null //默认选择的sku值
)
