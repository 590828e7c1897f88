package com.zalleren.android.business.pay

/** The token Google Pay's sheet answers with, as the gateway reads it. */
data class GooglePayToken(
    val signature: String? = null,
    val protocolVersion: String? = null,
    val signedMessage: String? = null
)

/** Google Pay's answer that a payment is sent with. */
data class GooglePayResp(val token: GooglePayToken?)
