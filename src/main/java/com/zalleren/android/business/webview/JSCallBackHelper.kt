package com.zalleren.android.business.webview

import com.google.gson.Gson

/**
 * Holds the last native result for the page until it is sent with NativeCallJS; a navigation to
 * another page drops it.
 */
class JSCallBackHelper {
    private var url: String? = null
    private var params: NCJParams? = null

    fun init(url: String?) {
        if (url != this.url) params = null
        this.url = url
    }

    fun cacheParams(type: JSCallbackType, params: NCJParams) {
        this.params = params.copy(type = type.type)
    }

    fun needCallJavaScriptFun(): Boolean = params != null

    /** The cached call as JSON; it is sent once, so the cache is emptied. */
    fun getJSParams(): String {
        val json = params?.let { Gson().toJson(it) } ?: ""
        params = null
        return json
    }
}
