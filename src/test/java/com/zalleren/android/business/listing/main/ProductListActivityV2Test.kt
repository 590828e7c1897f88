/*
 * Checks the product list's second design through the router and directly. The router's targets
 * are read from the started intents that a bare Activity's shadow records, and each is then built
 * as its own Robolectric activity. The router tests first save the A/B answer themselves, and the
 * tests that build an intent directly save none. Every product check goes through shownProducts,
 * which reads ids from the list adapter's data and not from the drawn rows.
 */
package com.zalleren.android.business.listing.main

import android.app.Activity
import android.content.Intent
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.main.model.ProductViewInfoModel
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity
import com.zalleren.android.business.search.result.SearchListActivityV2
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil

/** The second product list design: what the router opens while the unified product card feature is on, and the new products page. */
@RunWith(RobolectricTestRunner::class)
class ProductListActivityV2Test {

    /**
     * Returns ids in adapter order and keeps only ProductViewInfoModel entries, so other row kinds
     * are skipped. The ids are nullable because productId is read as it stands.
     */
    private fun shownProducts(activity: ProductListActivityV2): List<String?> {
        // Waits only until the list lays out its first child. The data read next can hold more
        // products than are on screen.
        idleUntil { activity.viewBinding.recyclerView.childCount > 0 }
        return (activity.viewBinding.recyclerView.adapter as ProductListRvAdapter).data.filterIsInstance<ProductViewInfoModel>().map { it.info.productId }
    }

    @Test
    fun withTheFeatureOnACategoryOpensTheSecondDesignWithItsProducts() {
        // the feature's group as the A/B test answer keeps it
        FileUtil.saveString("A1028238", "B")
        // The router is called from this bare activity so that its shadow records the start
        // request read on the next lines.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NativeJumper.jumpProductList(from, ProductListParams().apply { fromType = "category_type"; cid = "201" })
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ProductListActivityV2::class.java.name, intent.component!!.className)
        val ids = shownProducts(Robolectric.buildActivity(ProductListActivityV2::class.java, intent).setup().get())
        // Only the first three ids are checked, and they are sorted so their order on screen does
        // not matter: 2003, 2001, 2002 would pass.
        assertEquals(listOf("2001", "2002", "2003"), ids.take(3).sortedBy { it })
    }

    @Test
    fun aNewListingInTheSameScreenShowsEachProductOnce() {
        // The intent is built straight to the second design, so this test does not depend on the
        // saved A/B answer.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListActivityV2::class.java)
            .putExtra("params", ProductListParams().apply { fromType = "category_type"; cid = "201" })
        val screen = Robolectric.buildActivity(ProductListActivityV2::class.java, intent).setup()
        shownProducts(screen.get())
        // The same intent goes to the running instance, which makes it load its listing a second
        // time into the same adapter.
        screen.newIntent(intent)
        val adapter = screen.get().viewBinding.recyclerView.adapter as ProductListRvAdapter
        // Waits until product rows are back in the adapter before reading them. shownProducts' own
        // layout wait is already met by the first load.
        idleUntil { adapter.data.any { it is ProductViewInfoModel } }
        val ids = shownProducts(screen.get())
        // Fails if the second load appended products that were already there: ids 2001, 2002, 2001
        // would differ from their distinct list.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun withTheFeatureOnASearchOpensTheSecondDesignsResults() {
        // Each test saves the feature's group itself and does not count on an earlier test having
        // saved it.
        FileUtil.saveString("A1028238", "B")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NativeJumper.jumpProductList(from, ProductListParams().apply { keywords = "lamp" })
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SearchListActivityV2::class.java.name, intent.component!!.className)
        // For the keyword the router picks the second design's search screen, and its first
        // product is 2001.
        assertEquals("2001", shownProducts(Robolectric.buildActivity(SearchListActivityV2::class.java, intent).setup().get()).first())
    }

    @Test
    fun theNewProductsPageListsTheCatalogue() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewProductsV2WaterfallActivity::class.java)
        val ids = shownProducts(Robolectric.buildActivity(NewProductsV2WaterfallActivity::class.java, intent).setup().get())
        // The listed ids serve as the failure message, so a miss shows what the page did list.
        assertTrue(ids.toString(), ids.containsAll(listOf("1001", "1101", "2001")))
    }
}
