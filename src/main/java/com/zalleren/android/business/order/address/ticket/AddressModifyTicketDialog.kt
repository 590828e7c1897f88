/*
 * Shows a full-screen dialog describing a pending delivery-address change and lets the user open
 * the related ticket in a web view. bindData stores the order's address-modify info, and initView
 * later reads it to fill the name, phone and address rows, so bindData has to be called before
 * initView runs or those rows show empty text. The check button calls jumpTicket, which builds the
 * ticket-detail URL from the stored ticket id. The backdrop view and the close button both dismiss
 * the dialog.
 */
package com.zalleren.android.business.order.address.ticket

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.business.order.bean.DeliveryInfo
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.velsatia.protoapi.order.AddressModifyBaseInfo

class AddressModifyTicketDialog : BaseFullScreenDialog() {

    private var addressModifyInfo: AddressModifyBaseInfo? = null

    /**
     * Does nothing when no info was bound; otherwise the URL is TICKETS_DETAIL_PATH with the
     * ticket id appended, sent under the "url" extra together with a "title" extra.
     */
    private fun jumpTicket() {
        addressModifyInfo?.let {
            val ticketId = it.ticketId
            val intent = Intent(context, TicketsWebViewActivity::class.java)
            intent.putExtra("url", LitbApi.TICKETS_DETAIL_PATH + ticketId)
            intent.putExtra("title", getString(R.string.MyTickets))
            startActivity(intent)
        }
    }

    fun bindData(data: DeliveryInfo) {
        // Stays null when the order detail or its address-modify info is missing, which leaves the
        // check button without effect and the address rows blank.
        addressModifyInfo = data.orderDetail?.addressModifyInfo
    }

    override fun initView(contentView: View) {
        contentView.findViewById<View>(R.id.v_convert)?.setOnClickListener {
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // instance state.
            dismissAllowingStateLoss()
        }
        contentView.findViewById<ImageView>(R.id.btn_close)?.run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
            val close = ContextCompat.getDrawable(context, R.drawable.ic_dialog_close)
            close?.run {
                setBounds(0, 0, minimumWidth, minimumHeight)
                setTint(ContextCompat.getColor(context, R.color.color_CCCCCC))
            }
            setImageDrawable(close)
        }
        contentView.findViewById<TextView>(R.id.tv_content)?.run {
            text = getString(R.string.review_change_address_request_prompt).formatAsHtml()
            background = context?.let {
                it.createRectShape(
                        solidColor = R.color.color_E7F4FF,
                        radiusWithDp = 6
                )
            }
        }
        contentView.findViewById<TextView>(R.id.btn_check)?.run {
            background = context.createRectShape(
                    solidColor = R.color.white,
                    radiusWithDp = 4,
                    strokeColor = R.color.color_DEDEDE,
                    strokePixel = getDp(1)
            )
            setOnClickListener {
                jumpTicket()
            }
        }

        // 设置待修改的地址信息
        val name = addressModifyInfo?.pendingAddress?.name ?: ""
        val phoneNumber = addressModifyInfo?.pendingAddress?.phone ?: ""
        val address = addressModifyInfo?.pendingAddress?.singleLineAddress ?: ""
        contentView.findViewById<TextView>(com.miniinthebox.android.R.id.tv_name)?.run {
            text = getString(R.string.with_table, name, phoneNumber)
        }
        contentView.findViewById<TextView>(R.id.tv_address_detail)?.run {
            text = address
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_address_modify_ticket
}
