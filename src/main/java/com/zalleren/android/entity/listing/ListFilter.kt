package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * One filter of a listing: its name and id, how it takes input, and its values.
 */
class ListFilter : Serializable {
    var name: String? = null
    var filterId: String? = null
    var filterType: FilterType? = null
    var picture: Boolean = false
    var searchFilter: Boolean = false
    var showAttrType: Int = 0
    var reviewScore: Float = 0f
    var values: ArrayList<FilterValue>? = arrayListOf()

    /** The flag set as searchFilter is read as isSearchFilter: one value under both names. */
    val isSearchFilter: Boolean
        get() = searchFilter
}
