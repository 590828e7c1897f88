package com.zalleren.android.business.order.bean

import android.text.TextUtils
import com.velsatia.protoapi.order.FlashDisplayInfo
import com.velsatia.protoapi.order.OrderDetail

/**
 * The pay bar under the order detail: the order's pay actions, its total, and the payment
 * countdown (countDown seconds left when the detail arrived at tempEndToTime).
 */
class BottomInfo(
    val orderId: Long,
    val orderStatusId: Int,
    val grandTotal: String,
    val action: List<ActionContent>?,
    val productIds: String,
    val countDown: Long,
    val flashInfo: FlashDisplayInfo
) {
    val tempEndToTime = System.currentTimeMillis()

    /** Always the current time, so startTime - tempEndToTime is the time since the detail came. */
    val startTime: Long
        get() = System.currentTimeMillis()

    companion object {
        fun mapper(detail: OrderDetail): BottomInfo = BottomInfo(
            detail.orderId,
            if (TextUtils.isEmpty(detail.orderStatus)) -1 else Integer.parseInt(detail.orderStatus),
            detail.totalAmount.value,
            detail.actionListList.map {
                ActionContent(it.actionCode, it.actionDesc, it.redirectUrl, it.redirectType, it.payNameCode, it.newOffline)
            },
            detail.packageListList.flatMap { it.itemsList }.joinToString(",") { it.productId },
            detail.timeLeft,
            detail.flashDisplayInfo
        )
    }
}
