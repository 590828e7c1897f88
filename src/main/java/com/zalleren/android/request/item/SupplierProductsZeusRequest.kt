/*
 * Sends a GET to "/items/query" with the supplier id, page number and page size, plus an optional
 * top category and period. The JSON answer is read into a NarrowSearchResult with the shared Gson
 * instance. It shares path and result type with ItemQueryZeusRequest but uses its own request
 * type.
 */
package com.zalleren.android.request.item

import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/**
 * A page of a supplier's products under a top category, newest within the period (e.g. "7d")
 * first: a NarrowSearchResult.
 */
class SupplierProductsZeusRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_ITEMS_SUPPLIER_PRODUCTS, listener) {

    fun get(topCategoryId: String?, supplierId: Int, page: Int, pageSize: Int, period: String?) {
        addOptionalParam("cid", topCategoryId)
        // supplierId is an Int, so it is sent on every call; topCategoryId and period may be null.
        addRequiredParam("supplier_id", supplierId)
        addRequiredParam("page_no", page)
        addRequiredParam("page_size", pageSize)
        addOptionalParam("period", period)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/items/query"

    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), NarrowSearchResult::class.java)
}
