package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductItemEntity

/** The SKU services row: lists the services in a sheet. */
class SkuServiceClickListener(private val activity: ProductActivity) : (List<ProductItemEntity.SkuServiceInfo>) -> Unit {
    override fun invoke(services: List<ProductItemEntity.SkuServiceInfo>) = activity.showSkuServiceDialog(services)
}
