package com.zalleren.android.util

import android.view.View
import android.widget.TextView

/** The largest count that a cart badge shows as a number. */
private const val MAX_BADGE = 99

/**
 * Shows num on a cart badge ("99+" above 99, hidden at 0), with a short bounce when isAnimation;
 * isCartStore keeps num as the app's cart count.
 */
fun TextView.refreshCartNum(num: Int, isAnimation: Boolean = false, isCartStore: Boolean = true) {
    if (isCartStore) {
        Constants.CART_COUNT = num.toString()
    }
    text = if (num > MAX_BADGE) "$MAX_BADGE+" else num.toString()
    visibility = if (num > 0) View.VISIBLE else View.GONE
    if (isAnimation && num > 0) {
        scaleX = 1.4f
        scaleY = 1.4f
        animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}

/** With no num, the badge shows the app's cart count. */
fun refreshCartNum(textView: TextView?, num: Int = Constants.CART_COUNT.toIntOrNull() ?: 0, isAddCart: Boolean = false) {
    textView?.refreshCartNum(num, isAddCart)
}
