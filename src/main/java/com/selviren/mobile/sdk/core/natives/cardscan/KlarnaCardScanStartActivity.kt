package com.selviren.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts the card scanner (KlarnaCardScanActivity) for a web view that asked for a card, and hands
 * its result to [CardScanningObservable].
 */
class KlarnaCardScanStartActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val scanner = Intent().setClassName(this, SCANNER_CLASS)
                .putExtra(KEY_SESSION_ID, intent.getStringExtra(KEY_SESSION_ID))
            try {
                startActivityForResult(scanner, REQUEST_SCAN)
            } catch (e: Throwable) {
                finishWith(null)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SCAN) return
        val card = if (resultCode == RESULT_OK && data != null) {
            KlarnaCreditCard(
                data.getStringExtra("cardNumber"),
                data.getStringExtra("expiryMonth"),
                data.getStringExtra("expiryYear"),
                null
            )
        } else {
            null
        }
        finishWith(card)
    }

    private fun finishWith(card: KlarnaCreditCard?) {
        CardScanningObservable.getInstance().notifyObservers(card)
        finish()
    }

    companion object {
        private const val SCANNER_CLASS = "com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanActivity"
        private const val KEY_SESSION_ID = "session_id"
        private const val REQUEST_SCAN = 4701

        /**
         * Makes sure the scanner's classes are loaded before it is started.
         */
        fun warmUp(context: Context) {
            try {
                Class.forName(SCANNER_CLASS, true, context.classLoader)
            } catch (e: ClassNotFoundException) {
                // The scanner is started by name; without it the scan ends with no card.
            }
        }
    }
}
