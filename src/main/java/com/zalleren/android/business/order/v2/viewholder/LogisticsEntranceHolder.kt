/*
 * Binds one return-entrance row in an order list. onBind reads the status in the entrance's
 * response and turns the single tvBtn and tvSubTitle into one of three actions. Filling in return
 * info and checking refund progress go to the two lambdas the owner passes in at construction. The
 * return-or-exchange case opens ReturnOrExchangeListActivity directly from the row. Each matching
 * bind rewrites the labels, colours and backgrounds, because a recycled holder may still show
 * another status's look.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnEntrance
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeListActivity

class LogisticsEntranceHolder(
    val view: View,
    val onCheckRefundClick: (orderId: String) -> Unit,
    val onFillInfoClick: (orderId: String, returnOrderNo: Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Inflates the row with attachToRoot false because RecyclerView attaches the view itself; the
     * parent only supplies layout params and the context.
     */
    constructor(
        parent: ViewGroup,
        onCheckRefundClick: (orderId: String) -> Unit,
        onFillInfoClick: (orderId: String, returnOrderNo: Int) -> Unit
    ) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_return_info_entrance, parent, false),
        onCheckRefundClick,
        onFillInfoClick
    )

    fun onBind(returnEntrance: ReturnEntrance?) {
        // A null entrance or a null response returns before any view is touched, so a recycled row
        // keeps whatever the last successful bind showed.
        if (returnEntrance == null) return
        val response = returnEntrance.response ?: return
        val tvBtn = view.findViewById<TextView>(R.id.tvBtn)
        // The subtitle id comes from a different R class than tvBtn's, and the lookup is not
        // null-checked, so setting its text throws if that id is absent from
        // item_return_info_entrance.
        val tvSubTitle = view.findViewById<TextView>(com.miniinthebox.android.R.id.tvSubTitle)
        // Only statuses 1, 2 and 3 update the row; any other status leaves the previous binding in
        // place.
        when (response.status) {
            // 收集物流信息
            1 -> {
                tvBtn.run {
                    text = itemView.context.getString(R.string.ticket_fill_in_return_info)
                    tvSubTitle.text =
                        itemView.context.getString(R.string.ticket_return_info_notes)
                    setTextColor(view.context.resources.getColor(R.color.colorPrimary))
                    setBackground(view.context.resources.getDrawable(R.drawable.shape_stroke_radius_4_e33124));

                    setOnClickListener {
                        // A missing returnOrderId is sent as 0; for example, a status-1 response
                        // with returnOrderId null calls onFillInfoClick(orderId, 0).
                        onFillInfoClick(returnEntrance.orderId, response.returnOrderId ?: 0)
                    }
                }
            }
            // 查看退货进度
            2 -> {
                tvBtn.run {
                    text = itemView.context.getString(R.string.ticket_check_refund_progress)
                    tvSubTitle.text =
                        itemView.context.getString(R.string.ticket_check_progress_of_return_request)
                    setTextColor(view.context.resources.getColor(R.color.color_333333))
                    setBackground(view.context.resources.getDrawable(R.drawable.shape_stroke_radius_4_dedede));

                    setOnClickListener {
                        onCheckRefundClick(returnEntrance.orderId)
                    }
                }
            }
            // 申请退换货
            3 -> {
                tvBtn.run {
                    text = itemView.context.getString(R.string.ticket_return_or_exchange)
                    tvSubTitle.text = itemView.context.getString(R.string.ticket_return_or_exchange_notes)
                    setTextColor(view.context.resources.getColor(R.color.color_333333))
                    setBackground(view.context.resources.getDrawable(R.drawable.shape_stroke_radius_4_dedede));
                    // Each bind replaces the button's single click listener, so only the latest
                    // status's action fires.
                    setOnClickListener {
                        ReturnOrExchangeListActivity.openActivity(itemView.context, returnEntrance.orderId)
                    }
                }
            }
        }
    }


}
