/*
 * Lets the user choose between a gold and a normal app icon with two radio buttons that are kept
 * mutually exclusive by hand, with gold preselected. OK with gold reports choice "2" and saves
 * both icon flags as false. OK with normal reports "1" and saves only is_default_icon as true.
 * Back saves only is_default_icon as true and sends no report.
 */
package com.zalleren.android.ui.widget.xlistview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.util.FileUtil

class UpdateVipIconDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onBackPressed() {
        FileUtil.saveBoolean("is_default_icon", true)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_update_vip_icon)

        findViewById<RadioButton>(R.id.cbGold).isChecked = true

        // Each listener sets the other button to the opposite state; the chain ends because a
        // CompoundButton only notifies when its checked state actually changes.
        findViewById<RadioButton>(R.id.cbNormal).setOnCheckedChangeListener { _, isChecked ->
            findViewById<RadioButton>(R.id.cbGold).isChecked = !isChecked
        }

        findViewById<RadioButton>(R.id.cbGold).setOnCheckedChangeListener { _, isChecked ->
            findViewById<RadioButton>(R.id.cbNormal).isChecked = !isChecked
        }
        findViewById<AppCompatButton>(R.id.btOk).setOnClickListener {
            if (findViewById<RadioButton>(R.id.cbGold).isChecked) {
                ReportUtils.sendReportEvent(
                        ReportUtils.onCreateSwitchAppIcon( "myaccount",  "changeicon_popup"  ,  "ok" ,"2") , ECtrLogAction.CLICK
                )
                // Gold clears both flags, while the normal branch leaves
                // SWITCH_APPICON_TYPE_IS_DEFAULT as it was stored.
                FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", false)
                FileUtil.saveBoolean("is_default_icon", false)
            } else {
                dismiss()
                ReportUtils.sendReportEvent(
                        ReportUtils.onCreateSwitchAppIcon( "myaccount",  "changeicon_popup"  ,  "ok" ,"1") , ECtrLogAction.CLICK
                )
                FileUtil.saveBoolean("is_default_icon", true)
            }
           dismiss()

        }
    }
}
