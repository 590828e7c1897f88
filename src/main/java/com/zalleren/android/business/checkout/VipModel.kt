package com.zalleren.android.business.checkout

/**
 * What a VIP info request (VipPresenter.getVipInfo) asks for besides the VIP state: the total
 * saving and the VIP tip.
 */
data class VipModel(
    val needTotalSaving: Boolean = false,
    val needVipTip: Boolean = false
)
