/*
 * Signs in and registers through SignInActivity as AppUtil.jumpLogin and AppUtil.jumpRegister
 * start it: a plain caller activity records the intent, and the screen is built from it. Accounts
 * come from the shopserver helpers, and the outcome is read back through AppUtil.isLogin, so each
 * test logs off before it opens the screen. Between two presses of the same action button the main
 * looper is advanced by a second. The sign-in test also calls forgetLastClick after opening, so
 * its first press counts.
 */
package com.zalleren.android.business.signin

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.R
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.signUp
import java.time.Duration
import java.util.UUID

/** Sign-in as a signed-out user's guarded tap opens it: email goes to the shop server and the guarded screen follows; Google declines. */
@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    /** The screens' pending layout and delayed checks run before the next test resets the app. */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * jumpLogin returns true when it starts sign-in for the signed-out caller. The "fromAddress"
     * source is what sends a successful sign-in on to AddressListActivity.
     */
    private fun openFromGuardedTap(): SignInActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AppUtil.jumpLogin(caller, "fromAddress"))
        val intent = shadowOf(caller).nextStartedActivity
        // visible() attaches the window, so the pages' views are laid out and take clicks.
        return Robolectric.buildActivity(SignInActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun emailSignInGoesToTheShopServerAndCloses() {
        // signUp gives a new shop account's email; logging off right after leaves a known account
        // and a signed-out app.
        val email = signUp("s")
        AppUtil.logOff()
        assertFalse(AppUtil.isLogin())

        val activity = openFromGuardedTap()
        forgetLastClick()
        // A guarded tap lands on page 1 of the pager, the sign-in page.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // single() requires exactly one attached SignInChildFragment, whose view gets the typed
        // email and password.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SignInChildFragment>().single().requireView()
        page.findViewById<EditText>(R.id.etEmail).setText(email)
        page.findViewById<EditText>(R.id.etPasswd).setText("wrong-password")
        // LoadingButton wraps its button in a binding, so the click goes to that inner button.
        page.findViewById<LoadingButton>(R.id.btnAction).binding.button.performClick()
        idleUntil { page.findViewById<TextView>(R.id.tvEmailTip).text.isNotEmpty() }
        // A wrong password shows the login error tip under the email field and leaves the app
        // signed out.
        assertEquals(activity.getString(R.string.login_error_tips), page.findViewById<TextView>(R.id.tvEmailTip).text.toString())
        assertFalse(AppUtil.isLogin())

        page.findViewById<EditText>(R.id.etPasswd).setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<LoadingButton>(R.id.btnAction).binding.button.performClick()
        // A correct password signs in and finishes the screen.
        idleUntil { activity.isFinishing }
        assertTrue(AppUtil.isLogin())
        // the guarded tap's screen follows
        assertEquals(AddressListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aNewShopperFromAnInviteLinkRegistersOnTheShopServerAndIsShownTheNewUsersCoupons() {
        // Eight random characters give a new name on each run, so registration never meets an
        // existing account.
        val name = "r" + UUID.randomUUID().toString().take(8)
        AppInfoManager.getInstance().initSid(name)
        AppUtil.logOff()
        FileUtil.saveString("INVITE_CODE", "friend1") // as LitbRouter keeps an invite link's code
        val caller = Robolectric.buildActivity(Activity::class.java).setup()
        // jumpRegister opens the same SignInActivity on its register page, whose fragment is
        // RegisterChildFragment.
        AppUtil.jumpRegister(caller.get())
        val activity = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(caller.get()).nextStartedActivity).setup().visible().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<RegisterChildFragment>().single().requireView()
        page.findViewById<EditText>(R.id.etEmail).setText("$name@example.com")
        page.findViewById<EditText>(R.id.etPasswd).setText("abcdefg")
        page.findViewById<LoadingButton>(R.id.btnAction).binding.button.performClick()
        assertFalse(AppUtil.isLogin()) // letters only: the password rule refuses it

        // Letters and digits pass the rule that refused "abcdefg".
        page.findViewById<EditText>(R.id.etPasswd).setText("abc1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<LoadingButton>(R.id.btnAction).binding.button.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(AppUtil.isLogin())

        // the shop's answer comes while the closing sign-in page is still in front; back on the caller,
        // a popup lists the new user's coupons; its button opens the coupons page
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Pausing and resuming the caller brings it back to the front, where the coupon popup is
        // shown.
        caller.pause().resume()
        // Each poll advances the looper by 100 ms, since the popup comes some time after the
        // resume.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowAlertDialog.getLatestAlertDialog() != null }
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        // One line per coupon, joined by a newline, in the order of the shop's answer.
        assertEquals("-10% Percent off\n-20% Percent off", shadowOf(popup).message.toString())
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts a screen whose "url" extra is the coupons page.
        assertEquals(WebUrlManager.couponUrl, shadowOf(caller.get()).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun googleSignInIsDeclined() {
        AppUtil.logOff()
        val activity = openFromGuardedTap()
        // The Google button starts an activity for a result; a cancelled result is fed back as if
        // the user backed out.
        activity.findViewById<android.view.View>(R.id.btnGoogle).performClick()
        val google = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // A cancel shows the failure toast, and the screen stays open with the user still signed
        // out.
        assertEquals("Login with your Google account failed,Please try again", ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtil.isLogin())
        assertFalse(activity.isFinishing)
    }
}
