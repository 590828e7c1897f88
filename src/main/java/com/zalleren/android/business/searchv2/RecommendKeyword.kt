package com.zalleren.android.business.searchv2

/**
 * One top search word: its text, the page it links to (none: search the word), whether it is new
 * (1) and how its rank moved (above 0 up, below 0 down).
 */
data class RecommendKeyword(
    val keyword: String? = null,
    val linkUrl: String? = null,
    val isNew: Int? = null,
    val rankChange: Int? = null,
)
