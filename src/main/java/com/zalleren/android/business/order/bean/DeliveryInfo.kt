/*
 * Delivery row model for the order detail view: mapper copies name, phone and singleLineAddress
 * from an OrderDetail's address and keeps the detail itself.
 */
package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.OrderDetail
import java.net.URLDecoder

class DeliveryInfo(
    val name: String,
    val phone: String,
    val address: String,
    var orderDetail: OrderDetail? = null
) : OrderDetailModel(DetailViewType.DELIVERY_INFO) {

    companion object {

        fun mapper(detail: OrderDetail): DeliveryInfo {
            return with(detail.address) {
                DeliveryInfo(name, phone, singleLineAddress, detail)
            }
        }

    }

    fun formatAddress(): String {
        return try {
            URLDecoder.decode(address, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            // A decoding failure falls back to the stored address, so a malformed escape still
            // yields displayable text.
            address
        }
    }

}
