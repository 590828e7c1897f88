/*
 * Fetches one page position's advertisements by JSON-RPC, and Gson parses the result into an
 * Advertisement. setPositionId adds position_id, and get sends the request. The lambda constructor
 * runs onLoaded only on success, because failures reach the listener's empty default methods.
 */
package com.zalleren.android.request.advertisement

import com.zalleren.android.model.Advertisement
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.util.GsonUtils

/** Loads the advertisements (carousel and banner) of a page position, as an Advertisement. */
class AdvertisementRequest(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_ADVERTISEMENT_GET, listener) {

    /** onLoaded runs once the advertisements arrived. */
    constructor(onLoaded: () -> Unit) : this(RequestResultListener { _, _ -> onLoaded() })

    fun setPositionId(positionId: String?) {
        addRequiredParam("position_id", positionId)
    }

    /**
     * Java callers also get a no-argument get, which passes a null category id.
     */
    @JvmOverloads
    fun get(categoryId: String? = null) {
        addOptionalParam("category_id", categoryId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.advertisement.get"

    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), Advertisement::class.java)
}
