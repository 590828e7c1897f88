/*
 * Requests the sub-categories under a top category for either a brand or a supplier through one
 * REST path, narrowed by tags that setTags adds. The two get overloads differ only in argument
 * order and in whether brand_id or supplier_id is sent. Gson parses the result's categoryList
 * array into a list of CategorySecondThreeFloorRequestBean.
 */
package com.zalleren.android.request.category

import com.google.gson.reflect.TypeToken
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * The sub-categories of a top category that a brand's or a supplier's products fall in, narrowed
 * to the chosen tags: a list of CategorySecondThreeFloorRequestBean.
 */
class CategorySecondThreeFloorZeusRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_CATEGORY_SECOND_THREE_FLOOR, listener) {

    /**
     * Call this before get, because get sends the request at once.
     */
    fun setTags(tagIds: String?) {
        addOptionalParam("tags", tagIds)
    }

    /** A brand's sub-categories. */
    fun get(topCategoryId: String?, brandId: Int) {
        addOptionalParam("cid", topCategoryId)
        addRequiredParam("brand_id", brandId)
        HttpManager.getInstance().get(this)
    }

    /** A supplier's sub-categories. */
    fun get(supplierId: Int, topCategoryId: String?) {
        addOptionalParam("cid", topCategoryId)
        addRequiredParam("supplier_id", supplierId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/categories/secondThreeFloor"

    override fun parseSuccessResult(result: Any?): Any? {
        // When the result is not an object or has no categoryList, an empty list is returned
        // rather than null.
        val list = (result as? JSONObject)?.optJSONArray("categoryList") ?: return ArrayList<CategorySecondThreeFloorRequestBean>()
        return GsonUtils.getGsonInstance().fromJson<List<CategorySecondThreeFloorRequestBean>>(
            list.toString(), object : TypeToken<List<CategorySecondThreeFloorRequestBean>>() {}.type)
    }
}
