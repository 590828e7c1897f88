/*
 * Dialog button callback for declining an account switch: it only sends a click analytics event
 * and leaves the dialog as it is.
 */
package com.zalleren.android.business.order.v2

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

object ChangeAccountNoClickListener : (EzDialog) -> Unit {

    override fun invoke(dialog: EzDialog) {
        ReportUtils.sendReportEvent(ReportUtils.createSwitchAccount("change_account_no"), ECtrLogAction.CLICK)
    }
}
