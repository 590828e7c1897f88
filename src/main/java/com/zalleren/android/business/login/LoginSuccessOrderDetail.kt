/*
 * When an order-detail response arrives, hides the progress bar of activity, which is cast to
 * LITBBaseActivity, then opens the order detail from context using that response.
 */
package com.zalleren.android.business.login

import android.app.Activity
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.order.v2.OrderDetailMediator
import com.velsatia.protoapi.order.GetOrderDetailFakeResp

internal class LoginSuccessOrderDetail(val activity: Activity, val context: Activity) : (GetOrderDetailFakeResp) -> Unit {
    override fun invoke(it: GetOrderDetailFakeResp) {
        (activity as LITBBaseActivity).hideProgressBar()
        OrderDetailMediator.launchOrderDetail(it, context)
    }

}
