package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductEntity

/** A host of the SKU dialog: the product that the dialog shows. */
interface IProductSkuDialog {
    val productInfo: ProductEntity?
}
