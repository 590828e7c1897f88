/*
 * Robolectric tests that build the standalone web view inside a real activity, take the platform
 * WebView its controller wraps, and drive that WebView directly. An event sent through the view
 * must show up in the WebView's last evaluated JavaScript. Page callbacks fired on the WebView's
 * installed client must reach the merchant client and run added user scripts. An invalid return
 * URL set with no event handler must leave the earlier value in place. JUnit makes a new instance
 * for each test method, so each test starts with its own empty call list.
 */
package com.selviren.mobile.sdk.api.standalonewebview

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaStandaloneWebViewTest {
    /**
     * Client callbacks in arrival order, as "finished:<url>" or "error:<message>", so one
     * assertEquals checks both the content and the order.
     */
    private val clientCalls = mutableListOf<String>()

    private val client = object : KlarnaStandaloneWebViewClient {
        override fun onPageFinished(view: KlarnaStandaloneWebView, url: String?) {
            clientCalls.add("finished:$url")
        }

        override fun onErrorOccurred(view: KlarnaStandaloneWebView, error: KlarnaStandaloneWebViewError) {
            clientCalls.add("error:${error.message}")
        }
    }

    /**
     * The !! asserts that the view built a controller during construction. The returned WebView is
     * the one whose shadow records evaluated JavaScript and holds the installed client.
     */
    private fun createView(): Pair<KlarnaStandaloneWebView, WebView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = KlarnaStandaloneWebView(activity, webViewClient = client)
        return view to view.controller!!.getWebView()
    }

    @Test
    fun theMerchantsEventGoesToThePage() {
        val (view, webView) = createView()
        view.sendEvent(KlarnaProductEvent("refreshCart", setOf(KlarnaProduct.KLARNA_CHECKOUT), mapOf("items" to 2), null))
        // Runs anything sendEvent posted to the main looper, so the evaluation has happened before
        // the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(webView).lastEvaluatedJavascript
        // The integer 2 from the params map is expected to arrive quoted, as "2", in the page
        // payload.
        assertTrue(sent, sent.contains("\"action\":\"refreshCart\"") && sent.contains("\"items\":\"2\""))
    }

    @Test
    fun pageLoadsReachTheMerchantsClientWithItsUserScriptsRun() {
        val (view, webView) = createView()
        view.addUserScript(KlarnaUserScript("window.ready = true;", KlarnaUserScriptInjectionTime.AT_DOCUMENT_END))
        // The client the view installed on the WebView, called directly here in place of real page
        // loads.
        val pageClient = shadowOf(webView).webViewClient

        pageClient.onPageFinished(webView, "https://shop.test/checkout")
        // A main-frame request that fails with a host lookup error; the merchant client is
        // expected to receive the description as the error message.
        pageClient.onReceivedError(webView, mainFrameRequest("https://shop.test/pay"), object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "host not found"
        })

        assertEquals("window.ready = true;", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(listOf("finished:https://shop.test/checkout", "error:host not found"), clientCalls)
    }

    @Test
    fun aRejectedReturnUrlIsNotKeptWithoutAnEventHandler() {
        val (view, _) = createView()
        view.returnURL = "app://shop"
        view.returnURL = "no-scheme"

        assertEquals("app://shop", view.returnURL)
    }

    private fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
