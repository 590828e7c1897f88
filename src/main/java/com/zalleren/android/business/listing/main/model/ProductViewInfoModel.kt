/*
 * Wraps a product's view info with its source and row type; when autoStyle is set, the adapter
 * ignores itemType and chooses list or card style.
 */
package com.zalleren.android.business.listing.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.product.beans.ProductViewInfo

data class ProductViewInfoModel(
    val info: ProductViewInfo,
    // 商品来源类型
    val type: EProductFromType,
    override val itemType: Int,
    val autoStyle: Boolean = false
) : MultiItemEntity
