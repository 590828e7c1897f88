/*
 * Checks four routes into review screens through the shopserver helpers and the app's gRPC client:
 * two lead to a product's reviews and two to a package review. The product-review tests first
 * write a review over gRPC so there is known text to look for. They then open the screen from the
 * product page or from a deep link and poll the view tree until that text appears. The
 * package-review tests place an order and move it to RECEIVED, open the order list or a link, then
 * wait for a ProductReviewLayout section. The views and texts helpers flatten the window for this
 * polling.
 */
package com.zalleren.android.business.review

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.velsatia.protoapi.order.AddPackageReviewReq
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.ProductReview
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.config.grpcClient
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.widget.ProductReviewLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.RECEIVED
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.moveOrder
import shopserver.signUpAndPlaceOrder
import java.time.Duration

/** A product's reviews, as the product page's review section and a link open them; a package's review, as the order list and a link open it. */
@RunWith(RobolectricTestRunner::class)
class ReviewScreensTest {

    /**
     * Walks depth-first, parent before children; a view that is not a ViewGroup contributes only
     * itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Starts at the decor view, so text anywhere in the window counts.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** A shopper orders product 2003 and reviews it with the text; the shop keeps the review. */
    private fun reviewed(text: String) {
        val orderId = signUpAndPlaceOrder("rv")
        // The delivery rating of 5 and the product rating of 4 complete the request; only the
        // content string is looked for later.
        OrderGrpc.newBlockingStub(grpcClient).addPackageReview(AddPackageReviewReq.newBuilder().setOrderId(orderId).setDeliveryRating(5)
            .addProductReview(ProductReview.newBuilder().setProductId(2003).setRating(4).setContent(text)).build())
    }

    private fun shows(activity: Activity, text: String) {
        // Polls because the screens fill in after loading; the assert then repeats the same check
        // as the test's actual assertion.
        idleUntil { texts(activity).any { it.contains(text) } }
        assertTrue(texts(activity).any { it.contains(text) })
    }

    @Test
    fun theProductPagesReviewSectionOpensItsReviews() {
        reviewed("Warm light, sturdy rattan")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // openActivity starts an intent from the plain Activity, and the next line builds
        // ProductActivity from that captured intent.
        ProductActivity.openActivity(from, "2003")
        val product = Robolectric.buildActivity(ProductActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = product.binding.recyclerView
        // The review section sits low in the list. While its link is absent and the adapter has
        // more than 3 items, the list is scrolled to its last item so that the section binds. run
        // returns false, so scrolling never ends the wait by itself.
        idleUntil { views(product.window.decorView).any { it.id == R.id.tvViewMoreReview } || list.adapter!!.itemCount > 3 && run { list.scrollToPosition(list.adapter!!.itemCount - 1); false } }
        views(product.window.decorView).first { it.id == R.id.tvViewMoreReview }.performClick()
        val reviews = Robolectric.buildActivity(ReviewTogetherActivity::class.java, shadowOf(product).nextStartedActivity).setup().get()
        shows(reviews, "Warm light, sturdy rattan")
    }

    @Test
    fun aProductReviewsLinkOpensTheProductsReviews() {
        reviewed("Bright enough for a hallway")
        // RootActivity receives the deep link split into its path name and the product id in
        // DEEP_LINK_DATA.
        val root = Robolectric.buildActivity(RootActivity::class.java,
            Intent().putExtra(ParseDeepLinkActivity.DEEP_LINK_DATA, arrayOf("product_reviews", "2003"))).setup().get()
        val opened = shadowOf(root).nextStartedActivity
        // The class name is asserted first, so a link that routes elsewhere fails here with a
        // clear message.
        assertEquals(BabyReviewActivityV2::class.java.name, opened.component!!.className)
        shows(Robolectric.buildActivity(BabyReviewActivityV2::class.java, opened).setup().get(), "Bright enough for a hallway")
    }

    /** The package review's page shows a section for the order's product. */
    private fun reviewsTheOrdersProduct(opened: Intent, cls: Class<out Activity>) {
        assertEquals(cls.name, opened.component!!.className)
        val review = Robolectric.buildActivity(cls, opened).setup().get()
        val content = review.findViewById<LinearLayout>(R.id.llContentView)
        // The section is added after loading, so the first child is polled until it is a
        // ProductReviewLayout.
        idleUntil { content.getChildAt(0) is ProductReviewLayout }
        assertTrue(content.getChildAt(0) is ProductReviewLayout)
    }

    @Test
    fun aReceivedOrdersReviewButtonInTheOrderListOpensItsPackageReview() {
        val orderId = signUpAndPlaceOrder("wr")
        moveOrder(orderId, RECEIVED)
        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderListActivityV2.openActivity(account, OrderListActivityV2.Companion.MyOrderParams(OrderListActivityV2.TYPE_ORDER_ALL))
        val orders = Robolectric.buildActivity(OrderListActivityV2::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // Matches only shown TextViews by their exact text, so hidden views carrying the same
        // label are skipped.
        idleUntil { views(orders.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Review" } }
        // the button takes one tap in 800 ms of the clock, which starts again with the test
        forgetLastClick()
        // Advancing the main looper's clock by one second passes the 800 ms window, so the tap
        // below is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        views(orders.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Review" }.performClick()
        // The order list opens WriteReviewActivity, while the package link in the next test opens
        // WriteReviewActivityV2.
        reviewsTheOrdersProduct(shadowOf(orders).nextStartedActivity, WriteReviewActivity::class.java)
    }

    @Test
    fun aPackageReviewLinkOpensThePackagesReview() {
        val orderId = signUpAndPlaceOrder("wl")
        moveOrder(orderId, RECEIVED)
        // The link carries the path name, the product id, the order id and a package id made of
        // the order id followed by -1.
        val root = Robolectric.buildActivity(RootActivity::class.java, Intent().putExtra(ParseDeepLinkActivity.DEEP_LINK_DATA,
            arrayOf("packagereview", "2003", orderId.toString(), "$orderId-1"))).setup().get()
        reviewsTheOrdersProduct(shadowOf(root).nextStartedActivity, WriteReviewActivityV2::class.java)
    }
}
