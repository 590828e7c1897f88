/*
 * Sends a GET to "/cartstore/get" through the shared HttpManager and reads the JSON answer into a
 * PartialCheckoutShoppingCartListBean with the shared Gson instance. get adds all three required
 * parameters before it hands the request on, so every send carries them.
 */
package com.zalleren.android.request.checkout

import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/** The cart's item count: a PartialCheckoutShoppingCartListBean. */
class ZeusCartstoreGetRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_ZEUS_CARTSTORE_GET, listener) {

    fun get(uniquePreorderId: Int, noCartItems: String, holdInvalid: Boolean) {
        addRequiredParam("unique_preorder_id", uniquePreorderId)
        addRequiredParam("no_cart_items", noCartItems)
        addRequiredParam("hold_invalid", holdInvalid)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/cartstore/get"

    /**
     * A null answer prints as "null", which Gson reads as a null bean rather than an empty one.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), PartialCheckoutShoppingCartListBean::class.java)
}
