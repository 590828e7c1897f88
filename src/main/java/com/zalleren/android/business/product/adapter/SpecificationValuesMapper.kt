/*
 * Stateless specification-to-text function that turns a null values field into an empty string, so
 * callers always receive non-null text.
 */
package com.zalleren.android.business.product.adapter

import com.zalleren.android.entity.product.ProductDetailEntity

/**
 * 取规格的值，为空时返回空串。
 */
internal object SpecificationValuesMapper : (ProductDetailEntity.Specification) -> CharSequence {

    override fun invoke(specification: ProductDetailEntity.Specification): CharSequence =
        specification.values ?: ""
}
