package com.zalleren.android.request.favorite

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import org.json.JSONObject

/** Asks which of some products are the signed-in user's favourites: a HashSet of their ids. */
class FavoritesSearchRequest(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_FAVORITES_SEARCH, listener) {
    init {
        setSid()
    }

    /** Sends the request for these products (ids joined by ","). */
    fun get(itemIds: String?) {
        addRequiredParam("item_ids", itemIds)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.user.favorites.search"

    override fun parseSuccessResult(result: Any?): Any? {
        val ids = (result as? JSONObject)?.optJSONArray("item_ids") ?: return HashSet<String>()
        return (0 until ids.length()).mapTo(HashSet()) { ids.optString(it) }
    }
}
