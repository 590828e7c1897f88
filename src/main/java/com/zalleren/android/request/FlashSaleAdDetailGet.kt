/*
 * Sends the "vela." call through HttpManager, so it goes out as JSON-RPC with category_id among
 * its arguments. Gson turns the unwrapped answer into an Advertisement.
 */
package com.zalleren.android.request

import com.zalleren.android.model.Advertisement
import com.zalleren.util.GsonUtils

/** Loads the banner advertisements of a flash sale category, as an Advertisement. */
class FlashSaleAdDetailGet(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_AD_DETAIL_GET, listener) {

    fun getFlashSaleAd(categoryId: String?) {
        addOptionalParam("category_id", categoryId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.advertisement.get"

    /**
     * A null result becomes the text "null", which Gson reads back as null.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), Advertisement::class.java)
}
