/*
 * Binds an OrderInfo into the order summary row: fixed labels, order number, creation date and
 * shipping method. Its copy button puts the order number on the clipboard and confirms with a
 * toast.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.util.ToastUtil
import kotlinx.android.synthetic.main.viewholder_order_info.view.*

class DetailInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_order_info,
            parent,
            false
        )
    )

    fun onBind(info: OrderInfo?) {
        info ?: return
        itemView.tvOrderNo.text = view.context.getString(R.string.Order) + " #"
        // Removes every colon from the Order_Date string, so the label shows without one.
        itemView.tvOrderDate.text = view.context.getString(R.string.Order_Date).replace(":", "")
        itemView.tv_no.text = info.orderNo
        itemView.tv_date.text = info.createDate
        // TextUtils.isEmpty treats null and "" the same, so both show "-".
        itemView.tv_shipping.text =
            if (TextUtils.isEmpty(info.shippingMethod)) "-" else info.shippingMethod

        // The clipboard service is fetched on each bind. The nullable cast lets a missing service
        // pass through, in which case copying does nothing.
        val manager =
            itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        itemView.iv_copy.setOnClickListener {
            copyOrderNo(manager, info, it)
        }
    }

    private fun copyOrderNo(manager: ClipboardManager?, info: OrderInfo, view: View) {
        // With a null manager, neither the copy nor the toast happens. "Order No" is only the
        // clip's label, and the clip text is the order number.
        manager?.also {
            val clipData = ClipData.newPlainText("Order No", info.orderNo)
            it.setPrimaryClip(clipData)
            ToastUtil.showToast(view.context.getString(R.string.copy_successfully))
        }
    }
}
