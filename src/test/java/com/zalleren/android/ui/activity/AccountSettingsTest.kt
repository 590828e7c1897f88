/*
 * Drives real screens against the local shop server and follows started intents by hand. pick
 * opens SettingsActivity, clicks a row and builds the picker that row started. It waits for the
 * row with the given text, taps it, then resumes settings and keeps it for assertions. The account
 * tests build MyAccountActivity and follow each row's intent. Some then confirm a change by
 * loading it again through AccountPresenter. restore runs after each test and puts back the
 * currency, language and stored texts, since these persist between tests.
 */
package com.zalleren.android.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.idleUntil
import shopserver.signUp
import shopserver.signUpWithCart

/**
 * Account settings against the local shop server: the settings' language and currency rows open
 * their pickers, and what is picked becomes the app's; the account's nickname and password rows
 * change them on the server, and its security row leads to the delete-account page.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    /**
     * Read when the test instance is built, before a test changes it, so restore can put the
     * language back. An empty value falls back to en there.
     */
    private val language = FileUtil.loadString("pref_language")

    /**
     * Flattens the tree depth first, each group before its children, so filters can pick fields,
     * buttons or rows anywhere on screen.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** Opens the picker that the settings' row opens, and taps the row that shows text once it is there. */
    private fun pick(row: Int, picker: Class<out android.app.Activity>, text: String): android.app.Activity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible()
        settings.get().findViewById<View>(row).performClick()
        val intent = shadowOf(settings.get()).nextStartedActivity
        // Fails early when the row opened some screen other than the expected picker.
        assertEquals(picker.name, intent.component?.className)
        val activity = Robolectric.buildActivity(picker, intent).setup().visible().get()
        val rows = { views(activity.window.decorView).filterIsInstance<TextView>().filter { it.text.toString() == text } }
        idleUntil { rows().isNotEmpty() }
        (rows().single().parent as View).performClick()
        assertTrue(activity.isFinishing)
        // Settings is paused and resumed so its labels are read after a resume, when they can show
        // the new pick.
        settings.pause().resume()
        this.settings = settings.get()
        return activity
    }

    private lateinit var settings: android.app.Activity

    @After
    fun restore() {
        // USD is put back as the currency. The empty strings clear the saved local currency, its
        // text, the shown language text, the nickname and the password.
        AppInfoManager.getInstance().initCurrency("USD")
        FileUtil.saveString("pref_local_currency", "")
        FileUtil.saveString("pref_currency_text", "")
        AppUtil.changeAppLanguage(language.ifEmpty { "en" })
        FileUtil.saveString("pref_language_show", "")
        FileUtil.saveString("pref_nickname_or_defaultname", "")
        FileUtil.saveString("pref_passwd", "")
    }

    @Test
    fun theCurrencyPickedPricesTheCart() {
        signUpWithCart("cur")
        pick(R.id.llCurrencyView, CurrencySelectFeatureBActivity::class.java, "€")
        assertEquals("EUR", AppInfoManager.getInstance().currency)
        assertEquals("Euro", settings.findViewById<TextView>(R.id.tvCurrencyName).text.toString())

        val cart = Robolectric.buildActivity(CartActivityV2::class.java).setup().get()
        val total = { cart.findViewById<TextView>(R.id.tvTotalPrice).text.toString() }
        idleUntil { total().contains("€") }
        // The cart from signUpWithCart totals €79.20 in euros. The wait is for any euro sign, so
        // the exact total is asserted only once it is priced in euros.
        assertTrue(total(), total().contains("€79.20"))
    }

    @Test
    fun theLanguagePickedIsTheAppsLanguage() {
        pick(R.id.llLanguageView, LanguageSelectFeatureBActivity::class.java, "Français")
        assertEquals("fr", AppInfoManager.getInstance().language)
        assertEquals("Français", settings.findViewById<TextView>(R.id.tvLanguageName).text.toString())
    }

    @Test
    fun aNewNicknameReachesTheShopAndTheAccountShowsIt() {
        signUp("nick")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        account.findViewById<View>(R.id.user_center_name_layout).performClick()
        val opened = shadowOf(account).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(NickNameChangeActivity::class.java, opened.intent).setup().visible().get()
        // The nickname screen must hold exactly one text field and one button; single fails
        // otherwise.
        views(screen.window.decorView).filterIsInstance<EditText>().single().setText("Ada L")
        views(screen.window.decorView).filterIsInstance<Button>().single().performClick()
        idleUntil { screen.isFinishing }
        // The result is handed back to the account screen by hand, with the code and intent the
        // nickname screen set.
        shadowOf(account).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("Ada L", account.findViewById<TextView>(R.id.user_center_name).text.toString())

        // the shop keeps it: the profile loaded again names the user so
        FileUtil.saveString("pref_nickname_or_defaultname", "")
        var loaded = false
        // Only the success callback sets loaded, so a failed load leaves it false.
        AccountPresenter().loadUserProfileData({ loaded = true }, {})
        idleUntil { loaded }
        assertEquals("Ada L", FileUtil.loadString("pref_nickname_or_defaultname"))
    }

    @Test
    fun aNewPasswordIsTheOneThatSignsIn() {
        val email = signUp("pwd")
        FileUtil.saveString("pref_passwd", "secret123")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        account.findViewById<View>(R.id.rlChangeMyPwd).performClick()
        val screen = Robolectric.buildActivity(PasswordChangeActivity::class.java, shadowOf(account).nextStartedActivity).setup().visible().get()
        val field = views(screen.window.decorView).filterIsInstance<EditText>().single()
        val save = views(screen.window.decorView).filterIsInstance<Button>().single()
        // the shop's rule refuses a short one, and says why
        field.setText("abc")
        save.performClick()
        // The shop refuses abc as too short, and the screen shows its reason in a toast. Only then
        // is a valid password tried.
        idleUntil { ShadowToast.getTextOfLatestToast() == "The password needs 7 to 15 letters and digits" }
        field.setText("newpass99")
        save.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)

        var signedIn = false
        // Signing in at the shop with the new password shows that the change was kept.
        AccountPresenter().login(LoginReq().apply { this.email = email; password = "newpass99" }, { signedIn = true }, {})
        idleUntil { signedIn }
        assertTrue(signedIn)
    }

    @Test
    fun theSecurityRowLeadsToTheDeleteAccountPage() {
        signUp("sec")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().visible().get()
        account.findViewById<View>(R.id.rlAccountSecurity).performClick()
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java, shadowOf(account).nextStartedActivity).setup().visible().get()
        security.findViewById<View>(R.id.rlDeleteAccount).performClick()
        val page = shadowOf(security).nextStartedActivity
        assertEquals(WebViewCookiesActivity::class.java.name, page.component?.className)
        // The delete page opens as a WebViewCookiesActivity whose url extra ends with
        // /user/delete_account/2.
        assertTrue(page.getStringExtra("url")!!.endsWith("/user/delete_account/2"))
    }
}
