package com.zalleren.android.business.cart

/**
 * A purchase limit on a cart item or product: MAX when its quantity reached the most that may be
 * bought, OTHER for any other limit.
 */
enum class PurchaseLimitType {
    MAX,
    OTHER
}
