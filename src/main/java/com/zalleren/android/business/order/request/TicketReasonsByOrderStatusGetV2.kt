/*
 * Fetches the ticket reasons for an order. get adds the order's status id and order id and sends a
 * GET request. parseSuccessResult reads the whole reply as a JSON array of TicketItem, and the
 * listener set in init passes that list, or the error, to the caller's listener.
 */
package com.zalleren.android.business.order.request

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.order.bean.TicketItem
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestListener
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/**
 * The customer-service reasons offered for an order in a given status: the list goes to the
 * listener, or the error.
 */
class TicketReasonsByOrderStatusGetV2(private val listener: RequestListener<ArrayList<TicketItem>>) :
    ZeusJsonObjectRequest(RequestType.TYPE_NONE) {

    init {
        setRequestResultListener(object : RequestResultListener {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // The nullable cast lets a null parse result reach the listener as null;
                // result.toString() then gives the text "null".
                listener.onRequestSuccess(result as ArrayList<TicketItem>?, null, result.toString(), false)
            }

            override fun onFailure(error: LitbError?) {
                listener.onRequestError(error, requestMethod)
            }
        }, null)
    }

    fun get(orderStatusId: Int, orderId: String) {
        addRequiredParam("orderStatusId", orderStatusId)
        addRequiredParam("orderId", orderId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/ticket/getTicketReasonsByOrderStatus/v2"

    /**
     * The whole reply text is parsed, so it has to be a JSON array itself; Gson throws if it is an
     * object.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson<ArrayList<TicketItem>>(result.toString(), object : TypeToken<ArrayList<TicketItem>>() {}.type)
}
