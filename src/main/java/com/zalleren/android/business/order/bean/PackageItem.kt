package com.zalleren.android.business.order.bean

/**
 * One package of an order in the order list: its status, products and action buttons; cutDown is
 * the order's payment time left in seconds.
 */
class PackageItem(
    val status: String,
    val statusDesc: String,
    val etaTime: String,
    val pItem: MutableList<ProductItem>?,
    val actionList: MutableList<ActionContent>?,
    val cutDown: Long,
    val statusCode: String,
    val packageNo: String,
    val trackNo: String,
    val packagePayAmount: String,
    val maxPoints: Int
)
