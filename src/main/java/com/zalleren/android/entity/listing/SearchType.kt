/*
 * Lists the kinds of search, each paired with an integer code.
 */
package com.zalleren.android.entity.listing

/**
 * Hot selections / categories / keyword
 */
enum class SearchType(type: Int) {
    SearchTypeUnknown(0),
    HotSelection(1),
    Category(2),
    KeyWord(3),
    NARROW_SEARCH(4)
}
