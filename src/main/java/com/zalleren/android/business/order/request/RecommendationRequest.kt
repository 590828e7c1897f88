/*
 * Fetches a page of recommended products with a GET request. get adds the product ids and paging
 * and sends the request. parseSuccessResult turns the reply's "items" array into ProductItemEntity
 * objects, and the result listener set in init hands that list, or the error, to the caller's
 * listener.
 */
package com.zalleren.android.business.order.request

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestListener
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * A page of the products recommended under the orders, for the products those orders hold: the
 * page's items go to the listener, or the error.
 */
class RecommendationRequest(private val listener: RequestListener<List<ProductItemEntity>>) :
    ZeusJsonObjectRequest(RequestType.TYPE_NONE) {

    init {
        setRequestResultListener(object : RequestResultListener {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // The cast relies on parseSuccessResult having returned a List; result.toString()
                // is passed on as the raw text.
                listener.onRequestSuccess(result as List<ProductItemEntity>, null, result.toString(), false)
            }

            override fun onFailure(error: LitbError?) {
                // requestMethod is the API path, so the caller can tell which request failed.
                listener.onRequestError(error, requestMethod)
            }
        }, null)
    }

    /** pageNo counts from 0, the server's pages from 1. */
    fun get(productIds: String, pageNo: Int) {
        addOptionalParam("productIds", productIds)
        // With PAGE_SIZE 10, pageNo 2 asks for server page 3, that is, items 21 to 30.
        addRequiredParam("pageNo", pageNo + 1)
        addRequiredParam("pageSize", PAGE_SIZE)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = LitbApi.HOME_JUST_FOR_YOU

    /**
     * A reply that is not a JSONObject, or that has no "items" array, is parsed as "[]", so the
     * listener gets an empty list rather than null.
     */
    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson<List<ProductItemEntity>>(
            (result as? JSONObject)?.optJSONArray("items")?.toString() ?: "[]",
            object : TypeToken<List<ProductItemEntity>>() {}.type
        )

    private companion object {
        const val PAGE_SIZE = 10
    }
}
