package com.zalleren.android.entity.pay

/**
 * Row kinds of the payment result page; the ordinal is the adapter's view type. The ordinal of
 * RECOMMEND_PRODUCT stays clear of the added-to-cart page's TOP_INFO, RECOMM_TITLE and
 * RECOMM_BOTTOM, which share an adapter with it.
 */
enum class PayResultType {
    PAYMENT_INFO,
    PAYPAL_INFO,
    ALSO_LIKE,
    RECOMMEND_PRODUCT
}
