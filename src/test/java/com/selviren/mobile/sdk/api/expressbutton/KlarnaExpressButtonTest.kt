/*
 * Tests KlarnaExpressButton under Robolectric: each test builds the button in a started activity,
 * with a handler that records every error, then taps it. With a clientId, the tap must load a page
 * whose query has that id as dataId and "production" as environment, show a dialog, and report no
 * error; without one, it must report the invalid-params error.
 */
package com.selviren.mobile.sdk.api.expressbutton

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaExpressButtonTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val errors = mutableListOf<KlarnaMobileSDKError>()

    private val merchantHandler = object : KlarnaEventHandler {
        override fun onEvent(klarnaComponent: KlarnaComponent, event: KlarnaProductEvent) {}

        override fun onError(klarnaComponent: KlarnaComponent, error: KlarnaMobileSDKError) {
            errors.add(error)
        }
    }

    private fun createButton(): KlarnaExpressButton {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return KlarnaExpressButton(activity).apply { eventHandler = merchantHandler }
    }

    @Test
    fun aTapLoadsTheExpressCheckoutInFullScreen() {
        val button = createButton()
        button.clientId = "merchant-1"

        button.performClick()
        // Runs the tasks queued on the main looper, so that the web view and dialog checks below
        // see what the tap posted.
        shadowOf(Looper.getMainLooper()).idle()

        val loaded = Uri.parse(shadowOf(button.controller!!.webView).lastLoadedUrl)
        assertEquals("merchant-1", loaded.getQueryParameter("dataId"))
        assertEquals("production", loaded.getQueryParameter("environment"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aTapWithoutClientIdReachesOnError() {
        val button = createButton()

        // No looper idling here: the test expects the error to reach the handler during the click
        // itself.
        button.performClick()

        // Comparing a list of names checks that exactly one error came, and which one.
        assertEquals(listOf(KlarnaExpressButtonError.KlarnaExpressButtonErrorInvalidParams), errors.map { it.name })
    }
}
