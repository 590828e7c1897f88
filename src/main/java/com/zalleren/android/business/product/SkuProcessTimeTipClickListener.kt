package com.zalleren.android.business.product

import com.zalleren.android.entity.product.OrderDeliverySkuEntity

/** The processing time tip: shows which SKUs ship when. */
class SkuProcessTimeTipClickListener(private val activity: ProductActivity) :
    (List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>) -> Unit {
    override fun invoke(info: List<String>, skus: List<OrderDeliverySkuEntity.OrderDeliverySku>) =
        activity.showSkuTipsDialog(info, skus.toMutableList())
}
