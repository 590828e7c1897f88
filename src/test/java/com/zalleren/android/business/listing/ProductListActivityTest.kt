package com.zalleren.android.business.listing

import android.app.Activity
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.router.NativeJumper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil

/** A category's product list, opened as the app's router opens it, lists the category's products from the shop server. */
@RunWith(RobolectricTestRunner::class)
class ProductListActivityTest {

    private fun open(cid: String): ProductListActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NativeJumper.jumpProductList(from, ProductListParams().apply { fromType = "category_type"; this.cid = cid })
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.recyclerView.childCount > 0 }
        return activity
    }

    @Test
    fun aCategoryListShowsItsProducts() {
        val activity = open("201")
        // the category's products, in the list the screen shows, and none of another category
        val ids = activity.productListAdapter.getProductIds().split(", ")
        assertTrue(ids.containsAll(listOf("2001", "2002", "2003")))
        assertTrue(ids.none { it.startsWith("10") })
        // the cards show, with their prices
        assertTrue(shownTexts(activity.binding.recyclerView, R.id.tvProductPrice).size >= 2)
    }
}
