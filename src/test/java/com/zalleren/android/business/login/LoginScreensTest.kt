/*
 * Tests the sign-in screens by hosting the page fragments from LoginHelper in a bare
 * FragmentActivity. The activities that a tap starts are built from the host's recorded intents.
 * Text on the next screen and toasts show what happened. The reset flow is played through: the web
 * client's URL override finishes the reset page, and its result code is handed back to the host by
 * hand.
 */
package com.zalleren.android.business.login

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.R
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The sign-in pages' screens: a phone number's sign-up goes to the code check, and the forgotten password's page answers the sign-in page. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    /**
     * Signs out before each page so it starts as a guest. The host is made visible and the
     * fragment is committed at once, so requireView and clicks work right after.
     */
    private fun host(page: Fragment): FragmentActivity {
        AppUtil.logOff()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return activity
    }

    @Test
    fun aPhoneSignUpOpensTheCodeCheck() {
        val page = LoginHelper.createRegisterPage(LoginParams())
        val activity = host(page)
        // A digits-only value in the email field goes the phone route, as the code check's
        // displayed number below shows.
        page.requireView().findViewById<EditText>(R.id.etEmail).setText("2175550100")
        page.requireView().findViewById<EditText>(R.id.etPasswd).setText("abc1234")
        // Lets a second of main-thread time and delayed posts pass before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.requireView().findViewById<LoadingButton>(R.id.btnAction).binding.button.performClick()

        // The code check screen is built from the intent that the sign-up tap started on the host.
        val otp = Robolectric.buildActivity(OTPActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the app's country (the United States until one is picked) and its calling code
        assertEquals("US +1 2175550100", otp.findViewById<TextView>(R.id.tvPhone).text.toString())
        // no SMS goes out from here: the failure shows and the code can be sent again
        assertEquals("The phone verification service is not reachable", ShadowToast.getTextOfLatestToast())
        // After the failed send, the button offers to send again and is enabled.
        assertEquals(otp.getString(R.string.resend_code), otp.findViewById<TextView>(R.id.tvSend).text.toString())
        assertTrue(otp.findViewById<TextView>(R.id.tvSend).isEnabled)
    }

    @Test
    fun theCodeCheckRecreatedKeepsTheNumber() {
        // The number and its calling code are passed in separately.
        val req = RegisterReq().apply { mobilephone = "2175550100"; countryPhoneCode = "+1" }
        val intent = Intent(RuntimeEnvironment.getApplication(), OTPActivity::class.java).putExtra("RegisterReq", req)
        val screen = Robolectric.buildActivity(OTPActivity::class.java, intent).setup()
        screen.recreate()
        // After recreation the request's number carries the calling code in front: "+1" and
        // "2175550100" give "+12175550100".
        assertEquals("+12175550100", screen.get().req.mobilephone)
    }

    @Test
    fun theResetPageTellsTheSignInPageAnEmailWentOut() {
        val page = LoginHelper.createSignInPage(LoginParams())
        val activity = host(page)
        // The forgotten password link starts its page for a result, which lets the host later
        // receive the reset page's result code.
        page.requireView().findViewById<TextView>(R.id.tvForgotPassword).performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertTrue(opened.intent.getStringExtra("url")!!.endsWith("/forgot"))

        val reset = Robolectric.buildActivity(ForgotPasswordActivity::class.java, opened.intent).setup().visible().get()
        val web = reset.webView
        // the site's page, done, goes back to sign-in saying how it reset the password
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://${MatchInterfaceFactory.getMatchInterface().jupiterHost}/en/signin?t=email"))
        // Handling the sign-in URL finishes the reset page.
        assertTrue(reset.isFinishing)
        // Robolectric passes no result between activities, so the reset page's result code is
        // delivered to the host here with no data. The message then depends on the code alone.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(reset).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The sign-in page turns that result into this toast.
        assertEquals("A new password has been sent to your email address", ShadowToast.getTextOfLatestToast())
    }
}
