/*
 * Dialog button callback for accepting an account switch: it reports the click, then leads the
 * fragment into its login flow.
 */
package com.zalleren.android.business.order.v2

import android.content.Context
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.util.AppUtil

class ChangeAccountYesClickListener(
    private val context: Context,
    private val fragment: AllOrderFragment
) : (EzDialog) -> Unit {

    override fun invoke(dialog: EzDialog) {
        ReportUtils.sendReportEvent(
            ReportUtils.createSwitchAccount("change_account_yes"),
            ECtrLogAction.CLICK
        )
        // A logged-in user is logged out first, and DoLoginCallback starts login afterwards;
        // otherwise login starts at once.
        if (AppUtil.isLogin()) {
            LoginHelper.logout(context, DoLoginCallback(fragment))
        } else {
            fragment.doLogin()
        }
    }
}
