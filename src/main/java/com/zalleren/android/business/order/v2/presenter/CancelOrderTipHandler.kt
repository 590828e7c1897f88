/*
 * Handles the reply to a cancel-order tip request by showing a full-width dialog that the user
 * cannot dismiss by tapping outside it or pressing back. It does this only when a tip entity
 * arrives and the presenter still has a context. It reports one show event, and every exit (action
 * button, continue-to-cancel button, close icon, message link) dismisses the dialog and reports a
 * click tagged with the same area before handing off to the presenter. The presenter then opens a
 * web page, the coupon page or customer service. A null entity instead makes the presenter request
 * the tip again.
 */
package com.zalleren.android.business.order.v2.presenter

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.TicketItem
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderTipEntity
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

/**
 * Invoked as a plain function of the tip entity, so the order id, reason, ticket item and status
 * given at construction are the only context each dialog branch can use.
 */
internal class CancelOrderTipHandler(
    private val presenter: OrderPresenter,
    private val ticketReasonItem: TicketItem,
    private val orderId: String,
    private val reasonId: Int?,
    private val orderStatusId: Int,
) : (CancelOrderTipEntity?) -> Unit {

    override fun invoke(cancelOrderTipEntity: CancelOrderTipEntity?) {
        (presenter.mContext as? BaseActivityV2)?.hideLoadingDialog()
        if (cancelOrderTipEntity != null) {
            // A non-null entity with no context ends here silently: no dialog, no report and no
            // retry.
            if (presenter.mContext != null) {
                // 展示提示弹窗
                val eventId = cancelOrderTipEntity.eventId
                // Event ids missing from ctrAreaMap give an empty area, which is still sent with
                // the show event and every later click event.
                val area = OrderPresenter.ctrAreaMap[eventId] ?: ""
                val cancelEvent = ReportUtils.createCancelOrderEvent(presenter.mp, area = area)
                ReportUtils.sendReportEvent(cancelEvent, ECtrLogAction.SHOW)
                // Because the dialog cannot be cancelled, only the handlers set below close it,
                // and each one calls dismiss before doing anything else.
                val cancelDialog = CommonDialog.Builder(presenter.mContext)
                    .setContentView(R.layout.dialog_cancel_order_layout)
                    .setCancelable(false)
                    .fullWidth()
                    .fromBottom(false)
                    .create()
                val tvAction = cancelDialog.getView<TextView>(R.id.tvAction)
                tvAction.text = cancelOrderTipEntity.action?.text
                tvAction.setOnClickListener {
                    cancelDialog.dismiss()
                    if (eventId in OrderPresenter.CLAIM_COUPON_SCENE_ID) {
                        val event =
                            ReportUtils.createCancelOrderEvent(presenter.mp, area, "Keep_Order_with_Coupon")
                        ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                        val link = cancelOrderTipEntity.action?.link
                        if (link != null) {
                            // 用链接中的 key 拼出领券页地址
                            val key = Uri.parse(link).getQueryParameter("key")
                            if (key != null) {
                                presenter.startWebActivity(
                                    "https://${MatchInterfaceFactory.getMatchInterface().jupiterHost}/" +
                                        "${FileUtil.loadString("pref_language")}/coupon/$key"
                                )
                            }
                        }
                    } else {
                        // Event ids 8008 and 8009 take identical paths, choosing live chat or a
                        // web ticket without reasonId or eventId; any other id opens the action
                        // link, or an empty string when there is none.
                        when (eventId) {
                            8008 -> presenter.getCustomerService(
                                orderStatusId,
                                orderId.toSafeLong(),
                                { presenter.startLiveChat(orderId) },
                                { presenter.startWebTicketService(orderId, ticketReasonItem) }
                            )
                            8009 -> presenter.getCustomerService(
                                orderStatusId,
                                orderId.toSafeLong(),
                                { presenter.startLiveChat(orderId) },
                                { presenter.startWebTicketService(orderId, ticketReasonItem) }
                            )
                            else -> presenter.startWebActivity(cancelOrderTipEntity.action?.link ?: "")
                        }
                    }
                }
                // Unlike the 8008/8009 action path, continuing to cancel forwards reasonId and
                // eventId to both customer-service routes.
                val cancelReasonClickListener = View.OnClickListener {
                    cancelDialog.dismiss()
                    val event =
                        ReportUtils.createCancelOrderEvent(presenter.mp, area, "Continue_to_Cancel")
                    ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                    presenter.getCustomerService(
                        orderStatusId,
                        orderId.toSafeLong(),
                        { presenter.startLiveChat(orderId, reasonId, eventId) },
                        { presenter.startWebTicketService(orderId, ticketReasonItem, reasonId, eventId) }
                    )
                }
                cancelDialog.setOnClickListener(
                    R.id.tvCancelOrder,
                    cancelReasonClickListener
                )
                // The close icon only dismisses and reports; it starts no navigation.
                cancelDialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
                    cancelDialog.dismiss()
                    val event =
                        ReportUtils.createCancelOrderEvent(presenter.mp, area, entity = "close")
                    ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                }
                val tvContent = cancelDialog.getView<TextView>(com.miniinthebox.android.R.id.tvContent)
                // The message is rendered as HTML with links in the given colour; tapping a link
                // dismisses the dialog and opens that link's url.
                tvContent.formatAsHtml(
                    cancelOrderTipEntity.msg,
                    ContextCompat.getColor(presenter.mContext, R.color.color_2D6FFF),
                    { link ->
                        cancelDialog.dismiss()
                        presenter.startWebActivity(link.url)
                    }
                )
                cancelDialog.show()
            }
        } else {
            // The retry reuses the ticket item, order id and reason id; orderStatusId is not
            // passed along.
            presenter.requestCancelOrderTip(ticketReasonItem, orderId, reasonId)
        }
    }
}
