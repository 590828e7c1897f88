/*
 * The constructor attaches the session id. removeItem and removeItems then add the ids and send a
 * GET to "vela.user.favorite.remove" through HttpManager. The listener gets the answer unchanged.
 */
package com.zalleren.android.request.favorite

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest

/** Removes products from the signed-in user's favourites. */
class FavoriteRemoveRequest @JvmOverloads constructor(listener: RequestResultListener? = null) :
    VelaJsonObjectRequest(RequestType.TYPE_USER_FAVORITE_REMOVE, listener) {
    /**
     * setSid runs at construction, so the session id is already set when any remove call sends.
     */
    init {
        setSid()
    }

    /**
     * A single id takes the same path as a comma-joined list, as a list of one.
     */
    fun removeItem(itemId: String?) = removeItems(itemId)

    /** Sends the request for these products (ids joined by ","). */
    fun removeItems(itemIds: String?) {
        addRequiredParam("item_id", itemIds)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.user.favorite.remove"

    override fun parseSuccessResult(result: Any?): Any? = result
}
