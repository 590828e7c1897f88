/*
 * Shows a centred popup for one refund progress node, with the request's title and refund method.
 * Its buttons either just close the popup or close it and open live chat. An instance is itself a
 * ticket click listener, so it can be handed straight to the list adapter's refund callback.
 */
package com.zalleren.android.business.order.v2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.application.LiveChatConfig
import com.zalleren.android.business.order.bean.TicketListResponseEntity

/**
 * Shows, over the return-progress list, how a request's refund is paid, with a way to customer
 * service.
 */
internal class RefundMethodHandler(
    private val activity: OrderDetailActivityV2,
    private val recyclerView: RecyclerView
) : (TicketListResponseEntity.ProgressTicketEntity) -> Unit {
    override fun invoke(ticket: TicketListResponseEntity.ProgressTicketEntity) {
        // No parent is passed, so the popup's size arguments below set the layout's width and
        // height.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_popup_order_refund_tip, null)
        // The popup is created before the listeners because each button's listener closes over it
        // to dismiss it.
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_title).text = ticket.title
        view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_credit).text = ticket.refundMethod
        view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_customerservice).setOnClickListener {
            popup.dismiss()
            LiveChatConfig.gotoZenDesk(activity)
        }
        view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_ok).setOnClickListener { popup.dismiss() }
        view.findViewById<View>(R.id.iv_popup_order_refund_tip_close).setOnClickListener { popup.dismiss() }
        // The list only lends its window as the anchor; CENTER with zero offsets puts the popup in
        // the middle of that window.
        popup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0)
    }
}
