/*
 * Posts a placed order's id and pre-order id to the gross profit path. It keeps the
 * CheckoutSuccessDetail it was given, so the success result is that detail rather than anything
 * the server sent.
 */
package com.zalleren.android.request.order

import com.zalleren.android.api.LitbApi
import com.zalleren.android.model.CheckOut
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

/** Reports a placed order for its gross profit; the answer hands the order's detail back. */
class OrderGrossProfitGet(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_ORDER_GROSSPROFIT_GET, listener) {

    /**
     * Held from post until parseSuccessResult; the reply body itself is never read.
     */
    private var detail: CheckOut.CheckoutSuccessDetail? = null

    fun post(detail: CheckOut.CheckoutSuccessDetail) {
        this.detail = detail
        // Both ids come from the nested checkout_success_detail and are null when that is null.
        addRequiredParam("order_id", detail.checkout_success_detail?.order_id)
        addRequiredParam("pre_order_id", detail.checkout_success_detail?.pre_order_id)
        HttpManager.getInstance().post(this)
    }

    override fun getRequestMethod(): String = LitbApi.PAYMENT_GROSSPROFIT

    override fun parseSuccessResult(result: Any?): Any? = detail
}
