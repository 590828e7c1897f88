/*
 * Asks the REST path /categories/path for a category's ancestry. The info array is turned into
 * CategoryPath objects that hold only each entry's categoryId.
 */
package com.zalleren.android.request.category

import com.zalleren.android.model.CategoryPath
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusInfoJsonArrayRequest
import org.json.JSONArray

/** The path of a category from its top category down: a list of CategoryPath. */
class CategoriesPathRequest(listener: RequestResultListener?) :
    ZeusInfoJsonArrayRequest(RequestType.TYPE_CATEGORIES_PATH_GET, listener) {

    fun get(categoryId: String?) {
        addRequiredParam("cid", categoryId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/categories/path"

    override fun parseSuccessResult(result: Any?): Any {
        // A result that is not an array gives an empty list, and entries that are not objects are
        // skipped. So [{"categoryId":"3"},5] yields one CategoryPath with id 3, and a missing
        // categoryId becomes an empty string.
        val list = result as? JSONArray ?: JSONArray()
        return (0 until list.length()).mapNotNullTo(ArrayList()) { index ->
            list.optJSONObject(index)?.let { CategoryPath().apply { categories_id = it.optString("categoryId") } }
        }
    }
}
