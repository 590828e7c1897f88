package com.zalleren.android.business.product.services

/** A product bundle; the product page lists no bundle items. */
class ProductBundleModel {
    interface IBundleItemEntity<T>
}
