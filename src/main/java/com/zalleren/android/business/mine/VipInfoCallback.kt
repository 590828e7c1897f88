/*
 * Applies a fetched VIP status to the icon screen by calling the activity's internal state
 * methods. VIP and warn status get the member layout for whichever icon is stored, plus a button
 * action that switches icons. Expired status and any other status both go to expireCheckStatus.
 * The stored flag and "Use Now" text are captured when the request is made, not when the response
 * arrives.
 */
package com.zalleren.android.business.mine

import android.widget.Toast

import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.common.VipStatusEnum
import com.velsatia.protoapi.vip.VipOuterClass

/**
 * Applies the icon selection state once the VIP status has been fetched.
 */
class VipInfoCallback(
    private val isDefaultIcon: Boolean,
    private val activity: ApplicationIconActivity,
    private val useNow: String
) : (VipOuterClass.GetVipInfoResp) -> Unit {
    /**
     * Runs with the response from VipPresenter.getVipInfo, as the callback passed in
     * requestVipPresenter.
     */
    override fun invoke(vipInfo: VipOuterClass.GetVipInfoResp) {
        when (vipInfo.statusEnum) {
            VipStatusEnum.VIP_STATUS,
            VipStatusEnum.WARN_STATUS -> {
                // Stored gold icon: the button calls switchVipIcon, which does its work only if
                // gold is still ticked and the text matches. The activity finishes on every tap.
                if (!isDefaultIcon) {
                    activity.cbGold?.isChecked = true
                    activity.cbNormal?.isChecked = false
                    activity.isGoldCheckStatus()
                    activity.tvVipStatus?.setOnClickListener {
                        activity.switchVipIcon(useString = useNow)
                        activity.finish()
                    }
                } else {
                    // Stored default icon: the button goes back to default only after the user has
                    // moved to the normal row.
                    activity.cbNormal?.isChecked = true
                    activity.cbGold?.isChecked = false
                    activity.isNormalCheckStatus()
                    activity.tvVipStatus?.setOnClickListener {
                        useDefaultIconOnTap(activity = activity, btnText = useNow)
                    }
                }
            }
            // Expired status gets the same handling as the else branch.
            VipStatusEnum.EXPIRE_STATUS -> {
                activity.expireCheckStatus(isDefaultIcon, useNow)
            }
            else -> activity.expireCheckStatus(isDefaultIcon, useNow)
        }
    }

    /**
     * Mirrors switchVipIcon for the default icon. It repaints, toasts and reports "1", and closes
     * the screen only while the normal row is ticked and the button reads btnText.
     */
    private fun useDefaultIconOnTap(
        activity: ApplicationIconActivity,
        btnText: String
    ) {
        if (activity.cbNormal?.isChecked == true && activity.tvVipStatus != null && activity.tvVipStatus?.text != null
            && activity.tvVipStatus?.text == btnText
        ) {
            activity.setSwitchText()
            activity.isNormalCheckStatus()
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.icon_replaced_successfully),
                Toast.LENGTH_LONG
            ).show()
            ReportUtils.sendReportEvent(
                ReportUtils.onCreateSwitchAppIcon("appicon", "use", "1"),
                ECtrLogAction.CLICK
            )
            activity.finish()
        }
        FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", true)
        FileUtil.saveBoolean("is_default_icon", true)
    }

}
