package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * Turns the start reminder of a flash deal product on or off.
 */
data class FlashRemindProductParams(
    var flashId: String,
    var productId: String,
    var imageUrl: String,
    var remind: Boolean
) : Serializable
