/*
 * Builds one package row of the order detail from a protocol OrderPackage. mapper copies the
 * package's fields and formats its delivery window. It turns each package action into an
 * ActionContent and adds the order's id, status and the row position flags that the caller passes
 * in.
 */
package com.zalleren.android.business.order.bean

import android.text.TextUtils
import com.zalleren.android.extensions.dateFormatter
import com.velsatia.protoapi.order.OrderItem
import com.velsatia.protoapi.order.OrderPackage

/**
 * One package of the order detail: its status, expected arrival, products and action buttons;
 * index counts from 0 among packageCount numbered packages.
 */
class ProductInfo(
    val index: Int,
    val packageCount: Int,
    val packageStatus: String,
    val status: String,
    val timeDesc: String,
    val arrivalTime: String,
    val packagePayAmount: String,
    val packageNo: String,
    val trackNo: String,
    val orderId: Long,
    val orderStatusId: Int,
    val productList: List<OrderItem>,
    val actionList: List<ActionContent>,
    val isNewTrack: Boolean,
    val isFirstPos: Boolean,
    val isLastPos: Boolean
) : OrderDetailModel(DetailViewType.PRODUCT_INFO) {

    companion object {
        /**
         * index, packageCount, isFirstPos and isLastPos come from the caller and are not checked
         * here. An empty orderStatus becomes -1, and a non-numeric one makes Integer.parseInt
         * throw NumberFormatException.
         */
        fun mapper(
            index: Int,
            packageCount: Int,
            orderPackage: OrderPackage,
            orderId: Long,
            isFirstPos: Boolean,
            isLastPos: Boolean,
            isNewTrack: Boolean,
            orderStatus: String
        ): ProductInfo = with(orderPackage) {
            // "min ~ max" when both are known, else whichever is known
            val arrivalTime = listOf(minEtaDeliverTime, maxEtaDeliverTime).filter { it > 0 }
                .distinct().joinToString(" ~ ") { it.dateFormatter() }
            // Equal min and max times collapse through distinct into one date, not "t ~ t". When
            // neither time is above 0, arrivalTime is an empty string.
            ProductInfo(
                index, packageCount, packageStatus, statusDesc, happenTimeDesc, arrivalTime,
                packagePayAmount, packageNo, trackNo, orderId,
                if (TextUtils.isEmpty(orderStatus)) -1 else Integer.parseInt(orderStatus),
                itemsList,
                actionListList.map {
                    // The list has one ActionContent per package action, in the same order; no
                    // actions gives an empty list.
                    ActionContent(it.actionCode, it.actionDesc, it.redirectUrl, it.redirectType, it.payNameCode, it.newOffline)
                },
                isNewTrack, isFirstPos, isLastPos
            )
        }
    }
}
