package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** The row whose binding loads the recommendation tabs. */
class ProductTabLoadingModel : ProductMultiModel(ProductType.TAB_LOADING)
