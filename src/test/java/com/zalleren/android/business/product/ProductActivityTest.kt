package com.zalleren.android.business.product

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil

/** The product page, opened as the app opens it, loads its product from the local shop server and shows it. */
@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun opensFromItsIntentAndShowsTheProduct() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductActivity.openActivity(from, "2003")
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        idleUntil { activity.productInfo != null }
        assertEquals("2003", activity.productInfo?.pId)
        assertEquals(88.0, activity.productInfo!!.salePrice, 0.001)
        idleUntil { texts(activity.binding.recyclerView).any { it.contains("Rattan Pendant Light") } }
        assertTrue(texts(activity.binding.recyclerView).any { it.contains("Rattan Pendant Light") })
    }
}
