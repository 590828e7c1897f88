/*
 * Drives LitbFirebasePushService directly, feeding it a token and RemoteMessage data maps, then
 * reads the shadow NotificationManager. It follows a shown notification's content intent through
 * ParseDeepLinkActivity and RootActivity by hand, up to the web page. The token test finds the
 * shop server by reflection. The tap test relies on signUp having made a session, so the page's
 * cookie can be compared with the app's session key.
 */
package com.zalleren.android.service

import android.app.NotificationManager
import android.content.Context
import android.webkit.CookieManager
import com.google.firebase.messaging.RemoteMessage
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** Push messages as Firebase hands them to the app's service: the token reaches the shop, a message shows and its tap opens its link. */
@RunWith(RobolectricTestRunner::class)
class LitbFirebasePushServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A custom getter, so each read takes a fresh list of the notifications posted so far rather
     * than one captured when the test was built.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aNewTokenIsRegisteredWithTheShop() {
        Robolectric.buildService(LitbFirebasePushService::class.java).create().get().onNewToken("token-7")
        idleUntil { pushToken() == "token-7" }
        assertEquals("token-7", pushToken())
    }

    /**
     * The token that the shop server named by the app's settings keeps for this device: that server
     * may have been started outside this sandbox (by the test listener), so it is found by address.
     */
    private fun pushToken(): String? {
        // Loads ShopServer through both the system loader and this test's loader, and distinct
        // drops the duplicate when both give the same class. It reads each loaded class's static
        // running field and keeps the first instance whose address equals the app's jupiterHost.
        // Reflection is used because an object from another loader cannot be cast to this loader's
        // ShopServer.
        val server = listOf(ClassLoader.getSystemClassLoader(), javaClass.classLoader).map { it.loadClass("shopserver.ShopServer") }.distinct()
            .mapNotNull { it.getDeclaredField("running").apply { isAccessible = true }.get(null) }
            .first { it.javaClass.getMethod("getHttpAddress").invoke(it) == MatchInterfaceFactory.getMatchInterface().jupiterHost }
        val shop = server.javaClass.getMethod("getShop").invoke(server)
        return shop.javaClass.getMethod("pushToken", String::class.java).invoke(shop, AppUtil.getUniqueId(app)) as String?
    }

    @Test
    fun aMessageWithoutALinkOrPictureStillShows() {
        val service = Robolectric.buildService(LitbFirebasePushService::class.java).create().get()
        // Only title, alert, a tag action and a big-text style are given, with no link or picture
        // and a null notification part.
        service.onMessageReceived(RemoteMessage(mapOf("com.urbanairship.title" to "Spring sale", "com.urbanairship.push.ALERT" to "Up to 50% off",
            "com.urbanairship.actions" to "{\"^+t\":[\"sale\"]}", "com.urbanairship.style" to "{\"type\":\"big_text\"}"), null))
        assertEquals("Spring sale", shadowOf(notifications.single()).contentTitle)
    }

    @Test
    fun aMessageShowsAndItsTapOpensTheLinkedPage() {
        signUp("p")
        val service = Robolectric.buildService(LitbFirebasePushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("com.urbanairship.actions" to "{}"), null))
        assertEquals(0, notifications.size)
        // The title comes from the data map, while the body text comes from the
        // RemoteMessage.Notification part. The link rides in the actions JSON under ^d.
        service.onMessageReceived(RemoteMessage(mapOf("com.urbanairship.title" to "Your settings",
            "com.urbanairship.actions" to "{\"^d\":\"mini://email_subscriptions\"}"), RemoteMessage.Notification("", "Choose your mails")))
        val shown = notifications.single()
        assertEquals("Your settings", shadowOf(shown).contentTitle)
        assertEquals("Choose your mails", shadowOf(shown).contentText)

        // the tap: the link's screen, through the main screen
        val tap = shadowOf(shown.contentIntent).savedIntent
        val parse = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, tap).create().get()
        val root = Robolectric.buildActivity(RootActivity::class.java, shadowOf(parse).nextStartedActivity).setup().get()
        // RootActivity may start several activities, so started intents are drained until the web
        // page's appears; first throws if none does.
        val opened = generateSequence { shadowOf(root).nextStartedActivity }.first { it.component?.className == WebViewCookiesBaseActivity::class.java.name }
        val page = Robolectric.buildActivity(WebViewCookiesBaseActivity::class.java, opened).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        // The URL must be on the app's host and end with the email preference path. The URL itself
        // is the failure message.
        assertTrue(url, url.startsWith("https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/") && url.endsWith("/settings/email_preference"))
        val cookies = CookieManager.getInstance().getCookie(url)
        // The cookie must carry the session key the app computes, so the signed-up session went
        // along with the link.
        assertTrue(cookies, cookies.contains("sessionKey=" + AppUtil.handleSessionKey(app, 0, null)))
    }
}
