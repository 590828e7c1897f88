/*
 * Stateless feature-to-text function that turns a null explanation into an empty string, so
 * callers always get non-null text.
 */
package com.zalleren.android.business.product.adapter

import com.zalleren.android.entity.product.ProductDetailEntity

/**
 * 取卖点的说明文字，为空时返回空串。
 */
internal object SellingPointTextMapper : (ProductDetailEntity.ProductKeyFeature) -> CharSequence {

    override fun invoke(feature: ProductDetailEntity.ProductKeyFeature): CharSequence =
        feature.valuesTitleExplain ?: ""
}
