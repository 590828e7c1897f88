/*
 * Records two product views in BrowseHistory and hands RootActivity the favorite_history deep
 * link. It then builds the history screen RootActivity started and reads every text in its window.
 */
package com.zalleren.android.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalleren.android.util.BrowseHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil

/** Browse history, opened by the favorite_history link: the products viewed show, with the shop's names. */
@RunWith(RobolectricTestRunner::class)
class FavHistoryModeTabActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theViewedProductsShow() {
        // as the product screen records a view
        BrowseHistory.getInstance().update("1002", "39.5")
        BrowseHistory.getInstance().update("2001", "42.0")

        // DEEP_LINK_DATA carries the link as a string array, a name followed by the full link.
        // RootActivity starts the history screen from it.
        val link = Intent().putExtra(RootActivity.DEEP_LINK_DATA, arrayOf("favorite_history", "mini://favorite_history"))
        val root = Robolectric.buildActivity(RootActivity::class.java, link).setup().get()
        val intent = shadowOf(root).nextStartedActivity
        assertEquals(FavHistoryModeTabActivity::class.java.name, intent.component?.className)

        val history = Robolectric.buildActivity(FavHistoryModeTabActivity::class.java, intent).setup().visible().get()
        // The product names come from the shop, so the test waits until Linen Table Lamp is shown
        // before checking both.
        idleUntil { "Linen Table Lamp" in texts(history.window.decorView) }
        assertTrue(texts(history.window.decorView).containsAll(listOf("Floral Maxi Dress", "Linen Table Lamp")))
    }
}
