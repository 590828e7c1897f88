package com.zalleren.android.request.checkout

import com.zalleren.android.model.CheckOut
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * The order that a checkout's pre-order became: a CheckoutSuccessDetail, or a CallbackModel when
 * the answer holds no order. A failure hands on its message with the pre-order id, as
 * [message, preOrderId], so the caller can ask again.
 */
class CheckOutSuccessRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_CHECKOUT_SUCCESS_GET, listener) {

    var preOrderId: String? = null

    fun getByPreOrderId(preOrderId: String?) {
        addRequiredParam("pre_order_id", preOrderId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/checkout/success"

    override fun parseSuccessResult(result: Any?): Any? =
        if ((result as? JSONObject)?.has("checkout_success_detail") == true)
            GsonUtils.getGsonInstance().fromJson(result.toString(), CheckOut.CheckoutSuccessDetail::class.java)
        else CheckOut.CallbackModel()

    override fun parseFailureResult(originResult: Any?): Any = arrayOf(super.parseFailureResult(originResult), preOrderId)
}
