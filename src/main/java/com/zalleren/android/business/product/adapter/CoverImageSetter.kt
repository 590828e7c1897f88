/*
 * Callback that writes the received URL into the product entity's cover image, replacing any
 * earlier value.
 */
package com.zalleren.android.business.product.adapter

import com.zalleren.android.entity.product.ProductEntity

/**
 * 设置商品的封面图。
 */
internal class CoverImageSetter(private val productEntity: ProductEntity) : (String) -> Unit {

    override fun invoke(url: String) {
        productEntity.coverImage = url
    }
}
