package com.zalleren.android.business.checkout

/** Where checkout is opened from. */
object Keys {
    const val ACTION_CART = "cart"
}
