/*
 * Robolectric tests of the post-purchase SDK object, which owns a controller whose web view
 * carries the native hook. Each test builds the SDK on a fresh activity and takes the controller's
 * web view. It then either reads the script sent or the URL loaded, or posts page messages and
 * checks what reached the callback. The callback records initialized, rendered and authorize calls
 * as strings in one list and errors in another, so both the order of calls and their absence can
 * be asserted.
 */
package com.selviren.mobile.sdk.api.postpurchase

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaPostPurchaseSDKTest {
    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<KlarnaPostPurchaseError>()

    private val callback = object : KlarnaPostPurchaseSDKCallback {
        override fun onError(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, error: KlarnaPostPurchaseError) {
            errors.add(error)
        }

        override fun onInitialized(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK) {
            calls.add("initialized")
        }

        override fun onRenderedOperation(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, result: KlarnaPostPurchaseRenderResult) {
            calls.add("rendered:${result.result}")
        }

        override fun onAuthorizeRequested(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK) {
            calls.add("authorize")
        }
    }

    /**
     * region defaults to null for tests that do not care about it. The stored-page test passes NA
     * to see it in the loaded query.
     */
    private fun createSdk(region: KlarnaRegion? = null): Pair<KlarnaPostPurchaseSDK, WebView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdk = KlarnaPostPurchaseSDK(activity, region = region, callback = callback)
        val controller = sdk.postPurchaseSDKController
        // A null controller means the SDK is not usable. The assertion reports that with a message
        // before the double-bang below would fail.
        assertNotNull("the SDK must be available with an activity", controller)
        return sdk to controller!!.webView
    }

    /** Posts [json] from the web view's content to the native side, as the page's script does. */
    private fun postFromPage(webView: WebView, json: String) {
        val hook = shadowOf(webView).getJavascriptInterface(CommonSDKController.NATIVE_HOOK)
        // A missing hook would otherwise surface as a NullPointerException on the reflective
        // lookup, with no message.
        assertNotNull("the web view must carry the native hook", hook)
        hook.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(hook, json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initializeIsSentToThePageAndItsAnswersReachTheCallback() {
        val (sdk, webView) = createSdk()
        // Only the country argument, SE, is checked in the sent initialize script.
        sdk.initialize("sv-SE", "SE")
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(sent, sent.contains("\"action\":\"PostPurchaseInitialize\"") && sent.contains("\"purchaseCountry\":\"SE\""))

        postFromPage(webView, """{"action":"PostPurchaseInitializeResponse","sender":"KlarnaPostPurchaseWrapper","target":"Native","messageId":"1","params":{}}""")
        postFromPage(webView, """{"action":"PostPurchaseRenderOperationResponse","sender":"KlarnaPostPurchaseWrapper","target":"Native","messageId":"2","params":{"result":"done"}}""")

        // rendered:done shows the render answer's params.result reaching the callback's result
        // unchanged, after the initialize call.
        assertEquals(listOf("initialized", "rendered:done"), calls)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aStoredWrapperPageIsLoadedWithTheComponentsSettings() {
        val application = RuntimeEnvironment.getApplication()
        // The wrapper file is written to the application's files directory before the SDK is
        // built. This is the case where a file URL is expected to be loaded.
        File(application.filesDir, KlarnaAssetName.PostPurchaseWrapper.fileName).writeText("<html></html>")

        val (_, webView) = createSdk(region = KlarnaRegion.NA)

        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("file", loaded.scheme)
        // Region NA is expected lower-cased as na, next to the environment and endpoint values the
        // SDK puts in the query when none are set.
        assertEquals("na", loaded.getQueryParameter("region"))
        assertEquals("production", loaded.getQueryParameter("environment"))
        assertEquals("alternative1", loaded.getQueryParameter("endpoint"))
    }

    @Test
    fun anErrorAnswerReachesOnErrorAndAnInvalidMessageNothing() {
        val (_, webView) = createSdk()
        // Text that is not JSON must produce neither a call nor an error; only the next message
        // may reach the callback.
        postFromPage(webView, "not json")
        // The error name is expected as the matching constant, and the isFatal string as Boolean
        // false.
        postFromPage(webView, """{"action":"PostPurchaseAuthorizationRequestResponse","sender":"KlarnaPostPurchaseWrapper","target":"Native","messageId":"3","params":{"error":"KlarnaPostPurchaseErrorAuthorize","message":"denied","isFatal":"false"}}""")

        assertTrue(calls.isEmpty())
        assertEquals(1, errors.size)
        assertEquals(KlarnaPostPurchaseError.KlarnaPostPurchaseErrorAuthorize, errors[0].name)
        assertEquals("denied", errors[0].message)
        assertEquals(false, errors[0].isFatal)
    }
}
