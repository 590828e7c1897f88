/*
 * Sends the category id as "cid" in a GET to "/flashSales/new/categories" through HttpManager. The
 * JSON answer is read into a DealsSalesCategoryModel with the shared Gson instance.
 */
package com.zalleren.android.request.flashSales.newRequest

import com.zalleren.android.entity.deals.DealsSalesCategoryModel
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/** The categories that a deals category can be narrowed to, as a DealsSalesCategoryModel. */
class NewSalesProductCategoryRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_FLASHSALE_MENU_GET, listener) {

    fun get(categoryId: String?) {
        addRequiredParam("cid", categoryId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/flashSales/new/categories"

    /**
     * A null answer prints as "null", which Gson reads as a null model, not an empty one.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), DealsSalesCategoryModel::class.java)
}
