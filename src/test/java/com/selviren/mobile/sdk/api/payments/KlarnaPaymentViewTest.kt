/*
 * Robolectric tests of the payment view, with two top-level helpers: one writes the wrapper page
 * into the files directory, the other injects page answers through the native hook. Each test
 * builds a view with a category and the recording callback. Calls such as initialize are sent to
 * the page as evaluated script, and answers carrying an actionType come back through postMessage
 * to the callback. The callback records initialized and authorized calls as strings and errors in
 * a list, so a test can compare what arrived and in which order.
 */
package com.selviren.mobile.sdk.api.payments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The payments wrapper page, as Klarna's service would have stored it, so that a payment view can run. */
fun storePaymentsPage(context: Context) =
    File(context.filesDir, KlarnaAssetName.KpWrapper.fileName).writeText("<html></html>")

/** Posts [params] as an answer of the payments page to the native side. */
fun answerFromPaymentsPage(view: KlarnaPaymentView, params: String) {
    // The shadow returns the interface registered under the native hook name; calling its
    // postMessage is the same entry point the page's script uses.
    val hook = shadowOf(view.controller!!.webView).getJavascriptInterface(CommonSDKController.NATIVE_HOOK)
    // Every answer is wrapped in the same actionToNative envelope with a fixed messageId, so
    // callers pass only the params object.
    hook.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        .invoke(hook, """{"action":"actionToNative","sender":"KlarnaPaymentsWrapper","target":"Native","messageId":"1","params":$params}""")
    // Idling lets the callback run before the caller's assertions.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaPaymentViewTest {
    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<KlarnaPaymentsSDKError>()

    private val callback = object : KlarnaPaymentViewCallback {
        override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?) {
            // The string joins approved, token and finalize flag. The answer sends these as the
            // strings true and false, so they must be parsed to Booleans to give
            // authorized:true:auth-9:false.
            calls.add("authorized:$approved:$authToken:$finalizedRequired")
        }

        override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {}

        override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {}

        override fun onInitialized(view: KlarnaPaymentView) {
            calls.add("initialized")
        }

        override fun onLoaded(view: KlarnaPaymentView) {}

        override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {}

        override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
            errors.add(error)
        }
    }

    private fun createView(category: String?): KlarnaPaymentView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page file is written before the view is constructed, so it already exists when the
        // view starts.
        storePaymentsPage(activity)
        return KlarnaPaymentView(activity, category = category, callback = callback)
    }

    @Test
    fun callsGoToThePageAndItsAnswersReachTheCallback() {
        val view = createView("pay_later")
        view.initialize("token-1", "shop://payments")
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(view.controller!!.webView).lastEvaluatedJavascript
        // The sent script must carry the initialize action type together with the client token
        // passed on the line above.
        assertTrue(sent, sent.contains("\"actionType\":\"initialize\"") && sent.contains("\"clientToken\":\"token-1\""))

        // The two answers arrive in order, and the expected list requires the callback calls in
        // that same order.
        answerFromPaymentsPage(view, """{"actionType":"initializeResponse"}""")
        answerFromPaymentsPage(view, """{"actionType":"authorizeResponse","approved":"true","authorizationToken":"auth-9","finalizeRequired":"false"}""")

        assertEquals(listOf("initialized", "authorized:true:auth-9:false"), calls)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anErrorAnswerAndAMissingCategoryReachOnErrorOccurred() {
        val view = createView(null)
        // authorize on a view built with a null category is expected to report InvalidCategory at
        // once. It comes first in the list even though the category is set on the next line.
        view.authorize()
        view.category = "pay_now"
        // isFatal and invalidFields arrive as strings, the latter holding a JSON array. The
        // assertions expect them parsed to false and to a list containing email.
        answerFromPaymentsPage(view, """{"actionType":"errorResponse","error":"ValidationError","message":"check the form","isFatal":"false","invalidFields":"[\"email\"]"}""")

        assertEquals(listOf("InvalidCategory", "ValidationError"), errors.map { it.name })
        assertEquals(listOf("email"), errors[1].invalidFields)
        assertEquals(false, errors[1].isFatal)
    }
}
