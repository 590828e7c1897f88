package com.zalleren.android.request.favorite

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest

/** Adds products to the signed-in user's favourites. */
class FavoriteAddRequest @JvmOverloads constructor(listener: RequestResultListener? = null) :
    VelaJsonObjectRequest(RequestType.TYPE_USER_FAVORITE_ADD, listener) {
    init {
        setSid()
    }

    /** The recommendation that led to the product, when there was one. */
    fun addRecommendID(recommendId: String?) {
        addOptionalParam("recommend_id", recommendId)
    }

    fun addItem(itemId: String?) = addItems(itemId)

    /** Sends the request for these products (ids joined by ","). */
    fun addItems(itemIds: String?) {
        addRequiredParam("item_id", itemIds)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.user.favorite.add"

    override fun parseSuccessResult(result: Any?): Any? = result
}
