/*
 * Robolectric tests of the web-view screens. Each test builds a screen from the intent that
 * LitbRouter, WebUrlManager or ParseDeepLinkActivity starts, or from an intent built by hand. It
 * then drives the screen's web view client, chrome client or JavaScript bridge directly and checks
 * the shadow web view's last loaded URL or evaluated script, the activities started and whether
 * the screen finishes. openAt joins follow with the building of the started screen and a check of
 * its URL against host. The page helper builds a WebViewCookiesActivity straight from a url extra.
 * Sign-in state is set inside the tests that depend on it: follow signs a user up, and
 * AppUtil.logOff signs out.
 */
package com.zalleren.android.business.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.CookieManager
import com.zalleren.android.R
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.web.WebViewCallerActivity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import shopserver.signUp

/** The web pages as LitbRouter opens them: each loads its page from the app's host setting. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * Every page URL is checked against this prefix: the match interface's jupiterHost between the
     * https scheme and a trailing slash, so host plus a relative path forms a full URL.
     */
    private val host = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/"

    /** Opens the page that a link starts and checks it loads the page at path on the host. */
    private fun <T : LitbWebViewActivity> openAt(link: String, page: Class<T>, path: String): T {
        // setup runs the activity through create, start and resume, so the page has made its first
        // load before the shadow web view is read.
        val opened = Robolectric.buildActivity(page, follow(link)).setup().get()
        val url = shadowOf(opened.webView).lastLoadedUrl
        // The loaded URL is the assertion message, so a failure shows what was loaded. Only the
        // start and end are checked, so anything the page puts between host and path is allowed.
        assertTrue(url, url.startsWith(host) && url.endsWith(path))
        return opened
    }

    /** Follows a link from a shown screen as a signed-in user and gives the screen it starts. */
    private fun follow(link: String): Intent {
        // The user is signed up before the link is routed, so routing sees a signed-in app.
        signUp("w")
        // The resumed plain activity is the screen the link is followed from, and its shadow
        // records the intent that routing starts.
        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router must report the link as handled before nextStartedActivity is read.
        assertTrue(LitbRouter.navigation(link))
        return shadowOf(shown).nextStartedActivity
    }

    @Test
    fun aWebLinkOpensInTheWebContainer() {
        // A plain https link on the host, with no mini scheme, is still routed into
        // CategoryWebViewActivity, which loads the URL exactly as given.
        val intent = follow(host + "promo/summer-sale.html")
        val page = Robolectric.buildActivity(CategoryWebViewActivity::class.java, intent).setup().get()
        assertEquals(host + "promo/summer-sale.html", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun theTicketsLinkOpensTheTicketListTitled() {
        val page = openAt("mini://tickets", TicketsWebViewActivity::class.java, "/ticket/list")
        // The shadow web view fires no client callbacks, so onPageStarted is called by hand. The
        // title is checked after that call, not after create.
        page.webViewClient.onPageStarted(page.webView, shadowOf(page.webView).lastLoadedUrl, null)
        assertEquals(page.getString(R.string.customer_service), page.titleView.text.toString())
    }

    @Test
    fun aKeyOtherThanBackLeavesThePageOpen() {
        val page = openAt("mini://tickets", TicketsWebViewActivity::class.java, "/ticket/list")
        // Volume up stands in for any key other than back. Only isFinishing is checked, not
        // onKeyDown's return value.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(page.isFinishing)
    }

    /** A file input asks for the camera and the photos: without the camera it offers the files alone; with neither it is answered empty. */
    @Test
    fun aFileInputOffersWhatThePermissionsAllow() {
        val page = openAt("mini://tickets", TicketsWebViewActivity::class.java, "/ticket/list")
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // A callback that does nothing is enough here, since only the chooser intent started below
        // is checked.
        page.webChromeClient.onShowFileChooser(page.webView, ValueCallback {}, null)
        // The grant results pair with perms by index: the camera is denied and reading images is
        // granted.
        page.onRequestPermissionsResult(3, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        val chooser = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // With only images allowed, the chooser's EXTRA_INITIAL_INTENTS array is empty, so nothing
        // is offered alongside the file picker.
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.size)

        var answered = false
        // files starts as an empty array, not null, so the assertNull below proves the callback
        // was handed null rather than left untouched.
        var files: Array<Uri>? = arrayOf()
        page.webChromeClient.onShowFileChooser(page.webView, ValueCallback { answered = true; files = it }, null)
        // With both permissions denied, the pending callback must still be answered, and the
        // answer is null.
        page.onRequestPermissionsResult(3, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(answered)
        assertNull(files)
    }

    @Test
    fun aTicketFormOpenedFromAnOrderClosesOnReachingTheOrder() {
        // The intent is built directly so the extra_key_setresult_finish flag can be set next to
        // the url.
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketsWebViewActivity::class.java)
            .putExtra("url", host + "en/ticket/create?orderId=7").putExtra("extra_key_setresult_finish", true)
        val page = Robolectric.buildActivity(TicketsWebViewActivity::class.java, intent).setup().get()
        // A further step of the same create form is not taken over: the client returns false, so
        // the web view loads it itself.
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(page.webView, host + "en/ticket/create?orderId=7&step=2"))
        // An order detail URL is taken over (true), and with the flag set the activity finishes.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, host + "en/order/detail/7"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theQuestionsPageSendsASignInLinkToSignInWhenSignedOut() {
        val page = openAt("mini://myqa", QAWebViewActivity::class.java, "/my_qa")
        // Signing out happens after the page has opened, so sign-in state is read when the link is
        // met, not when the page was built.
        AppUtil.logOff()
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, host + "en/signin"))
        val signIn = shadowOf(page).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, signIn.intent.component?.className)
        // SignInActivity is started for a result with request code 7, so its answer returns to
        // this page's onActivityResult.
        assertEquals(7, signIn.requestCode)
    }

    @Test
    fun theCustomDesignButtonOpensTheProductsDesigner() {
        val product = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain activity stands in for the product screen. openCustomDesign starts the designer
        // page from it for product 2003.
        WebUrlManager.openCustomDesign(product, "2003")
        val page = Robolectric.buildActivity(CustomDesignWebViewActivity::class.java, shadowOf(product).nextStartedActivity).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        // The product id goes into the designer/index path, and hideNavi=true is appended as the
        // query.
        assertTrue(url, url.startsWith(host) && url.endsWith("/designer/index/2003?hideNavi=true"))
    }

    @Test
    fun anAppCallerLinkOpensItsPageInTheCallerLayout() {
        val target = host + "statics/app_caller/orderList?ltstatus=true"
        // The target is encoded into a single path segment of the appCaller link, so its own
        // slashes, ? and = come through the parse intact.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mini://appCaller/" + Uri.encode(target)))
        // Running only create is enough for the parser to start its next screen.
        val parse = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, link).create().get()
        val root = Robolectric.buildActivity(RootActivity::class.java, shadowOf(parse).nextStartedActivity).setup().get()
        // RootActivity may start several screens, so started intents are read one by one until the
        // caller page turns up. If none is found, first throws NoSuchElementException once the
        // shadow returns null.
        val opened = generateSequence { shadowOf(root).nextStartedActivity }.first { it.component?.className == WebViewCallerActivity::class.java.name }
        val page = Robolectric.buildActivity(WebViewCallerActivity::class.java, opened).setup().get()
        assertEquals(target, shadowOf(page.webView).lastLoadedUrl)
        // The relativeLayout1 view shows that the caller's own layout is in use.
        assertNotNull(page.findViewById<android.view.View>(R.id.relativeLayout1))
    }

    /**
     * Builds a cookie page straight from a url extra, skipping the router, for tests that drive
     * the page's client or bridge.
     */
    private fun page(url: String): WebViewCookiesActivity = Robolectric.buildActivity(WebViewCookiesActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewCookiesActivity::class.java).putExtra("url", url)).setup().get()

    /** A page's link for the browser goes to the apps that take a browser's links; one that no app takes leaves the page as it was. */
    @Test
    fun aPageOpensItsLinkAsABrowserWould() {
        val page = page(host + "promo/summer-sale.html")
        page.mLitbJavaScriptInterface.openBrowser("https://example.com/help")
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(Uri.parse("https://example.com/help"), opened.data)
        // The started intent carries the link as its data and the browsable category, so only apps
        // that accept a browser's links are offered.
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
        // With checkActivities(true), the shadow application throws ActivityNotFoundException for
        // an intent that no activity resolves. The next call therefore shows that the page absorbs
        // that case and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        page.mLitbJavaScriptInterface.openBrowser("nothing-takes-this://x")
        assertFalse(page.isFinishing)
    }

    /** The site's own page, signed in, hands the app its session; the same link from another site's page or from outside a page is refused. */
    @Test
    fun onlyTheSitesOwnPageSignsTheAppIn() {
        val link = "mini://autologin?session=site1&sessionkey=key1"
        AppUtil.logOff()
        // Routed straight, the link counts as handled; the isLogin check after the other-site page
        // covers both refusals.
        assertTrue(LitbRouter.navigation(link))
        val other = page("https://other.example/en/promo.html")
        // The return value is ignored here; what matters is that no session is taken from a page
        // on another host.
        other.webViewClient.shouldOverrideUrlLoading(other.webView, link)
        assertFalse(AppUtil.isLogin())

        val signIn = page(host + "en/signin?from=app")
        // On the host's own sign-in page, the client takes the link over and keeps the session.
        assertTrue(signIn.webViewClient.shouldOverrideUrlLoading(signIn.webView, link))
        // handleSessionKey called with 0 and null gives back the stored key from the link.
        assertEquals("key1", AppUtil.handleSessionKey(0, null))
    }

    /** As the product page opens its size chart (the chart's own URL helper needs a host without a port). */
    @Test
    fun aPageCarriesTheAppsCookiesAndThoseItsCallerGives() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewCookiesActivity::class.java)
            .putExtra("url", host + "en/description/xxx_p2003.html").putExtra("title", "Size Charts")
            .putExtra("web_cookies_param", arrayListOf(WebViewCookiesParam("J1154494", "B")))
        val page = Robolectric.buildActivity(WebViewCookiesActivity::class.java, intent).setup().get()
        // Cookies are read for the URL that was actually loaded, so they must have been set for
        // its host.
        val cookies = CookieManager.getInstance().getCookie(shadowOf(page.webView).lastLoadedUrl)
        // Both the caller's pair and the app's own ci-client=android cookie are expected.
        assertTrue(cookies, cookies.contains("J1154494=B") && cookies.contains("ci-client=android"))
    }

    /** An order's page asks for a product's review: its picture goes onto the site's host, and a picture path with no host stays as it is. */
    @Test
    fun aReviewsPictureWithNoHostKeepsItsPath() {
        val page = page(host + "en/order/detail/7")
        val pictures = mutableListOf<String?>()
        // The listener records the picture URL that each write_review call passes on, in call
        // order.
        page.mLitbJavaScriptInterface.setJavaScriptInterface(object : LitbJavaScriptInterface.JavaScriptInterface() {
            override fun onOrderDetailWriteReview(orderId: String?, packageId: String?, skuId: String?, productId: String?, productImgUrl: String?, productName: String?) {
                pictures += productImgUrl
            }
        })
        page.mLitbJavaScriptInterface.write_review("7", "1", "2", "2003", "/images/2003_1.png", "Dress")
        page.mLitbJavaScriptInterface.write_review("7", "1", "2", "2003", "https://cdn.example/images/2003_1.png", "Dress")
        // The bare path comes through unchanged, while the full URL keeps its path but has its
        // host replaced by the site's.
        assertEquals(listOf("/images/2003_1.png", "https://www.shop.example/images/2003_1.png"), pictures)
    }

    /** A page that asks for the keyboard's height while the keyboard is closed hears of it showing, then of it hiding. */
    @Test
    fun aPageHearsOfTheKeyboardHidingOnlyAfterItShowed() {
        val page = page(host + "en/ticket/create")
        val content = page.findViewById<View>(android.R.id.content)
        val screen = shadowOf(ShadowDisplay.getDefaultDisplay())
        // The height is taken before any change, so the display can be halved and then restored to
        // it.
        val height = content.height
        // The bridge call registers shown as the callback for the keyboard opening and hidden as
        // the one for it closing.
        page.mLitbJavaScriptInterface.jsCallNative("""{"function":"getKeybordHeight","param":{"callbackName":"shown","hideCallbackName":"hidden"}}""")
        content.viewTreeObserver.dispatchOnGlobalLayout()
        // A layout pass with the screen unchanged sends nothing, so no script has been evaluated
        // yet.
        assertNull(shadowOf(page.webView).lastEvaluatedJavascript)
        screen.setHeight(height / 2)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        // Halving the display height reads as the keyboard opening, and shown is called with an
        // argument.
        assertTrue(shadowOf(page.webView).lastEvaluatedJavascript.startsWith("javascript:shown("))
        screen.setHeight(height)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        // Restoring the height calls hidden with no argument.
        assertEquals("javascript:hidden()", shadowOf(page.webView).lastEvaluatedJavascript)
    }
}
