package com.zalleren.android.business.listing.main

/**
 * View types of the product list. PRODUCT_LIST and PRODUCT_CARD come first so that their ordinals
 * match ProductStyleManager.StyleEnum (LIST, GRID), which auto-styled items use as their type.
 */
enum class EProductListItemType {
    PRODUCT_LIST,
    PRODUCT_CARD,
    RELATED_KEYWORDS_LIST,
    RELATED_KEYWORDS_CARD,
    SECTION_HEADER,
    SEARCH_EMPTY
}
