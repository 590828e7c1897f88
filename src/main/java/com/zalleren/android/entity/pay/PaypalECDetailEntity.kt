package com.zalleren.android.entity.pay

import com.google.gson.annotations.SerializedName

/**
 * 创建paypal状态返回实体
 */
data class PaypalECDetailEntity (
    @SerializedName("paypal_url")
    var paypalUrl: String? = null,
    @SerializedName("ec_token")
    var ecToken: String? = null,
    @SerializedName("cancel_url")
    var cancelUrl: String? = null,
    @SerializedName("return_url")
    var returnUrl: String? = null
)
