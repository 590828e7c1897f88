package com.zalleren.android.business.review

import com.zalleren.android.business.order.bean.ProductItem

/** What the order list hands to the review of a package: its products and the order's number. */
class ReviewParams(val pItem: MutableList<ProductItem>) {
    var orderNo: String? = null
}
