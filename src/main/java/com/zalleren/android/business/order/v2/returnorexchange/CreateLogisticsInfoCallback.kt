/*
 * Handles the result of submitting return logistics info from ReturnRelatedInfoFillActivity. It
 * clears the activity's isRequest flag, then shows a confirmation dialog on success or an error
 * toast on failure. Each dialog button dismisses the dialog, sets RESULT_OK and finishes the
 * activity, and one of them first opens ReturnRelatedInfoViewActivity.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R

internal class CreateLogisticsInfoCallback(private val activity: ReturnRelatedInfoFillActivity) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Cleared in both outcomes, before branching on success.
        activity.isRequest = false
        if (success) {
            // The dialog is not cancelable, so only its two buttons close it. Its width is 84% of
            // the screen, truncated: a 1080 px screen gives 907 px.
            val dialog = CommonDialog.Builder(activity).setContentView(R.layout.dialog_create_ticket_success)
                .setText(com.velsatia.uimodel.R.id.tvTitle, activity.resources.getString(R.string.ticket_submitted_successfully))
                .setText(
                    com.miniinthebox.android.R.id.tvContent, activity.getString(R.string.ticket_return_info_submitted_notification)
                ).setCancelable(false).setGravity(Gravity.CENTER)
                .setText(R.id.tvCheckTicket, activity.getString(R.string.ticket_order_detail))
                .setText(
                    com.miniinthebox.android.R.id.tvOrderDetail,
                    activity.getString(R.string.ticket_check_return_info)
                ).setWidthAndHeight((getScreenWidth(activity) * 0.84).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
            dialog.setOnClickListener(R.id.tvCheckTicket) {
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            dialog.setOnClickListener(com.miniinthebox.android.R.id.tvOrderDetail) {
                dialog.dismiss()
                // The order id and request id are read from the activity before finish() runs, so
                // the view screen gets the current values.
                activity.startActivity(
                    Intent(activity, ReturnRelatedInfoViewActivity::class.java)
                        .apply {
                            putExtra("orderId", activity.orderId)
                            putExtra("requestId", activity.getRequestId())
                        })
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            dialog.show()
        } else {
            activity.toast(R.string.errormsg)
        }
    }
}
