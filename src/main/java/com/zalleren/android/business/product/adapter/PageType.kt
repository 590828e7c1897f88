package com.zalleren.android.business.product.adapter

/** The page that a product view or SKU selector is shown on. */
enum class PageType {
    UNKNOWN,
    NONE,
    DETAIL,
    HOME_RECOMM
}
