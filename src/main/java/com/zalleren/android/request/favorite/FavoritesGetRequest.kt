/*
 * Reads the answer's "items" array into ProductInfo objects, then shapes them by the flag that get
 * stores. The result is either the favourites screen's rows or a NarrowSearchResult with the
 * products and the answer's total.
 */
package com.zalleren.android.request.favorite

import com.zalleren.android.business.mine.FavoriteMultiEntity
import com.zalleren.android.business.mine.InvalidEntity
import com.zalleren.android.business.mine.NormalEntity
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.android.util.AppUtil
import org.json.JSONObject

/**
 * A page of the signed-in user's favourites: a NarrowSearchResult, or, when asked for the
 * favourites list's rows, an ArrayList of FavoriteMultiEntity (NormalEntity, and InvalidEntity for
 * sold-out products).
 */
class FavoritesGetRequest(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_USER_FAVORITES_GET, listener) {
    /**
     * get sets this before sending and parseSuccessResult reads it. When it is false, the result
     * is a NarrowSearchResult.
     */
    private var listRows = false

    init {
        setSid()
    }

    fun get(page: Int, pageSize: Int, fields: String?, listRows: Boolean) {
        this.listRows = listRows
        addRequiredParam("page_no", page)
        addRequiredParam("page_size", pageSize)
        addOptionalParam("fields", fields)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.user.favorites.get"

    override fun parseSuccessResult(result: Any?): Any? {
        val json = result as? JSONObject
        val items = json?.optJSONArray("items")
        // A missing or non-object answer gives zero items, so the range is empty and the !! is
        // never reached.
        val products = (0 until (items?.length() ?: 0)).map { ProductInfo.parseItem(items!!.optJSONObject(it)) }
        if (listRows) {
            return products.mapTo(ArrayList<FavoriteMultiEntity>()) {
                // Products that are out of stock or sold out become InvalidEntity rows and the
                // rest become NormalEntity rows, kept in the answer's order.
                if (AppUtil.isOutofStockOrSoldOut(it)) InvalidEntity(it) else NormalEntity(it)
            }
        }
        return NarrowSearchResult().apply {
            productItems.addAll(products)
            // When the answer is not a JSON object, json is null and total is null too.
            total = json?.optString("total")
        }
    }
}
