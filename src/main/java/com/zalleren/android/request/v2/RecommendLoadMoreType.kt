package com.zalleren.android.request.v2

/** How a page of recommendations ended, for the list's load-more footer. */
enum class RecommendLoadMoreType {
    LOAD_MORE_COMPLETE,
    LOAD_MORE_END,
    LOAD_MORE_FAIL
}
