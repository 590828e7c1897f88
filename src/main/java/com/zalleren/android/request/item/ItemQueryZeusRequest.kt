/*
 * Builds a GET to "/items/query" in which only the page number and page size are required. The
 * JSON answer is read into a NarrowSearchResult with the shared Gson instance.
 */
package com.zalleren.android.request.item

import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/**
 * A page of the products of a category, optionally narrowed by search words or to some product
 * ids: a NarrowSearchResult.
 */
class ItemQueryZeusRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_ITEMS_GET, listener) {

    fun get(categoryId: String?, page: Int, pageSize: Int, fields: String?, searchWords: String?, productIds: String?) {
        // Category, fields, keywords and product ids are optional parameters. ItemQueryRequest and
        // SupplierProductsZeusRequest use the same path with other parameters.
        addOptionalParam("cid", categoryId)
        addRequiredParam("page_no", page)
        addRequiredParam("page_size", pageSize)
        addOptionalParam("fields", fields)
        addOptionalParam("keywords", searchWords)
        addOptionalParam("pids", productIds)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/items/query"

    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), NarrowSearchResult::class.java)
}
