/*
 * Opens FindSimilarActivity for product 1001 with a session and sid of its own, then checks the
 * adapter's order, a card's cart button and a card's click. The adapter's data holds a
 * SimilarBaseProductEntity for the product and SimilarRecommendEntity rows for the others, so
 * positions are found by type. The cart is read through cartOptions and the toolbar count.
 */
package com.zalleren.android.business.similar

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.addFirstValuesInTheSheet
import com.zalleren.android.business.product.cartOptions
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import java.util.UUID

/** Similar products, opened as a favourite's "find similar" opens it: the product, then its category's others, which add to the cart and open. */
@RunWith(RobolectricTestRunner::class)
class FindSimilarActivityTest {

    @Test
    fun showsTheProductAndItsSimilarOnesWhichAddToTheCartAndOpen() {
        AppUtil.handleSessionKey(1, "")
        // A new random sid per run keeps this cart apart from other runs', so a count of "1" means
        // this test's add.
        AppInfoManager.getInstance().initSid("similar" + UUID.randomUUID().toString().take(8))
        val activity = Robolectric.buildActivity(FindSimilarActivity::class.java, Intent().putExtra("pid", "1001")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvSimilar)
        val adapter = list.adapter as FindSimilarAdapter
        // Waits until a recommendation row has arrived, not only the base product.
        idleUntil { adapter.data.any { it is SimilarRecommendEntity } }

        assertEquals("1001", (adapter.data.first() as SimilarBaseProductEntity).productId)
        // those sharing more of its colours and sizes first
        assertEquals(listOf("1002", "1004", "1003"), adapter.data.filterIsInstance<SimilarRecommendEntity>().map { it.productEntity.productId })

        // The first recommendation, 1002, comes right after the base product.
        val first = adapter.data.indexOfFirst { it is SimilarRecommendEntity }
        // Waits until that row is laid out and bound, so its card can be clicked.
        idleUntil { list.findViewHolderForAdapterPosition(first) != null }
        val card = list.findViewHolderForAdapterPosition(first)!!.itemView

        // its cart button: the SKU sheet adds it, and the cart's count shows
        card.findViewById<View>(R.id.ivFastAddToCart).performClick()
        addFirstValuesInTheSheet(activity)
        val count = activity.findViewById<TextView>(R.id.tvCartCount)
        // Waits for both the shop's cart and the badge, which update at different times.
        idleUntil { cartOptions().isNotEmpty() && count.text.toString() == "1" }
        // The sheet's first values are the first colour and size, Red and S.
        assertEquals(listOf("1002 Red", "1002 S"), cartOptions())

        // A click on the card body, away from the cart button, opens ProductActivity for that
        // product.
        card.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, opened.component?.className)
        assertEquals("1002", opened.getStringExtra("productId"))
    }
}
