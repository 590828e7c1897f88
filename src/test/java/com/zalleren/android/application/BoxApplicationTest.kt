/*
 * A Robolectric test that lets the manifest's application start, then checks what a first launch
 * leaves behind: the app singleton, cookies seeded for the shop domain, the stored country, and
 * the first-install flag cleared.
 */
package com.zalleren.android.application

import android.webkit.CookieManager
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoxApplicationTest {

    @Test
    fun firstLaunchSeedsTheShopCookiesOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The app's class name is the failure message, so a failure shows which Application
        // Robolectric created instead.
        assertTrue(app.javaClass.name, app is BoxApplication)
        assertTrue(BoxApplication.getInstance() === app)
        // getCookie returns null when the URL has no cookies; the empty string keeps the contains
        // checks meaningful.
        val cookies = CookieManager.getInstance().getCookie("https://shop.example/") ?: ""
        assertTrue(cookies, cookies.contains("ci-client=android"))
        // a new shopper's country, the device locale's (en-US), set before the cookies carry it
        assertEquals("223", FileUtil.loadString("pref_country"))
        assertTrue(cookies, cookies.contains("ci-country=223"))
        // The default is true, so this passes only if a stored false is read; the launch must
        // therefore have written the flag.
        assertFalse(FileUtil.loadBoolean("FIRST_INSTALL_WITH_LAUNCH", true))
    }
}
