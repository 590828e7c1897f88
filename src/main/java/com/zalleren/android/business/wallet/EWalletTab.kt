package com.zalleren.android.business.wallet

/**
 * The tabs of the e-wallet that the router opens: coupons and rewards credit.
 */
enum class EWalletTab {
    COUPON,
    REWARDS
}
