package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * Parameters of a flash deal product page: the session, category, page and the products to put
 * first.
 */
data class FlashProductParam(
    var flashId: String = "",
    var cid: String = "",
    var pageSize: Int = 0,
    var pageIndex: Int = 0,
    var productIdList: String? = null
) : Serializable
