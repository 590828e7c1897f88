package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * The flash deal block of the home page: the session and its products.
 */
data class HomeFlashDealProductInfo(
    var baseInfoDto: FlashDealItemEntity? = null,
    var productFlashSaleDtoList: List<FlashDealProductInfoItem>? = null
) : Serializable
