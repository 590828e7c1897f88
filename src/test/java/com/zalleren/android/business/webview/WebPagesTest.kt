package com.zalleren.android.business.webview

import android.app.Activity
import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import java.util.UUID

/** The web pages as LitbRouter opens them: each loads its page from the app's host setting. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val host = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/"

    /** Follows a link from a shown screen as a signed-in user and gives the screen it starts. */
    private fun follow(link: String): Intent {
        val name = "w" + UUID.randomUUID().toString().take(8)
        AppInfoManager.getInstance().initSid(name)
        var signedIn = false
        AccountPresenter().emailRegister(RegisterReq().apply { email = "$name@example.com"; password = "secret123" }, { signedIn = true }, {})
        idleUntil { signedIn }
        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(LitbRouter.navigation(link))
        return shadowOf(shown).nextStartedActivity
    }

    @Test
    fun aWebLinkOpensInTheWebContainer() {
        val intent = follow(host + "promo/summer-sale.html")
        val page = Robolectric.buildActivity(CategoryWebViewActivity::class.java, intent).setup().get()
        assertEquals(host + "promo/summer-sale.html", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun theTicketsLinkOpensTheTicketListTitled() {
        val intent = follow("mini://tickets")
        val page = Robolectric.buildActivity(TicketsWebViewActivity::class.java, intent).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(host) && url.endsWith("/ticket/list"))
        page.webViewClient.onPageStarted(page.webView, url, null)
        assertEquals(page.getString(R.string.customer_service), page.titleView.text.toString())
    }

    @Test
    fun aTicketFormOpenedFromAnOrderClosesOnReachingTheOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketsWebViewActivity::class.java)
            .putExtra("url", host + "en/ticket/create?orderId=7").putExtra("extra_key_setresult_finish", true)
        val page = Robolectric.buildActivity(TicketsWebViewActivity::class.java, intent).setup().get()
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(page.webView, host + "en/ticket/create?orderId=7&step=2"))
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, host + "en/order/detail/7"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theQuestionsPageSendsASignInLinkToSignInWhenSignedOut() {
        val intent = follow("mini://myqa")
        val page = Robolectric.buildActivity(QAWebViewActivity::class.java, intent).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(host) && url.endsWith("/my_qa"))
        AppUtil.logOff()
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, host + "en/signin"))
        val signIn = shadowOf(page).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, signIn.intent.component?.className)
        assertEquals(7, signIn.requestCode)
    }
}
