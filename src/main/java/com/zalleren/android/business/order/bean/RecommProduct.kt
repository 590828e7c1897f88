package com.zalleren.android.business.order.bean

import com.zalleren.android.entity.listing.DoubleProductInfo

/**
 * A row of two recommended products; trackId names the package they are recommended for, empty
 * in the order list.
 */
class RecommProduct(val trackId: String, val products: DoubleProductInfo) : OrderEntity(OrderItemType.RECOMM_PRODUCT)
