/*
 * Hides loading when the VIP info response arrives, and runs the jump only if the response marks
 * the VIP as not valid.
 */
package com.zalleren.android.common.router

import com.velsatia.protoapi.vip.VipOuterClass

internal class CashierVipInfoHandler(private val jumpAction: () -> Unit) :
    (VipOuterClass.GetVipInfoResp) -> Unit {
    override fun invoke(response: VipOuterClass.GetVipInfoResp) {
        LitbRouter.hideLoading()
        if (!response.vipValid) {
            jumpAction.invoke()
        }
    }
}
