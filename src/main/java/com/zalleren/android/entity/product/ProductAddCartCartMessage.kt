package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * A message about the cart after an operation; type "caution" is shown to the user as text.
 */
data class ProductAddCartCartMessage(
    var type: String? = null,
    var text: String? = null
) : Serializable
