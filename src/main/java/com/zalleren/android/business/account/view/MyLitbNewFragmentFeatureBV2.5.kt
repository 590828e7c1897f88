package com.zalleren.android.business.account.view

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.checkout.VipModel
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.widget.xlistview.SwitchDefaultIconDialog
import com.zalleren.android.ui.widget.xlistview.UpdateVipIconDialog
import com.zalleren.android.ui.widget.xlistview.VipExpirationDialog
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.common.VipStatusEnum
import org.greenrobot.eventbus.EventBus

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView{

    private lateinit var vipPresenter: VipPresenter
    private var isAdPopupShown: Boolean = false


    // Reads the saved dialog flags, asks the presenter for the VIP status, then sets the banner,
    // icon, price and gradient text to match that status.
    private fun requestVipPresenter() {
        val isDefaultIcon = FileUtil.loadBoolean("is_default_icon", true)
        val isLogin = FileUtil.loadBoolean("is_login", true)
        // Both flags are read once, before the request, so the branches below test the values from
        // before this response and not any value they save themselves.
        vipPresenter.getVipInfo(VipModel(true), {
            setShowVipBannerPadding()
            when (it.statusEnum) {
                VipStatusEnum.VIP_STATUS,VipStatusEnum.WARN_STATUS -> {
                    setTopStatus(true)
                    if (!isAdPopupShown){
                        // The general VIP popup shows at most once per install: the flag defaults
                        // to true and is cleared right after the dialog is shown, so later VIP
                        // responses skip it.
                        val isGeneralPopup = FileUtil.loadBoolean("is_first_show_vip_dialog", true)
                        // Only a user still on the default icon is offered the switch to the VIP
                        // icon, and only while no ad popup is already on screen.
                        if (isDefaultIcon && isGeneralPopup){
                            UpdateVipIconDialog(mContext).show()
                            ReportUtils.sendReportEvent(
                                ReportUtils.onCreateSwitchAppIcon("myaccount", "changeicon_popup",
                                    "ok"), ECtrLogAction.SHOW)
                            FileUtil.saveBoolean("is_first_show_vip_dialog", false)
                        }
                    }

                    clUserInfo?.setBackgroundResource(R.mipmap.image_center_bg)

                    iv_icon?.setImageResource(R.drawable.crown)
                    // vipType is what createAccountMember reports: 1 invite, 2 expired, 3 warning,
                    // 4 active VIP.
                    vipType = if (it.statusEnum == VipStatusEnum.WARN_STATUS){
                        3
                    }else{
                        4
                    }
                    ll_vip_icon?.visibility = View.VISIBLE
                    cl_member?.setBackgroundResource(R.drawable.vip_account_bg)
                    tv_vip_text?.visibility = View.GONE
                    ll_total_saving?.visibility = View.VISIBLE
                    tv_price?.text = it.totalSaving

                    cl_member?.visibility = View.VISIBLE
                    context?.apply {
                        tv_total_saving?.text = this.getString(R.string.total_savings) + " : "
                        tv_vip_arrow?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tv_total_saving?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tv_price?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        val drawable =
                            AppCompatResources.getDrawable(this, R.drawable.vip_right_arrow)
                        tv_vip_arrow?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }

                    tv_vip_arrow?.apply {
                        val textSize = this.paint?.textSize ?: 0f
                        // The gradient width is estimated as character count times text size, not
                        // measured, so it runs past the real text. For 10 characters at 40px it
                        // spans 400px, and CLAMP holds the end color after that.
                        val width = (this.text?.length ?: 0f).toFloat() * textSize
                        val startColor = Color.parseColor("#F4E1B3")
                        val endColor = Color.parseColor("#DBB278")
                        val shader = LinearGradient(
                            0F, 0F, width, 0F,
                            startColor, endColor, Shader.TileMode.CLAMP
                        )
                        // The shader overrides the white color set above, so the text draws as the
                        // gradient; invalidate forces a redraw with the new paint.
                        this.paint?.shader = shader
                        tv_vip_arrow?.invalidate()
                    }

                    tv_price?.apply {
                        val textSize = this.paint?.textSize ?: 0f
                        val width = (this.text?.length ?: 0f).toFloat() * textSize
                        val startColor = Color.parseColor("#F4E1B3")
                        val endColor = Color.parseColor("#DBB278")
                        val shader = LinearGradient(
                            0F, 0F, width, 0F,
                            startColor, endColor, Shader.TileMode.CLAMP
                        )
                        this.paint?.shader = shader
                        tv_price?.invalidate()
                    }

                    tv_total_saving?.apply {
                        val textSize = this.paint?.textSize ?: 0f
                        // Same width estimate as above. Here an Int length is multiplied by the
                        // Float size, so no toFloat() is needed.
                        val width = textSize * (this.text?.length ?: 0)
                        val startColor = Color.parseColor("#F4E1B3")
                        val endColor = Color.parseColor("#DBB278")
                        val shader = LinearGradient(
                            0F, 0F, width, 0F,
                            startColor, endColor, Shader.TileMode.CLAMP
                        )
                        this.paint?.shader = shader
                        tv_total_saving?.invalidate()
                    }

                    ReportUtils.sendReportEvent(
                        ReportUtils.createAccountMember(
                            vipType.toString()
                        ), ECtrLogAction.SHOW)

                    // This flag records the last known VIP state. Every other branch and the error
                    // callback set it to false.
                    FileUtil.saveBoolean("is_vip_status", true)
                }
                VipStatusEnum.INVITE_STATUS -> {
                    setTopStatus(false)
                    vipType = 1
                    iv_icon?.setImageResource(R.drawable.not_vip_crown)
                    tv_vip_text?.visibility = View.VISIBLE
                    ll_total_saving?.visibility = View.GONE
                    clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
                    setNotVipLabel()

                    ReportUtils.sendReportEvent(ReportUtils.createAccountMember(
                        vipType.toString()
                    ), ECtrLogAction.SHOW)

                    // A non-VIP user still on the custom icon is switched back, and
                    // is_default_icon is saved as true so the dialog is not shown again.
                    if (!isAdPopupShown && AppUtil.isLogin() && !isDefaultIcon){
                        SwitchDefaultIconDialog(mContext).show()
                        FileUtil.saveBoolean("is_default_icon", true)
                    }
                    FileUtil.saveBoolean("is_vip_status", false)
                }
                VipStatusEnum.EXPIRE_STATUS -> {
                    setTopStatus(false)
                    clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
                    // is_login defaults to true and is set false once the expiration dialog is
                    // shown, so that dialog appears only once per stored flag.
                    if (!isAdPopupShown && isLogin && !isDefaultIcon){
                        VipExpirationDialog(mContext).show()
                        ReportUtils.sendReportEvent(
                            ReportUtils.onCreateSwitchAppIcon("myaccount", "expiryicon_popup",
                                "mp"), ECtrLogAction.SHOW)
                        // After this, later expired responses skip the expiration dialog, though
                        // the rest of this branch still runs.
                        FileUtil.saveBoolean("is_login", false)
                    }
                    iv_icon?.setImageResource(R.drawable.not_vip_crown)
                    vipType = 2
                    tv_vip_text?.visibility = View.GONE
                    ll_total_saving?.visibility = View.VISIBLE
                    tv_price?.text = it.totalSaving
                    setNotVipLabel()

                    ReportUtils.sendReportEvent(ReportUtils.createAccountMember(
                        vipType.toString()
                    ), ECtrLogAction.SHOW)

                    FileUtil.saveBoolean("is_vip_status", false)
                }
                else -> {
                    setTopStatus(false)
                    initHideVipBannerPadding()
                    clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
                    if (!isAdPopupShown && AppUtil.isLogin() && !isDefaultIcon){
                        SwitchDefaultIconDialog(mContext).show()
                        FileUtil.saveBoolean("is_default_icon", true)
                    }
                    FileUtil.saveBoolean("is_vip_status", false)
                }
            }
            // A null or empty message clears the arrow text, so no text from an earlier response
            // stays on screen.
            if (!it.vipBannerMessage.isNullOrEmpty()) {
                tv_vip_arrow?.text = it.vipBannerMessage
            } else {
                tv_vip_arrow?.text = ""
            }
            // Posted after every successful status update so listeners can refresh the login
            // state.
            EventBus.getDefault().post(BusEvent("GET_LOGIN_STATUS"))
        }, {
            // On failure the screen falls back to the non-VIP layout and the stored flags are
            // reset as for a non-VIP user. is_default_icon is set true without showing any switch
            // dialog.
            initHideVipBannerPadding()
            setTopStatus(false)
            FileUtil.saveBoolean("is_vip_status", false)
            EventBus.getDefault().post(BusEvent("GET_LOGIN_STATUS"))
            FileUtil.saveBoolean("is_default_icon", true)
        })
        // The click listener is set at once, before either callback runs, so cl_member is
        // clickable whatever the request returns.
        cl_member?.setOnClickListener(FeatureClickListener(this, 1))

    }
}
