/*
 * Builds ReturnOrExchangeApplyActivity from RoeApplyParams for product 2003 with a reason already
 * chosen, on a guest order that placeGuestOrder places after pointing the app's web API at the
 * sandbox shop. pointBack undoes that after each test. The apply helper waits for the product
 * status row to hide, can pick and compress a gallery photo, and then submits. Each result is
 * checked in the shop's return records for that owner and order, and on the ticket page started or
 * the page's error tip.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.ui.widget.PhotoGridLayout
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer
import shopserver.idleUntil
import shopserver.pickPhotoFromGallery

/**
 * Applying for a return of an ordered product: the shop makes the ticket of a paid order, with its photo compressed, and the
 * page opens it; an unpaid order's application is refused with the shop's reason on the page.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnOrExchangeApplyActivityTest {

    /**
     * Each test repoints the app's web API, so it is pointed back after every test, pass or fail.
     */
    @After
    fun pointBack() = pointBackAtTheAppsServer()

    private fun apply(orderId: Long, photo: Boolean = false): ReturnOrExchangeApplyActivity {
        // The email preference is saved before the page is built.
        FileUtil.saveString("pref_email", "ada@example.com")
        val params = ReturnOrExchangeApplyActivity.RoeApplyParams(
            ProductTicketEntity(productId = "2003", productName = "Rattan Pendant Light", qty = 1),
            requestType = 1, orderId = orderId.toString(), selectedReason = ReturnReasonEntity.ReturnReason(reasonId = 100, subReasonId = 100)
        )
        val intent = Intent().putExtra("params", params)
        val activity = Robolectric.buildActivity(ReturnOrExchangeApplyActivity::class.java, intent).setup().get()
        val status = activity.findViewById<View>(R.id.clProductStatus)
        // Waits for the page to hide the product status row before submitting.
        idleUntil { status.visibility == View.GONE }
        if (photo) {
            val grid = activity.findViewById<PhotoGridLayout>(R.id.flPhotos)
            pickPhotoFromGallery(activity, grid)
            // Submits only after the photo's compressed copy exists, so the upload uses it.
            idleUntil { grid.compressedPicturePaths.isNotEmpty() }
        }
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        return activity
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun applyingForAReturnOfAPaidOrderCreatesTheTicketAndOpensIt() {
        val (owner, orderId) = placeGuestOrder(paid = true)
        val activity = apply(orderId, photo = true)
        // The page finishes once the ticket is made.
        idleUntil { activity.isFinishing }

        val ticket = ShopServer.start().shop.returns(owner, orderId).single()
        assertEquals(mapOf("2003" to 1), ticket.items)
        // the photo went up as its compressed copy, a JPEG of the PNG picked
        assertTrue(ticket.images.single().endsWith(".jpg"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TicketsWebViewActivity::class.java.name, opened.component?.className)
        // The ticket page's URL ends with the id of the ticket the shop made.
        assertTrue(opened.getStringExtra("url")!!.endsWith(ticket.id.toString()))
    }

    @Test
    fun anUnpaidOrdersApplicationShowsTheShopsReason() {
        val (owner, orderId) = placeGuestOrder(paid = false)
        val activity = apply(orderId)
        val tip = activity.findViewById<TextView>(R.id.tvFillErrorTip)
        // The tip becomes visible only when the shop's refusal arrives.
        idleUntil { tip.visibility == View.VISIBLE }

        assertEquals("This order has nothing to return", tip.text.toString())
        assertFalse(activity.isFinishing)
        // The page stays open, and the shop holds no return for the order.
        assertTrue(ShopServer.start().shop.returns(owner, orderId).isEmpty())
    }
}
