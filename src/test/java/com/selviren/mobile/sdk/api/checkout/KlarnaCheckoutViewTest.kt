/*
 * Robolectric tests that drive a checkout view through the message bridge on its web view.
 * Messages from the page are injected by calling postMessage on the JavaScript interface
 * registered under the native hook name, then idling the main looper so posted work runs. Outgoing
 * calls are read back as the last evaluated script. A single handler fills an event list and an
 * error list, which the assertions inspect; JUnit builds a new instance per test, so both lists
 * start empty each time.
 */
package com.selviren.mobile.sdk.api.checkout

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.CommonSDKController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaCheckoutViewTest {
    private val events = mutableListOf<KlarnaProductEvent>()
    private val errors = mutableListOf<KlarnaMobileSDKError>()

    private val handler = object : KlarnaEventHandler {
        override fun onEvent(klarnaComponent: KlarnaComponent, event: KlarnaProductEvent) {
            events.add(event)
        }

        override fun onError(klarnaComponent: KlarnaComponent, error: KlarnaMobileSDKError) {
            errors.add(error)
        }
    }

    private fun createView(): KlarnaCheckoutView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return KlarnaCheckoutView(activity, eventHandler = handler)
    }

    /** Posts [json] from the checkout page to the native side, as the page's script does. */
    private fun postFromPage(view: KlarnaCheckoutView, json: String) {
        // The double-bang requires createView to have produced a controller; a null there fails
        // with NullPointerException before any message is sent.
        val webView = view.checkoutController!!.webView
        val hook = shadowOf(webView).getJavascriptInterface(CommonSDKController.NATIVE_HOOK)
        // The hook's class is not known to the test, so postMessage is found by reflection.
        // Setting isAccessible lets the call through even if the method or its class is not
        // public.
        hook.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(hook, json)
        // Idling runs whatever the bridge posted to the main thread, so the handler lists are
        // filled before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMerchantEventOfThePageReachesTheEventHandler() {
        val view = createView()
        assertNotNull("the checkout view must hold its web view", view.checkoutController?.webView?.parent)

        // The page's params carry eventName and orderId. The expected event takes eventName,
        // checkoutComplete, as its action and keeps only the remaining key, orderId to 42, as
        // params.
        postFromPage(view, """{"action":"merchantEvent","sender":"KCO","target":"Native","messageId":"1","params":{"eventName":"checkoutComplete","orderId":"42"}}""")

        assertEquals(1, events.size)
        assertEquals("checkoutComplete", events[0].action)
        assertEquals(mapOf("orderId" to "42"), events[0].params)
        assertEquals(setOf(KlarnaProduct.KLARNA_CHECKOUT), events[0].products)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anErrorStatusOfThePageReachesOnError() {
        val view = createView()
        // A componentStatus message whose params hold an error maps to onError, with error as the
        // name and message as the message. No isFatal is given here.
        postFromPage(view, """{"action":"componentStatus","sender":"KCO","target":"Native","messageId":"2","params":{"error":"LoadFailed","message":"offline"}}""")

        assertEquals(1, errors.size)
        assertEquals("LoadFailed", errors[0].name)
        assertEquals("offline", errors[0].message)
        assertTrue("an error is fatal unless the page says otherwise", errors[0].isFatal)
    }

    @Test
    fun suspendIsSentToThePage() {
        val view = createView()
        view.suspend()
        shadowOf(Looper.getMainLooper()).idle()
        // lastEvaluatedJavascript holds only the most recent script, so any other script sent
        // during the idle would replace the suspend message checked below.
        val sent = shadowOf(view.checkoutController!!.webView).lastEvaluatedJavascript
        assertTrue(sent, sent.contains("\"action\":\"suspend\"") && sent.contains("\"target\":\"KCO\""))
    }

    @Test
    fun aReturnUrlWithoutSchemeIsRejectedAndReported() {
        val view = createView()
        // The first URL has a scheme and is kept. The second has none and is refused, which leaves
        // the property at the first value, yields exactly one error and no event.
        view.returnURL = "app://checkout"
        view.returnURL = "no-scheme"

        assertEquals("app://checkout", view.returnURL)
        assertEquals(1, errors.size)
        assertEquals("InvalidReturnUrlError", errors[0].name)
        assertTrue(events.isEmpty())
    }
}
