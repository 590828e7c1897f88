package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Names of recent buyers and reviewers of a product, flipped through on the product page.
 */
data class FlipMsgInfo(
    var buyCustomers: List<String>? = null,
    var reviewCustomers: List<String>? = null
) : Serializable
