/*
 * Sends the device id in a GET to "/users/registerForCoupon" through HttpManager. The JSON answer
 * is read into a GetRegisterForCouponResult with the shared Gson instance.
 */
package com.zalleren.android.request.user

import com.zalleren.android.model.GetRegisterForCouponResult
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/** Whether this device is offered a coupon for registering: a GetRegisterForCouponResult. */
class RegisterForCouponRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_USER_REGISTER_FOR_COUPON, listener) {

    fun get(deviceId: String?) {
        addRequiredParam("device_id", deviceId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/users/registerForCoupon"

    /**
     * A null answer reaches Gson as the text "null" and so gives a null result, not an empty one.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), GetRegisterForCouponResult::class.java)
}
