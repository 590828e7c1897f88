/*
 * Drives the order detail screen end to end under Robolectric against the sandbox shop server.
 * Each test places an order with signUpAndPlaceOrder and moves it to a status. It then opens
 * OrderDetailActivityV2 from a plain activity and builds the screen from the intent that activity
 * recorded. The helpers walk the view tree: views flattens it, texts keeps the strings of shown
 * TextViews, tap and tapRow wait for a text to appear and then click it, and dialog reads the
 * latest dialog's window. Every later screen is built from an intent recorded as started, so each
 * step first waits until that intent exists. Results are checked on screen text, adapter rows,
 * started intents and the shop's own answers over gRPC.
 */
package com.zalleren.android.business.order.v2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.order.Order17TrackWebViewActivity
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.TicketProduct
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeApplyActivity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeListActivity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeViewModel
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoViewActivity
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.util.FileUtil
import com.zalleren.android.business.order.ui.AddedSuccessfuActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.GetOrderAddressReq
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.config.grpcClient
import com.telnedor.litbcore.uikit.LoadingButton
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import shopserver.AWAITING_PAYMENT
import shopserver.CANCELED
import shopserver.PROCESSING
import shopserver.SHIPPED
import shopserver.idleUntil
import shopserver.moveOrder
import shopserver.signUpAndPlaceOrder

