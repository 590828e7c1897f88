package com.zalleren.android.common.router.config

/**
 * Paths of the shop's web pages (on a LitbDomainEnum domain, after an optional language prefix)
 * that LitbRouter opens as screens of the app; the first whose pattern matches the whole path wins.
 */
enum class LitbUrlPatternEnum(val pattern: String, val needLogin: Boolean = false) {
    PRODUCT_REVIEW("(/[a-z]{2})?/product_reviews_p\\d+\\.html"),
    PRODUCT(".*/[^/]*_p\\d+\\.html"),
    PRODUCT_2("(/[a-z]{2})?/product/[^/]*_p\\d+\\.html"),
    CATEGORY("(/[a-z]{2})?/[^/]*_c\\d+/?"),
    NARROW("(/[a-z]{2})?/[^/]*_c\\d+/.+"),
    ORDER_LIST("(/[a-z]{2})?/(account/)?orders/?", true),
    ORDER("(/[a-z]{2})?/(account/)?order/\\d+.*", true),
    SEARCH_RESULT("(/[a-z]{2})?/search/?"),
    LOGIN("(/[a-z]{2})?/login/?"),
    CATEGORIES("(/[a-z]{2})?/categories/?"),
    CART("(/[a-z]{2})?/cart/?"),
    ACCOUNT("(/[a-z]{2})?/account/?"),
    FAVORITES("(/[a-z]{2})?/(account/)?favorites/?", true),
    REWARDS("(/[a-z]{2})?/rewards/?", true),
    COUPONS("(/[a-z]{2})?/coupons(/\\d+)?/?", true),
    ADDRESS("(/[a-z]{2})?/(account/)?address/?", true),
    ADDRESS_2("(/[a-z]{2})?/(account/)?addresses/?", true)
}
