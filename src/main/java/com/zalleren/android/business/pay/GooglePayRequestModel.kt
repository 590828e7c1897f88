/*
 * Models a Google Pay request as nested data classes that Gson turns into the JSON Google Pay
 * reads. The top model holds the API version (2.0 by default), the card methods allowed, optional
 * transaction info and the merchant. Two properties carry @SerializedName, so they are written
 * under Google Pay's own keys, "parameters" and "tokenizationSpecification"; renaming those Kotlin
 * properties leaves the JSON unchanged. The total price is a string, so callers format the amount
 * before building the model.
 */
package com.zalleren.android.business.pay

import com.google.gson.annotations.SerializedName

/**
 * A Google Pay request (PaymentDataRequest / IsReadyToPayRequest), written to the JSON that
 * Google Pay reads: the card methods allowed, the amount, the merchant.
 */
data class GooglePayRequestModel(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0,
    val allowedPaymentMethods: MutableList<GooglePaymentMethod>,
    val transactionInfo: GooglePayTransactionInfo? = null,
    val merchantInfo: GooglePayMerchantInfo
) {
    data class GooglePaymentMethod(
        val type: String = "CARD",
        @SerializedName("parameters") val googlePaymentMethodParameters: GooglePaymentMethodParameters,
        @SerializedName("tokenizationSpecification") val tokenSpecification: GooglePayTokenSpecification? = null
    ) {
        data class GooglePaymentMethodParameters(
            val allowedAuthMethods: List<String>,
            val allowedCardNetworks: List<String>
        )

        data class GooglePayTokenSpecification(
            val type: String = "PAYMENT_GATEWAY",
            val parameters: GooglePayTokenSpecificationParameters
        ) {
            data class GooglePayTokenSpecificationParameters(val gateway: String, val gatewayMerchantId: String)
        }
    }

    data class GooglePayTransactionInfo(
        val totalPrice: String,
        val totalPriceStatus: String = "FINAL",
        val currencyCode: String = "USD"
    )

    data class GooglePayMerchantInfo(val merchantName: String)
}
