package com.zalleren.android.business.order.v2.returnorexchange

import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.TicketProduct
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.PROCESSING
import shopserver.ShopAddress
import shopserver.ShopServer
import shopserver.idleUntil
import java.util.UUID

/** The web API's host of the app's settings, before placeGuestOrder points it at this sandbox's shop. */
private var appHost: String? = null

/** After a test: the web API points back at the app's server, whose gRPC calls later tests mix with it (the sandbox's statics outlive a test). */
internal fun pointBackAtTheAppsServer() {
    appHost?.let { MatchInterfaceFactory.getMatchInterface().zeusHost = it }
    HttpManager.getInstance().recycle()
}

/** A guest's order of product 2003 (paid or not), on the shop the app's web API reaches. */
internal fun placeGuestOrder(paid: Boolean): Pair<String, Long> {
    val server = ShopServer.start()
    appHost = appHost ?: MatchInterfaceFactory.getMatchInterface().zeusHost
    MatchInterfaceFactory.getMatchInterface().zeusHost = server.httpAddress
    MatchInterfaceFactory.DEBUG = true
    HttpManager.getInstance().recycle()
    val sid = "roe" + UUID.randomUUID().toString().take(8)
    AppInfoManager.getInstance().initSid(sid)
    val owner = "guest:$sid"
    server.shop.addToCart(owner, "2003", emptyList(), 1)
    server.shop.saveAddress(owner, ShopAddress().apply { firstName = "Ada"; line1 = "1 Main St"; city = "Springfield"; countryId = 223 })
    return owner to server.shop.placeOrder(owner, null).apply { if (paid) status = PROCESSING }.id
}

/**
 * Applying for a return of an ordered product: the shop makes the ticket of a paid order, which then
 * shows in the order's return progress; an unpaid order's application is refused with the shop's reason.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnOrExchangeViewModelTest {

    @After
    fun pointBack() = pointBackAtTheAppsServer()

    /** Runs the call off the main thread, as the app's screens do, while the main looper delivers the shop's answer. */
    private fun <T> call(block: suspend () -> T): T {
        var answer: Result<T>? = null
        CoroutineScope(Dispatchers.IO).launch { answer = runCatching { block() } }
        idleUntil { answer != null }
        return answer!!.getOrThrow()
    }

    private fun body(orderId: Long) = CreateTicketBody(orderId = orderId.toString(), email = "ada@example.com", comment = "Too small",
        items = mutableListOf(TicketProduct(productId = "2003", qty = 1)), requestType = 1, reasonId = 100)

    @Test
    fun aPaidOrdersReturnMakesATicketThatItsProgressShows() {
        val (owner, orderId) = placeGuestOrder(paid = true)
        val viewModel = ReturnOrExchangeViewModel()
        val answer = call { viewModel.createTicket(body(orderId)) }

        val ticket = ShopServer.start().shop.returns(owner, orderId).single()
        assertTrue(answer.success == true)
        assertEquals(ticket.id.toString(), answer.data?.ticketCode)
        val progress = call { viewModel.getRoeProgressList(orderId.toString()) }!!.progressList!!.single()
        assertEquals(ticket.id.toInt(), progress.requestId)
        assertEquals(listOf(1), progress.nodes!!.filter { it.nodeType == 1 }.map { it.nodeStatus })
    }

    @Test
    fun anUnpaidOrdersReturnIsRefusedWithTheShopsReason() {
        val (owner, orderId) = placeGuestOrder(paid = false)
        val answer = call { ReturnOrExchangeViewModel().createTicket(body(orderId)) }

        assertFalse(answer.success == true)
        assertEquals("This order has nothing to return", answer.errorMessage)
        assertTrue(ShopServer.start().shop.returns(owner, orderId).isEmpty())
    }
}
