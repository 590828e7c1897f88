package com.zalleren.android.enumtype

/**
 * Where on the product page a quick add to cart was opened from.
 */
enum class FastAddToCartType {
    YOUMAYALSOLIKE,
    RECOMMEND,
    WHATISHOT
}
