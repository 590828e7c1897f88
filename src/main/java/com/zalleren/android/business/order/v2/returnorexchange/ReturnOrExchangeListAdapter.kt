/*
 * Binds four row kinds and picks the binding by the item's class. Clicks are not handled here:
 * each one calls one of five listener fields that the screen sets. Product rows are inflated by
 * hand into a LinearLayout, and each progress row holds a nested NodeAdapter bound to its ticket.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.CurrentRequestTickets
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnHistory
import com.zalleren.android.business.order.bean.ReturnProgressNode
import com.zalleren.android.business.order.bean.ReturnWithProgress
import com.zalleren.android.business.order.bean.RoeOrderEntity
import com.zalleren.android.business.order.bean.TicketListResponseEntity.ProgressTicketEntity
import com.zalleren.android.databinding.ItemProductsCurrentRequestBinding
import com.zalleren.android.databinding.ItemProductsToReturnBinding
import com.zalleren.android.databinding.ItemReturnOrExchangeProductBinding

/**
 * The return-progress list of an order: one row for the earlier requests (ReturnHistory), then a
 * row for each current request with the nodes of its progress. A return-info node (type 1) offers
 * to fill the return's logistics in while it waits (status 1) and to view them once given; a refund
 * node (type 2) shows how the refund is paid.
 * In the order's return or exchange list, it shows the products that may be returned or exchanged,
 * each with its return (request type 1) and exchange (2) actions, and the requests made, each
 * leading to its ticket.
 */
class ReturnOrExchangeListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    /**
     * Each defaults to a no-op, so a click before its setter is called does nothing.
     */
    private var onViewReturnInfo: (ProgressTicketEntity) -> Unit = {}
    private var onFillReturnInfo: (ProgressTicketEntity) -> Unit = {}
    private var showRefundMethod: (ProgressTicketEntity) -> Unit = {}
    private var onTicketAction: (ProductTicketEntity, Int) -> Unit = { _, _ -> }
    private var onCheckTicket: (CurrentRequestTickets) -> Unit = {}

    /**
     * A row's layout is chosen by its item's itemType matching one of these numbers, while convert
     * chooses the binding by the item's class, so the two must agree.
     */
    init {
        addItemType(0, R.layout.item_products_to_return)
        addItemType(1, R.layout.item_products_current_request)
        addItemType(2, R.layout.item_return_history)
        addItemType(3, R.layout.item_return_progress_list)
    }

    /**
     * Setters only replace the stored field. The click lambdas read the field when clicked, so
     * rows bound earlier also use the new listener.
     */
    fun setOnViewReturnInfo(listener: (ProgressTicketEntity) -> Unit) {
        onViewReturnInfo = listener
    }

    fun setOnFillReturnInfo(listener: (ProgressTicketEntity) -> Unit) {
        onFillReturnInfo = listener
    }

    fun setShowRefundMethod(listener: (ProgressTicketEntity) -> Unit) {
        showRefundMethod = listener
    }

    fun setOnTicketAction(listener: (product: ProductTicketEntity, requestType: Int) -> Unit) {
        onTicketAction = listener
    }

    fun setOnCheckTicket(listener: (CurrentRequestTickets) -> Unit) {
        onCheckTicket = listener
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is RoeOrderEntity.ProductsToReturn -> ItemProductsToReturnBinding.bind(holder.itemView).run {
                toReturnTitle.tvTitle.setText(R.string.ticket_products_to_return)
                addProducts(llProducts, item.products, true)
            }
            is CurrentRequestTickets -> ItemProductsCurrentRequestBinding.bind(holder.itemView).run {
                returningTitle.tvTitle.text = item.title
                returningTitle.tvCheckTicket.setOnClickListener { onCheckTicket(item) }
                // Products of a current request get no action buttons; a null list gives an empty
                // section.
                addProducts(llProducts, item.products.orEmpty(), false)
            }
            is ReturnHistory -> {
                val list = holder.getView<LinearLayout>(R.id.llReturnHistory)
                // Cleared first because a recycled row still holds the previous item's TextViews.
                list.removeAllViews()
                item.history.forEach { ticket -> list.addView(TextView(context).apply { text = ticket.title }) }
            }
            is ReturnWithProgress -> {
                holder.setText(R.id.tvReturnTitle, item.progressInfo.title)
                holder.getView<RecyclerView>(R.id.rvReturnNodes).apply {
                    layoutManager = LinearLayoutManager(context)
                    // A fresh NodeAdapter is set on each bind, so a recycled row never keeps
                    // another request's nodes or click targets.
                    adapter = NodeAdapter(item.progressInfo).apply { setNewInstance(item.progressInfo.nodes?.toMutableList()) }
                }
            }
        }
    }

    private fun addProducts(list: LinearLayout, products: List<ProductTicketEntity>, withActions: Boolean) {
        // Cleared first for the same reason as the history row, since inflate attaches each
        // product view straight to the list.
        list.removeAllViews()
        products.forEach { product ->
            ItemReturnOrExchangeProductBinding.inflate(LayoutInflater.from(context), list, true).run {
                ivProduct.loadImage(context, product.productImage)
                tvDesc.text = product.productName
                // Each sku joins its name and value with ":", skipping null parts, and skus join
                // with ";". For example, Color/Red and Size/null give "Color:Red;Size".
                tvSkuDesc.text = product.displaySkuList?.joinToString(";") { listOfNotNull(it.skuName, it.skuValue).joinToString(":") }
                tvPrice.text = product.price
                tvReturn.isVisible = withActions
                tvExchange.isVisible = withActions
                // The listeners are set even when the buttons are hidden; 1 asks for a return, 2
                // for an exchange.
                tvReturn.setOnClickListener { onTicketAction(product, 1) }
                tvExchange.setOnClickListener { onTicketAction(product, 2) }
            }
        }
    }

    /**
     * Inner so its clicks reach the outer adapter's listener fields; every node passes the whole
     * ticket, not the node, to those listeners.
     */
    private inner class NodeAdapter(private val ticket: ProgressTicketEntity) :
        BaseQuickAdapter<ReturnProgressNode, BaseViewHolder>(R.layout.item_ticket_progress_node) {

        override fun convert(holder: BaseViewHolder, item: ReturnProgressNode) {
            holder.setText(R.id.tvTitle, item.nodeTitle)
            holder.setText(R.id.tvSubTitle, item.nodeDes)
            val returnInfo = item.nodeType == 1
            // For example, type 1 with status 1 shows only the fill button, type 1 with status 3
            // only the link, type 2 only the link, and type 3 neither.
            holder.setGone(R.id.btnSubmit, !(returnInfo && item.nodeStatus == 1))
            holder.setGone(R.id.tvViewTicket, !((returnInfo && item.nodeStatus != 1) || item.nodeType == 2))
            holder.getView<View>(R.id.btnSubmit).setOnClickListener { onFillReturnInfo(ticket) }
            holder.getView<TextView>(R.id.tvViewTicket).apply {
                text = context.getString(if (returnInfo) R.string.ticket_check_return_info else R.string.ticket_check_refund_progress)
                // Any node that is not return info goes to the refund method, though only type 2
                // makes the link visible.
                setOnClickListener { if (returnInfo) onViewReturnInfo(ticket) else showRefundMethod(ticket) }
            }
        }
    }
}
