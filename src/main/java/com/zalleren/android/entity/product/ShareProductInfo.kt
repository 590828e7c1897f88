package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * What the product page shares: the product's id, price, text, links and cover images, and the
 * group size of a pay-zero group buy.
 */
data class ShareProductInfo(
    var itemId: Long? = null,
    var currency: String? = null,
    var displayText: String? = null,
    var salePrice: Double? = null,
    var itemUrl: String? = null,
    var coverImages: MutableList<String>? = null,
    var productsUrl: String? = null,
    var isPayZero: Boolean? = null,
    var groupbuyMemberNum: Int = 0
) : Serializable
