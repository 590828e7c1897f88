package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.entity.product.ProductType

/** One recommended product in the list under the product page. */
class ProductHotProductModel(val item: ProductRecommendEntity.RecommendItem?) : ProductMultiModel(ProductType.HOT_PRODUCT)
