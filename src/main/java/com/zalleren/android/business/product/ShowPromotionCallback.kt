package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductItemEntity

/** The promotions row: lists the product's promotions in a sheet. */
class ShowPromotionCallback(private val activity: ProductActivity) : (List<ProductItemEntity.PromotionLabel>) -> Unit {
    override fun invoke(promotions: List<ProductItemEntity.PromotionLabel>) = activity.showPromotionDialog(promotions)
}
