package com.zalleren.android.business.order.v2.returnorexchange

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnHistory
import com.zalleren.android.business.order.bean.ReturnProgressNode
import com.zalleren.android.business.order.bean.ReturnWithProgress
import com.zalleren.android.business.order.bean.TicketListResponseEntity.ProgressTicketEntity

/**
 * The return-progress list of an order: one row for the earlier requests (ReturnHistory), then a
 * row for each current request with the nodes of its progress. A return-info node (type 1) offers
 * to fill the return's logistics in while it waits (status 1) and to view them once given; a refund
 * node (type 2) shows how the refund is paid.
 */
class ReturnOrExchangeListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    private var onViewReturnInfo: (ProgressTicketEntity) -> Unit = {}
    private var onFillReturnInfo: (ProgressTicketEntity) -> Unit = {}
    private var showRefundMethod: (ProgressTicketEntity) -> Unit = {}

    init {
        addItemType(2, R.layout.item_return_history)
        addItemType(3, R.layout.item_return_progress_list)
    }

    fun setOnViewReturnInfo(listener: (ProgressTicketEntity) -> Unit) {
        onViewReturnInfo = listener
    }

    fun setOnFillReturnInfo(listener: (ProgressTicketEntity) -> Unit) {
        onFillReturnInfo = listener
    }

    fun setShowRefundMethod(listener: (ProgressTicketEntity) -> Unit) {
        showRefundMethod = listener
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is ReturnHistory -> {
                val list = holder.getView<LinearLayout>(R.id.llReturnHistory)
                list.removeAllViews()
                item.history.forEach { ticket -> list.addView(TextView(context).apply { text = ticket.title }) }
            }
            is ReturnWithProgress -> {
                holder.setText(R.id.tvReturnTitle, item.progressInfo.title)
                holder.getView<RecyclerView>(R.id.rvReturnNodes).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = NodeAdapter(item.progressInfo).apply { setNewInstance(item.progressInfo.nodes?.toMutableList()) }
                }
            }
        }
    }

    private inner class NodeAdapter(private val ticket: ProgressTicketEntity) :
        BaseQuickAdapter<ReturnProgressNode, BaseViewHolder>(R.layout.item_ticket_progress_node) {

        override fun convert(holder: BaseViewHolder, item: ReturnProgressNode) {
            holder.setText(R.id.tvTitle, item.nodeTitle)
            holder.setText(R.id.tvSubTitle, item.nodeDes)
            val returnInfo = item.nodeType == 1
            holder.setGone(R.id.btnSubmit, !(returnInfo && item.nodeStatus == 1))
            holder.setGone(R.id.tvViewTicket, !((returnInfo && item.nodeStatus != 1) || item.nodeType == 2))
            holder.getView<View>(R.id.btnSubmit).setOnClickListener { onFillReturnInfo(ticket) }
            holder.getView<TextView>(R.id.tvViewTicket).apply {
                text = context.getString(if (returnInfo) R.string.ticket_check_return_info else R.string.ticket_check_refund_progress)
                setOnClickListener { if (returnInfo) onViewReturnInfo(ticket) else showRefundMethod(ticket) }
            }
        }
    }
}
