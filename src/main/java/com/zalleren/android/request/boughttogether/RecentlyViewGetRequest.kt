package com.zalleren.android.request.boughttogether

import com.zalleren.android.request.RecentlyViewPostRequest
import com.zalleren.android.request.RequestResultListener

/** The browse history's products: the viewed items (a JSON array) posted, with the fields wanted. */
class RecentlyViewGetRequest(listener: RequestResultListener) : RecentlyViewPostRequest(listener) {

    fun get(viewItems: String?, fields: String?) {
        addOptionalParam("fields", fields)
        get(viewItems)
    }
}
