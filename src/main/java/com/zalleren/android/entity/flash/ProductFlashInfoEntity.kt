package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * The flash sale a product is in: the activity, the percentage off, and the seconds left until
 * it ends (endToTime).
 */
data class ProductFlashInfoEntity(
    var activityId: Long? = null,
    var productId: Long? = null,
    var offNum: Int? = null,
    var endToTime: Long? = null
) : Serializable
