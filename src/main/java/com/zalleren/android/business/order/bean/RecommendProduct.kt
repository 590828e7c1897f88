package com.zalleren.android.business.order.bean

import com.zalleren.android.entity.listing.DoubleProductInfo

/** A row of two recommended products under an order's detail; orderId tags their tracking. */
class RecommendProduct(val products: DoubleProductInfo?, val orderId: Long) : OrderDetailModel(DetailViewType.RECOMM_PRODUCT)
