package com.zalleren.android.business.flash

import com.zalleren.android.entity.flash.FlashDealProductInfoItem

/**
 * One load of the home flash deal floor: the seconds left in the running session (0 when none
 * runs), its products, and what to do when the countdown ends.
 */
class HomeFlashDealData(
    val countTime: Long,
    val flashDeals: MutableList<FlashDealProductInfoItem>,
    val countDownEnd: () -> Unit,
)
