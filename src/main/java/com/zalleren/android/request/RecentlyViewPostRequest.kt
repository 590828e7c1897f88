/*
 * Posts recently viewed items to the bought-together endpoint and turns the JSON reply into a
 * NarrowSearchResult. get adds the shipping parameter and body, then sends itself through
 * HttpManager. parseSuccessResult builds the result and filters products.
 */
package com.zalleren.android.request

import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.util.AppUtil
import org.json.JSONObject

open class RecentlyViewPostRequest(listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET, listener) {

    fun get(viewItems: String?) {
        addUseShippingDecoupleParam()
        // The body must be in place before the post call, which sends this request as already
        // built.
        addBody(viewItems)
        HttpManager.getInstance().postWithBodyWithoutGson(this)
    }

    override fun getRequestMethod(): String {
        return "/boughttogethers/recentlyview/get"
    }

    /**
     * Returns null when items is missing or empty, or when anything throws, such as result not
     * being a JSONObject.
     */
    override fun parseSuccessResult(result: Any?): Any? {
        try {
            val narrowSearchResult = NarrowSearchResult()
            val jsonResult = result as JSONObject
            val itemArray = jsonResult.optJSONArray("items")
            if(itemArray==null){
                return null
            }
            val buysize = itemArray.length()
            if (buysize == 0) {
                return null
            }
            for (i in 0 until buysize) {
                val productInfo = ProductInfo.parseItem(itemArray.optJSONObject(i))
                // Nudity and out-of-stock or sold-out products are skipped, so productItems may be
                // shorter than items or even empty.
                if (AppUtil.isNudityProduct(productInfo)||AppUtil.isOutofStockOrSoldOut(productInfo))
                    continue
                narrowSearchResult.productItems.add(productInfo)
            }
            // total is copied from total_results, not recounted after filtering.
            narrowSearchResult.total = jsonResult.optString("total_results")
            return narrowSearchResult

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
