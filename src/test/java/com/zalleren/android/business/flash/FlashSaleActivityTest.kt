package com.zalleren.android.business.flash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.flash.alias.FlashSaleActivity
import com.zalleren.android.business.flash.alias.FlashSaleViewModel
import com.zalleren.android.business.flash.alias.category.FlashProductAdapter
import com.zalleren.android.business.home.main.floor.HomeFlashDealCard
import com.zalleren.android.ui.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.idleUntil
import shopserver.signUp
import shopserver.tap

/** Today's flash deal: the home floor shows its products, and a product's tap opens the flash page, that product first. */
@RunWith(RobolectricTestRunner::class)
class FlashSaleActivityTest {

    @Test
    fun homeFlashFloorOpensTheFlashPageWithTheDiscountedProducts() {
        RootActivity.mCurrentPage = 0 // the tab an earlier test left open is a static that outlives it
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        fun strip() = find(root.window.decorView, HomeFlashDealCard::class.java).firstOrNull()
            ?.let { find(it, RecyclerView::class.java).firstOrNull { (it as ViewGroup).childCount > 0 } as RecyclerView? }
        idleUntil { strip() != null }
        // the catalogue's nine discounted products; the second one's tap
        assertEquals(9, strip()!!.adapter!!.itemCount)
        strip()!!.getChildAt(1).performClick()

        val intent = shadowOf(root).nextStartedActivity
        assertEquals(FlashSaleActivity::class.java.name, intent.component!!.className)
        val flash = Robolectric.buildActivity(FlashSaleActivity::class.java, intent).setup().get()
        fun names() = texts(flash.window.decorView, R.id.tv_name)
        idleUntil { names().size >= 9 }
        // a page for each category of the deals, the tapped product first in its own
        assertEquals(listOf("Floral Maxi Dress", "Linen Summer Dress", "Striped Shirt Dress", "Canvas Sneakers", "Leather Ankle Boots",
            "Summer Sandals", "Linen Table Lamp", "LED String Lights", "Rattan Pendant Light"), names())
    }

    @Test
    fun aReminderClosedStaysClosedWhenThePageOpensAgain() {
        signUp("remind")
        val flash = Robolectric.buildActivity(FlashSaleActivity::class.java).setup().visible().get()
        val status = { activity: FlashSaleActivity -> activity.findViewById<TextView>(R.id.tv_subsrcption).text.toString() }
        idleUntil { status(flash) == flash.getString(R.string.Subscribe) }
        tap(flash.findViewById(R.id.ll_status))
        idleUntil { status(flash) == flash.getString(R.string.subscribed) }

        // on again, the reminder asks before it closes
        tap(flash.findViewById(R.id.ll_status))
        // the page's own loading dialogs may show after it, so the reminder's is found by its button
        ShadowDialog.getShownDialogs().last { it.findViewById<View>(com.telnedor.litbcore.R.id.btnCancel) != null }
            .findViewById<View>(com.telnedor.litbcore.R.id.btnCancel).performClick()
        idleUntil { status(flash) == flash.getString(R.string.Subscribe) }
        val again = Robolectric.buildActivity(FlashSaleActivity::class.java).setup().get()
        idleUntil { status(again).isNotEmpty() }
        assertEquals(flash.getString(R.string.Subscribe), status(again))
    }

    @Test
    fun aRefreshOfTheFlashPageShowsItsProductsOnce() {
        val flash = Robolectric.buildActivity(FlashSaleActivity::class.java).setup().get()
        fun loaded() = find(flash.window.decorView, RecyclerView::class.java).sumOf { ((it as RecyclerView).adapter as? FlashProductAdapter)?.data?.size ?: 0 }
        // each of the deal's three category pages loads its own three products
        idleUntil { loaded() == 9 }
        val before = loaded()
        // as the page raises it when a session's countdown ends
        ViewModelProvider(flash).get(FlashSaleViewModel::class.java).refreshEvent.value = true
        repeat(100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(before, loaded())
    }

    private fun find(view: View, type: Class<*>): List<View> =
        listOf(view).filter { type.isInstance(it) } + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    private fun texts(view: View, id: Int): List<String> = find(view, TextView::class.java).filter { it.id == id }.map { (it as TextView).text.toString() }
}
