package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * Image of a flash deal product: its shape and its small and big picture addresses.
 */
data class FlashDealProductInfoItemImage(
    var shape: String? = null,
    var smallImageUrl: String? = null,
    var bigImageUrl: String? = null
) : Serializable
