/*
 * Answers card-scanning requests coming from web content: it reports whether scanning is
 * supported, and for a scan request it starts the scanning activity and blocks until the result
 * arrives. handleScanCardNoAndExpiration registers this object with CardScanningObservable, starts
 * the activity and waits on cardScanLatch. onCardScanResult, called back as the observer, stores
 * cardScanResponse and then counts the latch down, which releases the waiting request. The stored
 * response is turned into the reply and then cleared.
 */
package com.selviren.mobile.sdk.core.webview.clients

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebResourceResponse

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.communication.PgwCardScanResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObservable
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObserver
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanStartActivity
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCreditCard
import com.selviren.mobile.sdk.core.util.CardScanUtils
import com.selviren.mobile.sdk.core.webview.clients.pgw.PgwWebViewClient

import java.util.concurrent.CountDownLatch

/**
 * A base [WebViewClient] for the SDK components & PGW components that handles events from the underlying web
 * content to handle navigation and screen drawing. The sub-classes of this are able to handle CardScanning.
 */
internal open class CardScanningWebViewClient : PgwWebViewClient, CardScanningObserver {

    /**
     * The context that the component will use.
     */
    val context: Context

    /**
     * Starts at count 1, so the first await blocks until onCardScanResult counts it down.
     */
    private var cardScanLatch = CountDownLatch(1)

    /**
     * Written by onCardScanResult before the latch is released, then read and reset to null by the
     * waiting request.
     */
    private var cardScanResponse: PgwCardScanResponse? = null

    internal constructor(parentComponent: SdkComponent?, context: Context) : super(parentComponent) {
        this.context = context
    }

    /**
     * Same as the primary constructor, but replaces the default latch with the one given.
     */
    internal constructor(parentComponent: SdkComponent?, context: Context, latch: CountDownLatch) : this(
        parentComponent,
        context
    ) {
        this.cardScanLatch = latch
    }

    /**
     * Supported only when all four checks pass: device support, the API feature flag, the config
     * file flag, and a camera. A null feature manager or missing config data counts as
     * unsupported; configManager falls back to ConfigManager.createOrGet().
     */
    private fun isCardScanningSupported(): Boolean {
        return try {
            CardScanUtils.isDeviceSupported() &&
                    (apiFeaturesManager?.isEnabled("card-scanning", 1) ?: false) &&
                    ((configManager ?: ConfigManager.createOrGet()).getFileData()?.isCardScanningEnabled ?: false) &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        } catch (ex: Throwable) {
            // Any throwable from the checks is logged and reported, and the result is treated as
            // unsupported.
            val message = "Failed to check if card scanning is supported, exception: $ex"
            logError(message)
            sendEvent(createErrorEvent("failedToCheckIfCardScanningIsSupported", message))
            false
        }
    }

    override fun onCardScanResult(creditCard: KlarnaCreditCard?) {
        try {
            // A null card still yields a response object, with every field null.
            cardScanResponse = if (creditCard != null) {
                PgwCardScanResponse(
                    scanId = null,
                    cardNumber = creditCard.cardNumber,
                    expiryMonth = creditCard.expiryMonth,
                    expiryYear = creditCard.expiryYear,
                    cardCvv = creditCard.cvv
                )
            } else {
                PgwCardScanResponse(
                    scanId = null,
                    cardNumber = null,
                    expiryMonth = null,
                    expiryYear = null,
                    cardCvv = null
                )
            }
        } catch (ex: Throwable) {
            val message = "Failed to create card scanning result response, exception: $ex"
            logError(message)
            sendEvent(createErrorEvent("failedToProcessCardScanning", message))
        }
        // Outside the try, so the waiting request is released even when building the response
        // threw; cardScanResponse then keeps its earlier value.
        cardScanLatch.countDown()
    }

    override fun handleCardScanningEnabled(callId: String?): WebResourceResponse? {
        val isSupported = isCardScanningSupported()
        // The same support check decides the "enabled" answer, so it matches whether a scan
        // request would start.
        return createCardScanEnabledResponse(callId, isSupported)
    }

    /**
     * Start card scan flow and returns the result response
     */
    override fun handleScanCardNoAndExpiration(callId: String?): WebResourceResponse? {
        if (isCardScanningSupported()) {
            try {
                sendEvent(createEvent(Analytics.Event.CARD_SCANNING_REQUESTED))
                CardScanningObservable.getInstance().registerObserver(this)
                KlarnaCardScanStartActivity.warmUp(context)
                val intent =
                    Intent(context, KlarnaCardScanStartActivity::class.java).apply {
                        putExtra(
                            "session_id",
                            analyticsManager?.sessionId
                        )
                    }
                context.startActivity(intent)
                // A latch left at zero by an earlier scan would not block, so a new one with count
                // 1 takes its place.
                if (cardScanLatch.count == 0L) {
                    cardScanLatch = CountDownLatch(1)
                }
                cardScanLatch.await()
            } catch (ex: Throwable) {
                val message = "Failed to start card scanning, exception: $ex"
                logError(message)
                sendEvent(createErrorEvent("failedToProcessCardScanning", message))
            }
            // If starting the scan threw, cardScanResponse may still be null and is passed on as
            // it is.
            val response = createCardScanResponse(callId, cardScanResponse)
            // Cleared so a later scan never returns this result again.
            cardScanResponse = null
            return response
        }
        // When scanning is unsupported, nothing is started and no response is built.
        return null
    }
}
