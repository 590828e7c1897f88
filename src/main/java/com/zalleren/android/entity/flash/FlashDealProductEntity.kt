package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * A page of flash deal products.
 */
data class FlashDealProductEntity(
    var info: List<FlashDealProductInfoItem>? = null
) : Serializable
