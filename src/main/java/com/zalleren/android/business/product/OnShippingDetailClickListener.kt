package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductItemEntity

/** The shipping row: shows the shipping fees and rules; nothing without shipping info. */
class OnShippingDetailClickListener(private val activity: ProductActivity) : (ProductItemEntity.ShipTipInfo?) -> Unit {
    override fun invoke(shipTipInfo: ProductItemEntity.ShipTipInfo?) {
        shipTipInfo?.let { activity.onShippingDetailClick(it) }
    }
}
