/*
 * Shows the layout_vip_expire layout with two choices, and ignores touches outside it. Renew opens
 * the page from WebUrlManager.getGoldPageUrl in the web container, reports "renew" and saves
 * is_default_icon as false. The other button reports "no" and saves both icon flags as true, the
 * same writes the back key makes without a report.
 */
package com.zalleren.android.ui.widget.xlistview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.util.FileUtil

class VipExpirationDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onBackPressed() {
        FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", true)
        FileUtil.saveBoolean("is_default_icon", true)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_vip_expire)
        findViewById<AppCompatButton>(R.id.btReview)
            .setOnClickListener {
                // The page opens before dismissal and the flag save, and only is_default_icon
                // changes here, so SWITCH_APPICON_TYPE_IS_DEFAULT keeps its stored value.
                LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
                ReportUtils.sendReportEvent(
                    ReportUtils.onCreateSwitchAppIcon( "myaccount",  "expiryicon_popup"  ,  "renew"), ECtrLogAction.CLICK
                )
                dismiss()
                FileUtil.saveBoolean("is_default_icon", false)
            }
        findViewById<AppCompatButton>(R.id.btThink)
            .setOnClickListener {
                dismiss()
                ReportUtils.sendReportEvent(
                    ReportUtils.onCreateSwitchAppIcon( "myaccount",  "expiryicon_popup"  ,  "no"), ECtrLogAction.CLICK
                )
                // Declining and pressing back write the same pair, so both leave the same stored
                // state.
                FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", true)
                FileUtil.saveBoolean("is_default_icon", true)
            }
    }
}
