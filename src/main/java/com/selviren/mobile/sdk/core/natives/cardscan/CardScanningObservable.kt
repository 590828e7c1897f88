/*
 * Keeps a single shared list of observers that waits for the next card scan result. Each observer
 * is notified at most once, and it must register again to receive a later result.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

import java.lang.ref.WeakReference

/**
 * Hands the result of a card scan to the observers waiting for it, once.
 */
class CardScanningObservable private constructor() {
    private val observers = mutableListOf<WeakReference<CardScanningObserver>>()

    @Synchronized
    fun registerObserver(observer: CardScanningObserver) {
        // Duplicates are detected by identity, so the same observer is held at most once.
        if (observers.none { it.get() === observer }) observers.add(WeakReference(observer))
    }

    fun notifyObservers(creditCard: KlarnaCreditCard?) {
        // Observers are copied out and the list is cleared under the lock, and the callbacks run
        // outside it. An observer that registers again from inside its callback therefore waits
        // for the next result, and collected references are skipped.
        val waiting = synchronized(this) { observers.mapNotNull { it.get() }.also { observers.clear() } }
        waiting.forEach { it.onCardScanResult(creditCard) }
    }

    companion object {
        private val instance = CardScanningObservable()

        @JvmStatic
        fun getInstance(): CardScanningObservable = instance
    }
}
