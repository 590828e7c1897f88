package com.zalleren.android.model

import java.io.Serializable

/**
 * The tips shown at the top of the cart: its notice, if any.
 */
class CartTopTipsEntity : Serializable {
    var notice: String? = null
}
