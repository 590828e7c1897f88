package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * The recommendation tabs under a product (besides its trends page).
 */
data class RecommendTabsEntity(
    var tabs: List<RecommendTab>? = null,
    var uuid: String? = null
) : Serializable {

    data class RecommendTab(
        var tabId: Int = 0,
        var tabName: String = ""
    ) : Serializable
}
