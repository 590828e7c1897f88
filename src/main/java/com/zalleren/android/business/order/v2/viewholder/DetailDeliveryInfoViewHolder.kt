/*
 * Binds a DeliveryInfo into the delivery row of an order detail list: the name with phone, the
 * HTML-formatted address, and the address-change controls driven by orderDetail.addressModifyInfo.
 * modifyEnable decides whether the modify button shows. The status value chooses among a status
 * label, a failure info icon and a ticket prompt. The failure icon opens a message dialog, and the
 * ticket prompt opens an AddressModifyTicketDialog that this holder creates once and reuses. The
 * two compound drawables are built once per holder and reused on every bind.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.order.address.ticket.AddressModifyTicketDialog
import com.zalleren.android.business.order.bean.DeliveryInfo
import com.zalleren.android.business.order.common.OrderAddressModifyEnum
import com.zalleren.android.common.util.createGradientShape
import com.zalleren.android.common.util.createRectShape

class DetailDeliveryInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_delivery_info,
            parent,
            false
        )
    )

    /**
     * setCompoundDrawables draws a drawable using the bounds it already has, so the arrow needs
     * explicit bounds, here a 12dp square, or it would not show.
     */
    private val arrowDraw = ContextCompat.getDrawable(view.context, R.drawable.arrow_right)?.apply {
        val size = 12.dp
        setBounds(0, 0, size, size)
    }

    /**
     * This uses the same bounds rule as the arrow, taken from the drawable's own minimum size.
     */
    private val ticketDraw = ContextCompat.getDrawable(view.context, R.drawable.ic_ticket_processing)
        ?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

    /**
     * Stays null until the ticket prompt is first tapped, then the same instance is reused for
     * later taps on this holder.
     */
    private var ticketDialog: AddressModifyTicketDialog? = null

    fun onBind(info: DeliveryInfo?) {
        // A null info returns before any view is touched.
        info ?: return
        val context = itemView.context
        itemView.findViewById<TextView>(com.miniinthebox.android.R.id.tv_name)?.text =
            context.getString(R.string.with_table, info.name, info.phone)
        itemView.findViewById<TextView>(R.id.tv_address)?.text = info.formatAddress().formatAsHtml()

        // order address modify info
        val orderDetail = info.orderDetail
        val addressModifyInfo = orderDetail?.addressModifyInfo

        // modify button
        itemView.findViewById<TextView>(R.id.tv_modify_address)?.apply {
            // Only an explicit true shows the button. A null addressModifyInfo or a false flag
            // hides it. The SHOW report is sent on every bind while the button is visible.
            val isVisible = addressModifyInfo?.modifyEnable == true
            visibility = if (isVisible) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                ReportUtils.sendReportEvent(ReportUtils.createOrderEditEvent(), ECtrLogAction.SHOW)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_modify_prompt)?.apply {
            // This puts the ticket icon at the start and the arrow at the end.
            setCompoundDrawables(ticketDraw, null, arrowDraw, null)
        }

        // ticket or modify status
        var hintTextRes: Int? = null
        // Both waiting and succeeded map to UPDATED, and failed maps to Failed_Modification. Any
        // other status, including null, leaves hintTextRes null, so the label is hidden.
        when (addressModifyInfo?.status) {
            OrderAddressModifyEnum.MODIFY_WAITING_OMS.status,
            OrderAddressModifyEnum.OMS_MODIFY_SUCCEED.status -> {
                hintTextRes = R.string.UPDATED
            }
            OrderAddressModifyEnum.MODIFY_FAIL.status -> {
                hintTextRes = R.string.Failed_Modification
            }
        }
        itemView.findViewById<TextView>(R.id.tv_modify_status)?.apply {
            visibility = if (hintTextRes != null) View.VISIBLE else View.GONE
            // The text is replaced only when a label was chosen. Otherwise the view is simply
            // hidden.
            hintTextRes?.also { text = this.context.getString(it) }
            background = context.createRectShape(
                solidColor = R.color.white,
                radiusWithDp = 2,
                strokePixel = 1.dp,
                strokeColor = R.color.red
            )
        }
        // This shows for the same failed status as the Failed_Modification label, so the label and
        // the info icon appear together.
        itemView.findViewById<View>(R.id.iv_prompt)?.apply {
            visibility =
                if (addressModifyInfo?.status == OrderAddressModifyEnum.MODIFY_FAIL.status) View.VISIBLE else View.GONE
            setOnClickListener { showAlreadyShippedDialog(this) }
        }

        // This is visible only for MODIFY_TICKET. Since status holds one value, the failure icon
        // and the ticket prompt never show at the same time.
        itemView.findViewById<TextView>(R.id.tv_modify_prompt)?.apply {
            visibility =
                if (addressModifyInfo?.status == OrderAddressModifyEnum.MODIFY_TICKET.status) View.VISIBLE else View.GONE
            background = context.createGradientShape(R.color.color_EAF5FF, R.color.color_E7F4FF)
            setOnClickListener {
                showTicketDialog(context, info)
            }
        }
    }

    /**
     * Opens a dialog with the already-shipped message, whose OK button only closes it.
     */
    private fun showAlreadyShippedDialog(view: View) {
        val context = view.context
        EzDialog(context).apply {
            message(R.string.address_already_shipped_prompt)
            positiveButton(R.string.OK, click = { dismiss() })
        }.show()
    }

    /**
     * Returns without effect unless ctx is a FragmentActivity, which is needed for
     * supportFragmentManager. It also skips a finishing activity and a dialog that is already
     * added, so a quick double tap shows it once. bindData runs just before each show, giving the
     * dialog the current info.
     */
    private fun showTicketDialog(ctx: Context, data: DeliveryInfo) {
        if (ctx !is FragmentActivity) return
        if (ticketDialog == null) {
            ticketDialog = AddressModifyTicketDialog()
        }
        if (ctx.isFinishing) return
        if (ticketDialog?.isAdded != true) {
            ticketDialog?.bindData(data)
            ticketDialog?.show(ctx.supportFragmentManager, "AddressModifyTicketDialog")
        }
    }
}
