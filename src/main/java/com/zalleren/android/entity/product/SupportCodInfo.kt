package com.zalleren.android.entity.product

/**
 * 是否支持COD支付
 */

data class SupportCodInfo (
    var isSupport: Boolean? = null,
)
