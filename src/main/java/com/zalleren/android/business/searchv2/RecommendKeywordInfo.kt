package com.zalleren.android.business.searchv2

/**
 * 热门搜索词
 */
data class RecommendKeywordInfo(
    val defaultItem: RecommendKeyword? = null,
    val items: MutableList<RecommendKeyword>? = mutableListOf(),
)