/** The order detail's actions, as the order list opens the detail: an unpaid order's time to pay and cancel, address change and cancel reasons, a shipped one's customer service, tracking a shipped package (and an older one at its carrier), a return's parcel, a shipped order's return or exchange, buying a cancelled order's product again. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActionsTest {

    /**
     * Returns the order id with the detail screen, but only once the adapter holds an OrderInfo
     * row, so callers can read the adapter and the bottom bar without waiting again.
     */
    private fun detail(status: String): Pair<Long, OrderDetailActivityV2> {
        val orderId = signUpAndPlaceOrder("d")
        moveOrder(orderId, status)
        // The plain activity's shadow records the intent that openActivity starts, and that intent
        // is replayed into buildActivity so the detail gets exactly the extras the real caller
        // sends.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderDetailActivityV2.openActivity(list, OrderDetailActivityV2.OrderDetailParams(orderId))
        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil { detail.adapter.data.any { it is OrderInfo } }
        return orderId to detail
    }

    /**
     * Walks the tree depth first, each view before its children and the children in index order. A
     * view that is not a ViewGroup yields only itself, so a layout holding two TextViews gives
     * three entries.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only views whose isShown is true count, so text in a gone or hidden view is left out. The
     * list keeps tree order, and the filtered assertions below rely on that order.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun tap(root: View, text: String) = tap({ root }, text)

    /**
     * The root is a function so that each poll looks again, which lets a dialog opened after the
     * call begins still be found. The click goes to the first shown TextView whose whole text
     * equals the given words.
     */
    private fun tap(root: () -> View, text: String) {
        idleUntil { texts(root()).contains(text) }
        views(root()).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()
    }

    /**
     * While no dialog exists, this falls back to the detail's own decor view, so tap keeps polling
     * until the dialog's text shows up.
     */
    private fun dialog(detail: Activity): () -> View = { ShadowDialog.getLatestDialog()?.window?.decorView ?: detail.window.decorView }

    @Test
    fun anUnpaidOrderIsCancelledFromItsDetailWhichShowsTheDayItWasPlacedAndItsTimeToPay() {
        // Today's date in the yyyy-MM-dd pattern, as the detail is expected to show it for an
        // order placed in this test.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val (_, detail) = detail(AWAITING_PAYMENT)
        assertTrue(texts(detail.window.decorView).containsAll(listOf(day, "To pay")))
        assertTrue(detail.binding.bottom.tvTotal.isShown)
        // the shop's payment window, a day, has just begun
        assertEquals("Remaining payment time: ", detail.binding.bottom.tvLeftTime.text.toString())
        // A day's countdown reads 23:59:ss until a minute has passed since the order was placed;
        // for example, 5 seconds in gives 23:59:55.
        assertTrue(detail.binding.bottom.countDownView.isShown && detail.binding.bottom.countDownView.text.startsWith("23:59:"))
        tap(detail.window.decorView, "Cancel")
        // Confirms in the dialog that the Cancel tap opens, with the button found by its string
        // resource.
        tap(dialog(detail), detail.getString(R.string.continue_cancellation))
        // the detail loads the cancelled order again: it can't be cancelled or paid, only bought again
        idleUntil { texts(detail.window.decorView).contains("Buy again") }
        // Filtering the shown texts to the three action labels checks two things at once: Buy
        // again is there, and Cancel and To pay are gone.
        assertEquals(listOf("Buy again"), texts(detail.window.decorView).filter { it in setOf("Cancel", "Buy again", "To pay") })
        assertFalse(detail.binding.bottom.tvTotal.isShown)
    }

    @Test
    fun anUnpaidOrdersAddressIsChangedFromItsDetail() {
        val (orderId, detail) = detail(AWAITING_PAYMENT)
        tap(detail.window.decorView, detail.getString(R.string.Edit_Address))
        // Waits for the detail to start the address editor before taking its intent.
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val opened = shadowOf(detail).nextStartedActivity
        // visible() attaches the editor's window, so its views can report isShown.
        val editor = Robolectric.buildActivity(AddressActivity::class.java, opened).setup().visible().get()
        // Finds the field whose title contains the words. It throws while the form has no such
        // field yet, which is why the wait below wraps it in runCatching.
        val field = { title: String -> views(editor.window.decorView).filterIsInstance<TitleEditTextView>().first { it.binding.tvTitle.text.contains(title) } }
        // Waits for the street saved at sign-up to fill the field, so the edit overwrites loaded
        // data instead of racing the load.
        idleUntil { runCatching { field("Street").getEditTextText() == "1 Main St" }.getOrDefault(false) }
        field("Street").setEditTextText("14 Elm St")
        // The form's single LoadingButton is the save action; single() fails if the form has more
        // than one.
        views(editor.window.decorView).filterIsInstance<LoadingButton>().single().binding.button.performClick()
        idleUntil { editor.isFinishing }
        // The editor's result is handed to the detail by hand, because the two activities were
        // built separately; only then does the detail show the toast.
        shadowOf(detail).receiveResult(opened, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertEquals(detail.getString(R.string.Address_changed_successfully), ShadowToast.getTextOfLatestToast())
        // Reads the order's address preview back from the shop over gRPC to check that the new
        // street was stored, not just shown.
        assertEquals("14 Elm St", AddressInfoGrpc.newBlockingStub(grpcClient)
            .getOrderAddressModifyPreview(GetOrderAddressReq.newBuilder().setOrderId(orderId).build()).data.viewAddress.addressLine1)
    }

    @Test
    fun customerServiceOffersTheShopsCancelReasonsForAnUnpaidOrder() {
        val (orderId, detail) = detail(AWAITING_PAYMENT)
        tap(detail.window.decorView, "Customer service")
        // The option is a row in the dialog's list, so it is clicked through its row view.
        tapRow(dialog(detail), "Cancel my order")
        // the customer service system has no scenes for it, so the reasons the shop takes are offered
        tapRow(dialog(detail), "Found a better price")
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val ticket = shadowOf(detail).nextStartedActivity
        assertEquals(TicketsWebViewActivity::class.java.name, ticket.component!!.className)
        // Only the URL's tail is compared, so the host is free. The tail carries the order id and
        // the values of the chosen issue.
        assertTrue(ticket.getStringExtra("url")!!.endsWith("/ticket/create/$orderId/30?issue_id=3"))
    }

    @Test
    fun customerServiceOnAShippedOrdersDetailWritesATicketForTheReasonChosen() {
        val (orderId, detail) = detail(SHIPPED)
        // alone in its row, the action is a link: an icon, then its words
        tap(detail.window.decorView, "  Customer service")
        tapRow(dialog(detail), "Something else")
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val ticket = shadowOf(detail).nextStartedActivity
        assertEquals(TicketsWebViewActivity::class.java.name, ticket.component!!.className)
        // Unlike the unpaid order's ticket, this one has no issue_id query.
        assertTrue(ticket.getStringExtra("url")!!.endsWith("/ticket/create/$orderId/40"))
    }

    /** Taps the list row (a RecyclerView's child) that shows the text. */
    private fun tapRow(root: () -> View, text: String) {
        idleUntil { texts(root()).contains(text) }
        var row: View = views(root()).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        // Climbs from the matched text up to the view directly under the RecyclerView, which is
        // the row's item view, and clicks that view.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    @Test
    fun trackingAShippedPackageShowsItsStages() {
        val (_, detail) = detail(SHIPPED)
        tap(detail.window.decorView, "View track")
        // The tracking page is built from the intent the detail started.
        val logistics = Robolectric.buildActivity(LogisticsActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        idleUntil { texts(logistics.window.decorView).contains("Shipped") }
        // The filter keeps screen order, so the assertion checks both that the four stages are
        // present and the order they come in.
        assertEquals(listOf("Order placed", "Paid", "Shipped", "Delivered"), texts(logistics.window.decorView).filter { it in setOf("Order placed", "Paid", "Shipped", "Delivered") })
    }

    @Test
    fun aShippedOrdersDetailRecommendsOtherProductsUnderTheirTitle() {
        val (_, detail) = detail(SHIPPED)
        // Recommendations arrive after the order itself, so they get their own wait.
        idleUntil { detail.adapter.data.any { it is RecommendProduct } }
        val rows = detail.adapter.data
        // The title row must sit directly before the first recommendation; for example, a title at
        // index 3 and the first RecommendProduct at index 4.
        assertEquals(rows.indexOfFirst { it is RecommendProduct } - 1, rows.indexOfFirst { it is OrderBoutiqueTitle })
        // the order's own product is not recommended
        assertFalse(rows.filterIsInstance<RecommendProduct>().any { it.products?.item1?.productId == "2003" || it.products?.item2?.productId == "2003" })
    }

    @Test
    fun aSentReturnsParcelOpensFromTheOrdersReturnProgress() {
        // Only the order id is used, and the return is made on an order in PROCESSING.
        val (orderId, _) = detail(PROCESSING)
        // the shop's settings open returns; the shopper asks for one and sends its parcel back, as the return pages send them
        val returns = ReturnOrExchangeViewModel().apply { this.orderId = orderId.toString() }
        var sent: Any? = null
        CoroutineScope(Dispatchers.IO).launch {
            // The ticket code, parsed to Int, becomes requestId. submitLogisticsInfo runs only
            // after that, so the two calls must stay in this order inside one coroutine.
            returns.requestId = returns.createTicket(CreateTicketBody(orderId = orderId.toString(), comment = "Too small",
                items = mutableListOf(TicketProduct(productId = "2003", qty = 1)), requestType = 1, reasonId = 100)).data!!.ticketCode!!.toInt()
            // sent is set only after both calls return, so waiting on it covers the ticket and the
            // parcel.
            sent = returns.submitLogisticsInfo("", "2026/12/14", "DHL", "JD014722", emptyList())
        }
        var settings = false
        NameSpaceManager.getInstance().fetchNormalNameSpaceConfig { settings = true }
        // Waits for both the parcel and the namespace settings before the detail opens again, so
        // the detail loads with the return and the settings in place.
        idleUntil { sent != null && settings }
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderDetailActivityV2.openActivity(list, OrderDetailActivityV2.OrderDetailParams(orderId))
        // This second detail is the one the test drives; the one from the helper is not used.
        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java, shadowOf(list).nextStartedActivity).setup().get()

        tap(detail.window.decorView, detail.getString(R.string.ticket_check_refund_progress))
        // the progress dialog follows the loading dialog
        tap({ ShadowDialog.getLatestDialog()?.window?.decorView ?: detail.window.decorView }, detail.getString(R.string.ticket_check_return_info))
        // The return info page is built from the intent the progress dialog's action started.
        val info = Robolectric.buildActivity(ReturnRelatedInfoViewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val waybill = info.findViewById<EditText>(R.id.etWaybillNumber)
        // The waybill field fills in from the shop's answer after setup, so the test waits for it.
        idleUntil { waybill.text.isNotEmpty() }
        // Carrier, waybill number and return date come back as they were submitted.
        assertEquals(listOf("DHL", "JD014722", "2026/12/14"), listOf(info.etLogisticsSide().text.toString(), waybill.text.toString(), info.tvReturnDate().text.toString()))
        // A sent parcel's waybill is shown read-only.
        assertFalse(waybill.isEnabled)
    }

    /** A list dialog's row is picked by its text. */
    private fun pickRow(text: String) {
        // Reads the latest dialog on every call. Unlike dialog(detail), there is no fallback, so
        // it expects a dialog to be open.
        val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
        idleUntil { texts(dialog()).contains(text) }
        (views(dialog()).first { it is TextView && it.isShown && it.text.toString() == text }.parent as View).performClick()
    }

    @Test
    fun aShippedOrdersExchangeIsAskedFromItsReturnEntranceWithAReasonAndStatePicked() {
        var settings = false
        NameSpaceManager.getInstance().fetchNormalNameSpaceConfig { settings = true }
        // The settings are loaded before the detail opens, so the return entrance is there to tap.
        idleUntil { settings }
        val (_, detail) = detail(SHIPPED)
        tap(detail.window.decorView, detail.getString(R.string.ticket_return_or_exchange))
        val list = Robolectric.buildActivity(ReturnOrExchangeListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        tap(list.window.decorView, detail.getString(R.string.ticket_exchange))

        // The email preference is saved before the apply page is built.
        FileUtil.saveString("pref_email", "ada@example.com")
        // The exchange page is started for result, so its request holds the intent that
        // receiveResult needs below.
        val request = shadowOf(list).nextStartedActivityForResult
        val apply = Robolectric.buildActivity(ReturnOrExchangeApplyActivity::class.java, request.intent).setup().get()
        // the reasons come from the shop; until then the reason row opens nothing
        idleUntil { shopserver.tap(apply.findViewById(R.id.tvSelectReason)); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvReason) != null }
        pickRow("Wrong size")
        shopserver.tap(apply.findViewById(R.id.tvSelectProductStatus))
        pickRow("Unopened")
        apply.findViewById<View>(R.id.tvSubmit).performClick()
        // Finishing marks a submitted request.
        idleUntil { apply.isFinishing }

        // back on the list, the request shows as an exchange under the reason picked, and the order's one product is no longer offered
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idleUntil { texts(list.window.decorView).contains("Exchange: Wrong size") }
        // Sorting makes the check ignore screen order.
        assertEquals(listOf("Exchange: Wrong size", "Rattan Pendant Light"), texts(list.window.decorView).filter { it == "Exchange: Wrong size" || it == "Rattan Pendant Light" }.sorted())
        // The exchange action is gone, because the order's only product now has a request.
        assertFalse(texts(list.window.decorView).contains(detail.getString(R.string.ticket_exchange)))
    }

    @Test
    fun buyingAgainPutsTheProductInTheCartAndOpensTheAddedPage() {
        val (_, detail) = detail(CANCELED)
        tap(detail.window.decorView, "Buy again")
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        // The added page is built from the intent Buy again started.
        val added = Robolectric.buildActivity(AddedSuccessfuActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The product ids passed on are those of the cancelled order's one product.
        assertEquals("2003", added.pids)
        // The cart count loads after setup, so the test polls it until the shop answers with one
        // item.
        idleUntil { added.tvCartNum.text.toString() == "1" }
        assertEquals("1", added.tvCartNum.text.toString())
    }

    @Test
    fun aPackageWithoutInAppTrackingOpensTheCarriersTrackingPage() {
        // the shop has no tracking link for the package, so the page tracks its number at 17track, as the list's older orders do
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The package has a tracking number but no tracking link, which sends it to the carrier's
        // page.
        TrackUrlManager().startTrackActivity(list, OrderPackage().apply {
            order_id = "1"
            package_id = "1-1"
            shipped_package_info = ShippedPackageInfo().apply { tracking_number = "JD014722" }
        })
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(Order17TrackWebViewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The tracking number is placed in the nums query of the tracking URL.
        assertEquals("http://www.17track.net/externalcall?nums=JD014722&fc=0", shadowOf(page.webView).lastLoadedUrl)
        // The page also sends the shop's address as the Referer header.
        assertEquals("http://shop.example", shadowOf(page.webView).lastAdditionalHttpHeaders["Referer"])
    }
}
