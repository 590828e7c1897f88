package com.zalleren.android.request.item

import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

/** A page of a brand's products, narrowed to the chosen tags: a NarrowSearchResult with its tags. */
class ItemQueryRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_ITEMS_GET, listener) {

    /** tagIds: the chosen tags, comma separated. */
    fun setTag(tagIds: String?) {
        addOptionalParam("tags", tagIds)
    }

    fun get(brandId: Int, page: Int, pageSize: Int) {
        addRequiredParam("brand_id", brandId)
        addRequiredParam("page_no", page)
        addRequiredParam("page_size", pageSize)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/items/query"

    override fun parseSuccessResult(result: Any?): Any? =
        GsonUtils.getGsonInstance().fromJson(result.toString(), NarrowSearchResult::class.java)
}
