package com.zalleren.android.business.product.services

/** The VIP tip under the SKUs, shown when showVipTip is set. */
class DetailVipInfo(val showVipTip: Boolean?, val vipTip: String?)
