package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.RecommendTabsEntity

/** The recommendation tabs under the product details; none when the tabs failed to load. */
class ProductTabModel(val recommendTabsEntity: RecommendTabsEntity?) : ProductMultiModel(ProductType.TAB)
