package com.selviren.mobile.sdk.core.natives.cardscan

/**
 * A card that the card scanner read.
 */
data class KlarnaCreditCard(
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvv: String?
)
