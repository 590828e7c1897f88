/*
 * Turns an order summary from the protobuf API into the row model of the order list. The companion
 * mapper walks each package of the summary and builds a PackageItem for it, holding a
 * delivery-window text, its ProductItems and its ActionContents. It then fills in the order-level
 * fields. The entity registers itself as an ITEM row through its OrderEntity parent.
 */
package com.zalleren.android.business.order.bean

import android.text.TextUtils

import com.zalleren.android.extensions.dateFormatter
import com.velsatia.protoapi.order.FlashDisplayInfo
import com.velsatia.protoapi.order.OrderSummary

/**
 * class: OrderItemInfo
 * module: order
 * desc: 订单列表数据 item 对应的实体
 */
data class OrderItemInfo(
    val orderNo: String,
    val itemCount: Int,
    val amount: String,
    val hasReply: Boolean,
    val packages: MutableList<PackageItem>?,
    val orderID: Long,
    val isNewTrack: Boolean,
    val orderStatusId: Int,
    val flashInfo: FlashDisplayInfo,
    var isHistory: Boolean = false
) :
    OrderEntity(OrderItemType.ITEM) {
    /**
     * Wall-clock time fixed when the object is built; subtracting it from startTime gives the
     * milliseconds elapsed since then.
     */
    var tempEndToTime = System.currentTimeMillis()

    // Always reports the current time; the stored value is not read back
    var startTime: Long = 0L
        get() = System.currentTimeMillis()

    companion object {
        // itemCount receives the number of packages, not of products; hasReply is always false
        // here and isHistory keeps its default.
        fun mapper(summary: OrderSummary): OrderItemInfo {
            // An empty orderStatus becomes -1; otherwise it must parse as a decimal integer.
            return OrderItemInfo(
                summary.orderNumber,
                summary.packageListList.size,
                summary.totalAmount,
                false,
                summary.packageListList.map {
                    // Every package gets the same order-level timeLeft.
                    PackageItem(
                        it.packageStatus,
                        it.statusDesc,
                        if (it.minEtaDeliverTime>0 && it.maxEtaDeliverTime>0){
                            // Delivery-window text: with both ETA bounds positive it reads
                            // happenTimeDesc, a colon, then min ~ max, each formatted by
                            // dateFormatter.
                            it.happenTimeDesc+": ${it.minEtaDeliverTime.dateFormatter()} ~ ${it.maxEtaDeliverTime.dateFormatter()}" }
                        else if(it.minEtaDeliverTime>0 ){
                            // With only one positive bound it shows just that date; when neither
                            // bound is above zero the text is empty.
                            it.happenTimeDesc+": ${it.minEtaDeliverTime.dateFormatter()}" }
                        else if( it.maxEtaDeliverTime>0) {
                            it.happenTimeDesc+": ${it.maxEtaDeliverTime.dateFormatter()}" }
                        else {""},
                        it.itemsList.map { orderItem ->
                            ProductItem(
                                orderItem.productImage,
                                orderItem.productId,
                                orderItem.productUrl,
                                orderItem.productName,
                                orderItem.price,
                                orderItem.qty,
                                orderItem.additionalInfo,
                                orderItem.selectAttributeListList,
                                orderItem.reviewed
                            )
                        }.toMutableList(),
                        it.actionListList.map { actionVo->
                            ActionContent(actionVo.actionCode, actionVo.actionDesc, actionVo.redirectUrl, actionVo.redirectType, actionVo.payNameCode, actionVo.newOffline)
                        }.toMutableList(),
                        summary.timeLeft,
                        it.packageStatus,
                        it.packageNo,
                        it.trackNo,
                        it.packagePayAmount,
                        it.maxPoints,
                    )
                }.toMutableList(),
                summary.orderId,
                summary.newOrderTrack,
                if (TextUtils.isEmpty(summary.orderStatus)) -1 else Integer.parseInt(summary.orderStatus),
                summary.flashDisplayInfo
            )
        }
    }
}
