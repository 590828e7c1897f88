package com.zalleren.android.business.cart

import android.content.Context
import android.text.TextUtils
import com.zalleren.android.R
import com.zalleren.android.business.product.processingTime
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuModeType

/**
 * The processing time line of the product's chosen SKU (first: its processing time): its days once
 * every select attribute has a choice, else a prompt to choose one. A pre-sale product, or a SKU
 * without days, keeps the product's own line.
 */
fun Pair<ProductOverseaSkuEntity.ProcessTime?, ProductOverseaSkuEntity.ShipInfo?>.spt(
    ctx: Context,
    productEntity: ProductEntity
): String? {
    val skuModel = productEntity.skuModel
    val selectCount = skuModel?.skuMap?.values?.count { it?.modeType == SkuModeType.SELECT }
    if (selectCount != skuModel?.selectSkus?.size) {
        return ctx.getString(R.string.ProcessingTime) + " <font color='#333333'>" +
            ctx.getString(R.string.shipping_time_no_sku_tip) + "</font>"
    }
    val days = first?.progressTime
    if (skuModel?.processTimeType == ProductSkuModel.ProcessTimeType.PRE_SALE || days == null) {
        return productEntity.shipProcessTime
    }
    return ctx.getString(R.string.ProcessingTime)
        .processingTime("$days ${ctx.getString(R.string.business_days)}", TextUtils.equals(days, "1"))
}
