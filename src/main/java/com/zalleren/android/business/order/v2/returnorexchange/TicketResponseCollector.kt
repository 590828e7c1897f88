/*
 * Turns the result of a ticket-creation request into UI for the return-or-exchange screen. The
 * activity passes this collector a flow of responses, and each emitted value first ends the
 * activity's loading state. A successful response opens a non-cancelable dialog that leaves the
 * activity with RESULT_OK. Any other response shows a toast.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.telnedor.litbcore.utils.screenWidth
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.CreateTicketResponse
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import kotlinx.coroutines.flow.FlowCollector

// Handles the create-ticket result: shows the success dialog or an error toast.
class TicketResponseCollector(private val activity: ReturnOrExchangeApplyActivity) :
    FlowCollector<CreateTicketResponse?> {
    /**
     * Both branches first hide the loading dialog and clear isRequest, so a failed response still
     * lets the user submit again.
     */
    override suspend fun emit(value: CreateTicketResponse?) {
        activity.hideLoadingDialog()
        activity.isRequest = false
        // A null response, or a success flag that is null or false, goes to the error toast.
        if (value?.success == true) {
            var title = activity.resources.getString(R.string.ticket_submitted_successfully)
            var content = activity.resources.getString(R.string.ticket_submitted_notification)
            // Only the exact detail "merged" swaps both texts to the merged wording.
            if ("merged" == value.detail) {
                title = activity.resources.getString(R.string.ticket_merged_successfully)
                content = activity.resources.getString(R.string.ticket_merged_notification)
            }
            // The width is 84% of the screen, so a 1080 px screen gives 907 px.
            CommonDialog.Builder(activity)
                .setContentView(R.layout.dialog_create_ticket_success)
                .setText(com.velsatia.uimodel.R.id.tvTitle, title)
                .setCancelable(false)
                .setText(com.miniinthebox.android.R.id.tvContent, content)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight(
                    (activity.screenWidth * 0.84).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setOnClickListener(R.id.tvCheckTicket) {
                    // When addon is null, nothing in this handler runs and the activity stays
                    // open.
                    value.addon?.run {
                        activity.toTicketDetail(this)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
                .setOnClickListener(com.miniinthebox.android.R.id.tvOrderDetail) {
                    OrderDetailActivityV2.openActivity(
                        activity,
                        OrderDetailActivityV2.OrderDetailParams(activity.params?.orderId.toSafeLong())
                    )
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                .setOnDismissListener {
                    // Dismissing by any route also finishes with RESULT_OK.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                .create()
                .apply {
                    // The close icon is hidden, so the two buttons are the only visible way out.
                    getView<View>(com.velsatia.uimodel.R.id.ivClose).visibility = View.GONE
                    show()
                }
        } else {
            activity.toast(R.string.errormsg)
        }
    }
}
