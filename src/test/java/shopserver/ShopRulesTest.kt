package shopserver

import com.google.gson.JsonObject
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.util.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rules the server's answers rest on: SKU prices and cart totals, search, and order states. */
class ShopRulesTest {
    private val shop = Shop(Catalogue.load())
    private val catalogue = shop.catalogue

    private fun withAddress(owner: String) =
        shop.saveAddress(owner, ShopAddress().apply { firstName = "Ada"; line1 = "1 Main St"; countryId = 223 })

    @Test
    fun cartTotals() {
        val dress = catalogue.product("1001")!!
        assertNull(catalogue.skuPrice(dress, listOf("11")))
        assertNull(catalogue.skuPrice(dress, listOf("13", "21")))
        shop.addToCart("a", "1001", listOf("11", "21"), 1)
        // below the free-shipping threshold: the fee is added, and the coupon needs more
        assertEquals(34.98, shop.price(shop.cart("a"), null).total, 0.001)
        assertThrows(ShopException::class.java) { shop.price(shop.cart("a"), "WELCOME20") }
        shop.addToCart("a", "1001", listOf("21", "11"), 1)
        assertEquals(2, shop.cart("a").single().qty)
        shop.addToCart("a", "1001", listOf("11", "23"), 1)
        val big = shop.price(shop.cart("a"), "welcome20")
        assertEquals(91.97, big.subtotal, 0.001)
        assertEquals(0.0, big.shipping, 0.001)
        assertEquals(73.58, big.total, 0.001)
        // the faster method charges its fee whatever the subtotal, the insurance adds its own; an unknown method is refused
        assertEquals(90.56, shop.price(shop.cart("a"), "welcome20", "Express shipping", true).total, 0.001)
        assertThrows(ShopException::class.java) { shop.price(shop.cart("a"), null, "Teleport") }
        // no more than the stock, counting what the cart holds
        assertThrows(ShopException::class.java) { shop.addToCart("a", "1003", listOf("13", "22"), 11) }
        shop.addToCart("a", "1003", listOf("13", "22"), 6)
        assertThrows(ShopException::class.java) { shop.addToCart("a", "1003", listOf("13", "22"), 5) }
    }

    @Test
    fun searchFiltersSortsAndPages() {
        val (found, page) = catalogue.search(null, "100", mapOf("1" to setOf("13")), "price_desc", 2, 2)
        assertEquals(setOf("1002", "1003", "1101", "1102"), found.map { it.id }.toSet())
        assertEquals(listOf("1002", "1101"), page.map { it.id })
        assertEquals(emptyList<Product>(), catalogue.search("dress", null, emptyMap(), null, 3, 2).second)
        assertEquals(listOf("Linen Summer Dress", "Linen Table Lamp"), catalogue.suggest("lin"))
    }

    @Test
    fun ordersFollowWhatWasPlaced() {
        assertThrows(ShopException::class.java) { shop.placeOrder("b", null) }
        shop.addToCart("b", "2003", emptyList(), 2)
        assertThrows(ShopException::class.java) { shop.placeOrder("b", null) }
        withAddress("b")
        // to the shopper's own address only
        assertThrows(ShopException::class.java) { shop.placeOrder("b", null, withAddress("x").id) }
        val order = shop.placeOrder("b", null)
        assertEquals(48, catalogue.product("2003")!!.stock)
        assertEquals(listOf(order), shop.orders("b", AWAITING_PAYMENT))
        assertThrows(ShopException::class.java) { shop.order("c", order.id) }
        assertThrows(ShopException::class.java) { shop.requestReturn("b", order.id, mapOf("2003" to 1), "size") }
        assertThrows(ShopException::class.java) { shop.confirmDelivery("b", order.id) }

        shop.cancelOrder("b", order.id)
        assertEquals(50, catalogue.product("2003")!!.stock)
        assertThrows(ShopException::class.java) { shop.cancelOrder("b", order.id) }

        // an unpaid order whose payment window has passed is cancelled when next read, and its stock goes back
        shop.addToCart("b", "2003", emptyList(), 2)
        val late = shop.placeOrder("b", null)
        Order::class.java.getDeclaredField("created").apply { isAccessible = true }.setLong(late, late.created - PAYMENT_WINDOW_MS)
        assertEquals(CANCELED, shop.order("b", late.id).status)
        assertEquals(50, catalogue.product("2003")!!.stock)
        shop.addToCart("b", "2003", emptyList(), 2)

        // paid and shipped (payment stays a stand-in, so set here): delivery is confirmed, and a
        // return takes no more than was ordered
        val second = shop.placeOrder("b", null)
        second.status = SHIPPED
        shop.confirmDelivery("b", second.id)
        assertThrows(ShopException::class.java) { shop.requestReturn("b", second.id, mapOf("2003" to 3), "") }
        assertThrows(ShopException::class.java) { shop.requestReturn("b", second.id, mapOf("1001" to 1), "") }
        val ticket = shop.requestReturn("b", second.id, mapOf("2003" to 2), "broken")
        assertEquals(listOf(ticket), shop.returns("b", second.id))

        // a checked line whose product ran out stays in the cart, out of the order
        shop.addToCart("d", "2001", listOf("32"), 1)
        shop.addToCart("d", "1003", listOf("13", "23"), 1)
        withAddress("d")
        catalogue.product("1003")!!.stock = 0
        assertEquals(listOf("2001"), shop.placeOrder("d", null).lines.map { it.product.id })
    }

    @Test
    fun oneAddressIsTheDefault() {
        val first = withAddress("d")
        val second = shop.saveAddress("d", ShopAddress().apply { firstName = "Bo"; line1 = "2 High St"; countryId = 223 })
        shop.saveAddress("d", ShopAddress().apply { id = first.id; firstName = "Ada"; line1 = "3 Low St"; countryId = 223 })
        assertEquals(listOf(true, false), shop.addresses("d").map { it.isDefault })
        shop.deleteAddress("d", first.id)
        assertEquals(listOf(second.id), shop.addresses("d").filter { it.isDefault }.map { it.id })
        assertThrows(ShopException::class.java) { shop.saveAddress("d", ShopAddress().apply { firstName = "Cy"; line1 = "4 Elm St" }) }
    }

    @Test
    fun aReturnIsListedAndItsParcelSentOnce() {
        val web = WebApi(shop)
        fun call(path: String, vararg params: Pair<String, Any>) =
            web.answer(path, JsonObject().apply { addProperty("sid", "e"); params.forEach { addProperty(it.first, it.second.toString()) } })
        withAddress("guest:e")
        shop.addToCart("guest:e", "2003", emptyList(), 1)
        // paid and shipped (payment stays a stand-in, so set here)
        val order = shop.placeOrder("guest:e", null).apply { status = SHIPPED }
        val ticket = shop.requestReturn("guest:e", order.id, mapOf("2003" to 1), "broken")
        val parcel = arrayOf("orderId" to order.id, "requestId" to ticket.id, "logisticsSide" to "UPS", "waybillNumber" to "1Z999")
        assertEquals("success", call("/ticket/createReturnLogisticsInfo", *parcel).get("result").asString)
        assertEquals("fail", call("/ticket/createReturnLogisticsInfo", *parcel).get("result").asString)
        // as the order screen reads it
        val list = GsonUtils.getGsonInstance().fromJson(call("/ticket/getRoeProgressList", "orderId" to order.id).get("info"), TicketListResponseEntity::class.java)
        assertEquals(listOf(false), list.progressList!!.map { it.isEarlyHistory })
        assertEquals(listOf("submitted", "shipped"), ticket.progress.map { it.first })
    }
}
