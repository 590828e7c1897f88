package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductItemEntity

/** The banner turned to another image: selects the SKU that the image shows. */
class ProductBannerChangeListener(private val activity: ProductActivity) : (ProductItemEntity.ProductItemImage) -> Unit {
    override fun invoke(image: ProductItemEntity.ProductItemImage) = activity.onProductBannerChangeListener(image)
}
