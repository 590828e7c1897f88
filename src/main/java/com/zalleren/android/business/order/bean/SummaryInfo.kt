package com.zalleren.android.business.order.bean

import android.text.TextUtils
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.OrderAddress
import com.velsatia.protoapi.order.OrderDetail

/**
 * The payment card of the order detail: payment method, billing address, the bill's lines, the
 * total and the order's own buttons (cancel, customer service, pay).
 */
class SummaryInfo(
    val orderId: Long,
    val orderStatusId: String,
    val paymentMethodName: String,
    val scPaymentDesc: String,
    val billingList: List<DisplayText>,
    val total: String,
    val actions: List<ActionContent>?,
    private val billAddress: OrderAddress
) : OrderDetailModel(DetailViewType.SUMMARY_INFO) {

    /** The billing address as html lines (name, phone, address); empty when there is none. */
    fun showBillingAddress(): String = billAddress.run {
        listOf(name, phone, singleLineAddress).filterNot { TextUtils.isEmpty(it) }.joinToString("<br/>")
    }

    companion object {
        fun mapper(detail: OrderDetail): SummaryInfo = SummaryInfo(
            detail.orderId,
            detail.orderStatus,
            detail.paymentMethodName,
            detail.scPaymentDesc,
            detail.orderSummaryDetailsList,
            detail.totalAmount.value,
            detail.actionListList.map {
                ActionContent(it.actionCode, it.actionDesc, it.redirectUrl, it.redirectType, it.payNameCode, it.newOffline)
            },
            detail.billAddress
        )
    }
}
