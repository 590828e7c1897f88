package com.zalleren.android.business.product.wrapper

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.vip.VipOuterClass
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.business.product.dialog.ShippingRuleWithVipDialog

/**
 * The product page's shipping rules with the VIP offer: reports the offer when it arrives and opens
 * or closes the shipping rule dialog that shows it.
 */
class ShippingRuleWrapper(private val activity: FragmentActivity) {
    private var dialog: ShippingRuleWithVipDialog? = null

    fun bind(recyclerView: RecyclerView?, vipRule: VipRuleBean?) {
        vipRule ?: return
        onVipExposureCtrTrack(vipRule.vipInfo, ECtrLogAction.SHOW)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun showShippingDiscountDialog() {
        hideShippingDiscountDialog()
        dialog = ShippingRuleWithVipDialog().also { it.show(activity.supportFragmentManager, "ShippingRuleWithVipDialog") }
    }

    fun hideShippingDiscountDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    /** "charge" when the user would pay for the VIP membership, "free" when it would be a gift. */
    fun onVipExposureCtrTrack(vipInfo: VipOuterClass.GetVipInfoResp?, action: ECtrLogAction) {
        val type = if (vipInfo?.isHitGiftRule == false) "charge" else "free"
        ReportUtils.sendReportEvent(CTRLogBean("product_info", type, "Goldmember_join"), action)
    }
}
