package com.zalleren.android.request.flashSales.newRequest

import com.zalleren.android.entity.deals.DealsGroupBuyModel
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/**
 * The deals of a category (arriving today, on sale, ending soon), as a DealsGroupBuyModel. A cpid
 * of Integer.MIN_VALUE is not sent.
 */
class FlashSalesNewRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_FLASHSALE_DETAIL_GET, listener) {

    fun get(categoryId: String?, cpid: Int) {
        addRequiredParam("cid", categoryId)
        if (cpid != Int.MIN_VALUE) {
            addRequiredParam("cpid", cpid)
        }
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/flashSales/new/list"

    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), DealsGroupBuyModel::class.java)
}
