package com.zalleren.android.business.searchv2

/**
 * One row of the search suggestions: a suggested keyword, or a past search (isHistory), shown with
 * the typed searchWords marked in it.
 */
class AutoCompleteKeyWord {
    var keyword: String? = null
    var searchWords: String? = null
    var isHistory: Boolean = false
}
