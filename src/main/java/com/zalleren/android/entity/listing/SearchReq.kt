package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * Parameters of a product search or category listing request; copy() keeps the archive that sort
 * and filter changes start from.
 */
data class SearchReq(
    var keyword: String = "",
    var categoryId: String = "",
    var searchType: SearchType? = null,
    var pageNo: Int = 1,
    var pageSize: Int = 0,
    var sortedBy: String? = null,
    var selectedAttributes: HashMap<String, HashSet<FilterValue>> = HashMap(),
    var filters: ArrayList<ListFilter> = ArrayList(),
    var makeGroup: Boolean = false,
    var topPid: String = "",
    var userStatus: String? = null,
    var features: String? = null
) : Serializable
