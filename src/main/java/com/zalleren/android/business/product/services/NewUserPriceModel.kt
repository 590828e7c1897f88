package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/** The new-user price strip, under the banner or under the SKUs; empty link hides it. */
class NewUserPriceModel(val viewType: ProductType, val link: String, val pid: String?) :
    ProductMultiModel(viewType)
