package com.selviren.mobile.sdk.core.natives.cardscan

/**
 * Waits for the result of a card scan; a null card is a scan that was cancelled or failed.
 */
interface CardScanningObserver {
    fun onCardScanResult(creditCard: KlarnaCreditCard?)
}
