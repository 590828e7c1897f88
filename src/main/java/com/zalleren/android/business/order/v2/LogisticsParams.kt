/*
 * Serializable bundle of an order's status, id, package number, payment amount and tracking flags;
 * isHistoryOrder stays null unless it is set.
 */
package com.zalleren.android.business.order.v2

import java.io.Serializable

data class LogisticsParams(
    var orderStatuId: Int = 0,
    var orderId: Long = 0,
    var packageNo: String = "",
    val pId: String = "",
    val packagePayAmount: String = "",
    val isTrack: Boolean = true,
    var isHistoryOrder: Boolean? = null,
    var fromType: String = ""
):Serializable
