/*
 * Asks "vela.item.ultimatelybuy.get" for one page of a product's related products, with
 * setHoursCache(1) applied when fromCache is true. The items are parsed by hand with
 * ProductInfo.parseItem into the nested UltimatelyBuy holder.
 */
package com.zalleren.android.request.item

import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import org.json.JSONObject
import java.io.Serializable

/** A page of the products that viewers of a product ultimately bought, as an UltimatelyBuy. */
class ItemUltimatelyBuyGetRequest(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET, listener) {

    /**
     * items stays null when the answer has no items array; otherwise it holds one ProductInfo per
     * array entry.
     */
    class UltimatelyBuy : Serializable {
        @JvmField
        var items: ArrayList<ProductInfo>? = null
    }

    /** fromCache: whether a cached answer may serve. */
    fun get(productId: String?, page: Int, pageSize: Int, fromCache: Boolean) {
        addRequiredParam("item_id", productId)
        addRequiredParam("page_no", page)
        addRequiredParam("page_size", pageSize)
        if (fromCache) setHoursCache(1)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.item.ultimatelybuy.get"

    override fun parseSuccessResult(result: Any?): Any? {
        // The array is looked up under an "ultimatelyBuy" object first, and in the answer itself
        // when that object is absent. With neither, an empty holder is returned.
        val items = ((result as? JSONObject)?.optJSONObject("ultimatelyBuy") ?: result as? JSONObject)?.optJSONArray("items")
            ?: return UltimatelyBuy()
        return UltimatelyBuy().apply {
            this.items = ArrayList((0 until items.length()).map { ProductInfo.parseItem(items.optJSONObject(it)) })
        }
    }
}
