/*
 * Tests ParseDeepLinkActivity, which turns a link into a string array. In the examples, a
 * custom-scheme link becomes its host, its path segments and then the whole link; a web link stays
 * whole on its own; a null Uri gives null. When started with a VIEW intent, the activity passes
 * the array to RootActivity under DEEP_LINK_DATA and finishes.
 */
package com.zalleren.android.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParseDeepLinkActivityTest {

    @Test
    fun appLinkReachesTheMainScreenAsTypeAndParts() {
        val link = "mini-deeplink://product/123?sku=9"
        // Running only create is enough: within it, the activity starts RootActivity and finishes.
        val controller = Robolectric.buildActivity(
            ParseDeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        ).create()

        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals("com.zalleren.android.ui.activity.RootActivity", next.component?.className)
        // The query is not split out; sku=9 appears only inside the whole link at the end.
        assertArrayEquals(
            arrayOf("product", "123", link),
            next.getStringArrayExtra(ParseDeepLinkActivity.DEEP_LINK_DATA)
        )
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun webLinkIsHandedOnWholeAndNoLinkGivesNothing() {
        val web = "https://m.shop.example/en/p/dress_p123.html"
        assertArrayEquals(arrayOf(web), ParseDeepLinkActivity.parseUri(Uri.parse(web)))
        // With no path segments, the array is just the host followed by the link.
        assertArrayEquals(arrayOf("favorites", "mini://favorites"), ParseDeepLinkActivity.parseUri(Uri.parse("mini://favorites")))
        assertNull(ParseDeepLinkActivity.parseUri(null))
    }
}
