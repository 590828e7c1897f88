package com.zalleren.android.request

import com.zalleren.android.model.ShortLinkItem
import org.json.JSONObject

/**
 * Shortens a link to share; the answer is a ShortLinkItem that carries the share target's icon id
 * back to the share window.
 */
class ShortLinkCreateRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_SOCIAL_SHORTLINK_CREATE_GET, listener) {
    private var longUrl: String? = null
    private var iconId = 0

    fun get(longUrl: String?, iconId: Int) {
        this.longUrl = longUrl
        this.iconId = iconId
        addRequiredParam("long_url", longUrl)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/social/shortlink/create"

    /** The short link is the answer's "short_url"; without one the long link is shared as it is. */
    override fun parseSuccessResult(result: Any?): Any = ShortLinkItem().apply {
        longUrl = this@ShortLinkCreateRequest.longUrl
        shortUrl = (result as? JSONObject)?.optString("short_url")?.takeIf { it.isNotEmpty() } ?: longUrl
        iconId = this@ShortLinkCreateRequest.iconId
    }
}
