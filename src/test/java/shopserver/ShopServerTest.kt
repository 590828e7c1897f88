package shopserver

import android.app.Application
import android.os.Looper
import com.android.volley.Request
import com.android.volley.toolbox.Volley
import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoReq
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.OrderGrpc
import com.zalleren.RpcRequest
import com.zalleren.RpcResponse
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.grpc.GrpcRequest
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.MetadataUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * Each job reaches the local shop server through the app's own transport: JSON-RPC and REST calls
 * as RpcRequests on a Volley queue, gRPC calls through GrpcRequest on the protoapi stubs, to the
 * addresses that the app's settings (MatchInterfaceFactory) give.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopServerTest {
    private val sid = UUID.randomUUID().toString()
    private val queue by lazy { Volley.newRequestQueue(RuntimeEnvironment.getApplication()) }
    private lateinit var channel: ManagedChannel

    @Before
    fun start() {
        ShopServer.start()
        val headers = Metadata().apply { put(Metadata.Key.of("sid", Metadata.ASCII_STRING_MARSHALLER), sid) }
        channel = OkHttpChannelBuilder.forTarget(MatchInterfaceFactory.getMatchInterface().grpcApiHost).usePlaintext()
            .intercept(MetadataUtils.newAttachHeadersInterceptor(headers)).build()
    }

    @After
    fun stop() {
        channel.shutdownNow()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Posts the arguments as the app's RpcRequest and gives the answer its listener got. */
    private fun post(url: String, args: Map<String, Any?>): JSONObject {
        var answer: String? = null
        val response = object : RpcResponse() {
            override fun onSuccess(response: String) {
                answer = response
            }

            override fun onFailure(error: Exception) {
                answer = error.toString()
            }
        }
        queue.add(RpcRequest(Request.Method.POST, url, response, args))
        idleUntil { answer != null }
        return JSONObject(answer!!)
    }

    private fun rpc(method: String, vararg params: Pair<String, Any?>): JSONObject =
        post("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/jsonrpc", mapOf("method" to method, "sid" to sid) + params)
            .getJSONObject("result")

    private fun rest(path: String, vararg params: Pair<String, Any?>): JSONObject =
        post("http://${MatchInterfaceFactory.getMatchInterface().zeusHost}$path", mapOf("sid" to sid) + params)

    private fun <T> grpc(call: () -> T): T {
        var answer: Any? = null
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<T> {
            override fun request(): T = call()
            override fun onResponse(resp: T?) {
                answer = resp ?: "no answer"
            }
        })
        idleUntil { answer != null }
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    @Test
    fun anAccountIsRegisteredAndSignedIn() {
        val email = "$sid@example.com"
        assertEquals("fail", rest("/users/register", "email" to email, "password" to "short").getString("result"))
        rest("/users/register", "email" to email, "password" to "secret123")
        assertTrue(rest("/users/userExist", "email" to email).getBoolean("info"))
        assertEquals("fail", rest("/users/login", "email" to email, "password" to "secret124").getString("result"))
        rpc("vela.shoppingcart.add", "item_id" to "2003", "qty" to "1")
        val session = rest("/users/login", "email" to email, "password" to "secret123").getJSONObject("info").getString("sessionKey")

        val headers = Metadata().apply { put(Metadata.Key.of("sessionkey", Metadata.ASCII_STRING_MARSHALLER), session) }
        val signedIn = OkHttpChannelBuilder.forTarget(MatchInterfaceFactory.getMatchInterface().grpcApiHost).usePlaintext()
            .intercept(MetadataUtils.newAttachHeadersInterceptor(headers)).build()
        assertEquals(email, grpc { AccountGrpc.newBlockingStub(signedIn).getUserInfo(GetUserInfoReq.getDefaultInstance()) }.data.email)
        signedIn.shutdownNow()
        // the guest's cart went with the sign-in
        assertEquals(1, rest("/cartstore/get", "sessionkey" to session).getJSONObject("info").getInt("totalResults"))
    }

    @Test
    fun productDetailAndSearchComeFromTheCatalogue() {
        val item = rpc("vela.item.get", "item_id" to "1001").getJSONObject("info").getJSONObject("item")
        assertEquals(29.99, item.getDouble("sale_price"), 0.001)
        assertEquals("Color", item.getJSONArray("skus").getJSONObject(0).getString("name"))

        val blue = mapOf("1" to listOf(mapOf("valueId" to "12")))
        val page = rest("/frontSearch/itemList", "keyword" to "dress", "selectedAttributes" to blue, "sortedBy" to "price_asc", "pageSize" to 2)
            .getJSONObject("info")
        assertEquals(2, page.getInt("total"))
        val names = page.getJSONArray("productDtoList")
        assertEquals(listOf("1004", "1001"), (0 until names.length()).map { names.getJSONObject(it).getString("productId") })
    }

    @Test
    fun theCartHoldsWhatWasAdded() {
        rpc("vela.shoppingcart.add", "item_id" to "1001", "skus" to """{"Color":"12","Size":"23"}""", "qty" to "2")
        rpc("vela.shoppingcart.add", "item_id" to "2002", "skus" to """{"Color":"11","Plug":"31"}""", "qty" to "1")
        val cart = rest("/cartstore/get").getJSONObject("info")
        assertEquals(3, cart.getInt("totalResults"))
        // (29.99 + 2.00 for size L) x 2 + 12.50, shipping free from 49
        assertEquals(76.48, total(cart), 0.001)
        // unchecking the lights leaves them in the cart, out of the total
        val lights = cart.getJSONArray("cartItems").getJSONObject(1).getString("cartItemId")
        val active = rest("/cartstore/active", "activeStatus" to 0, "body" to listOf(mapOf("first" to lights, "second" to 1))).getJSONObject("info")
        assertEquals(63.98, total(active), 0.001)
        val refused = rpc("vela.shoppingcart.add", "item_id" to "1103", "skus" to """{"Color":"11","Size":"21"}""", "qty" to "1")
        assertEquals("fail", refused.getString("result"))
    }

    private fun total(cart: JSONObject): Double {
        val totals = cart.getJSONArray("cartTotals")
        return (0 until totals.length()).map { totals.getJSONObject(it) }.last { it.getString("type") == "cart-total" }.getDouble("price")
    }

    @Test
    fun checkoutPricesTheCartAndPlacesAnOrder() {
        val address = Address.newBuilder().setFirstName("Ada").setAddressLine1("1 Main St")
            .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
        assertTrue(grpc { AddressInfoGrpc.newBlockingStub(channel).addAddress(AddAddressReq.newBuilder().setAddress(address).build()) }.result.result)
        rpc("vela.shoppingcart.add", "item_id" to "1102", "skus" to """{"Color":"13","Size":"22"}""", "qty" to "1")

        val checkout = grpc { CheckoutGrpc.newBlockingStub(channel).getCheckoutInfo(GetCheckoutInfoReq.newBuilder().setCouponCode("SAVE10").build()) }
        // 79.90 less 10%, free shipping from 49
        assertEquals(71.91, checkout.data.paymentAmount.amount, 0.001)
        val placed = grpc { CheckoutGrpc.newBlockingStub(channel).makeCheckout(MakeCheckoutInfoReq.getDefaultInstance()) }
        assertEquals(71.91, placed.data.payAmount.amount, 0.001)

        val orders = grpc { OrderGrpc.newBlockingStub(channel).getAllOrderList(GetAllOrderListReq.newBuilder().setLimit(10).build()) }
        assertEquals(placed.data.orderId, orders.data.getOrderSummary(0).orderId)
        val summary = orders.data.getOrderSummary(0)
        assertEquals(AWAITING_PAYMENT, summary.orderStatus)
        assertEquals("1102", summary.getPackageList(0).getItems(0).productId)
        assertEquals(listOf("TO_PAY", "Cancel"), summary.getPackageList(0).actionListList.map { it.actionCode })
        assertEquals(0, rest("/cartstore/get").getJSONObject("info").getInt("totalResults"))
    }

    @Test
    fun addressesAreAddedEditedAndListed() {
        val id = rpc("vela.user.address.add", "firstname" to "Ada", "lastname" to "L", "address" to "1 Main St", "city" to "Springfield",
            "country_id" to "223", "postcode" to "12345").getJSONObject("info").getString("address_book_id")
        rpc("vela.user.address.update", "address_book_id" to id, "firstname" to "Ada", "address" to "2 High St", "country_id" to "223")
        val list = rpc("vela.user.addresses.get", "address_type" to "ship").getJSONObject("info").getJSONArray("shipping_addresses")
        assertEquals(1, list.length())
        assertEquals("2 High St", list.getJSONObject(0).getString("full_address"))
    }

    @Test
    fun favouritesAndBrowsedProductsAreStored() {
        rpc("vela.user.favorite.add", "item_id" to "2001,1002")
        assertTrue(rpc("vela.user.favorite.isMy", "item_id" to "2001").getBoolean("info"))
        rpc("vela.user.favorite.remove", "item_id" to "2001")
        assertFalse(rpc("vela.user.favorite.isMy", "item_id" to "2001").getBoolean("info"))
        val favourites = rpc("vela.user.favorites.get").getJSONObject("info").getJSONArray("items")
        assertEquals("1002", favourites.getJSONObject(0).getString("item_id"))

        val viewed = listOf(mapOf("item_id" to 2003, "times" to 1), mapOf("item_id" to 1101, "times" to 2))
        val items = rest("/boughttogethers/recentlyview/get", "body" to viewed).getJSONObject("info").getJSONArray("items")
        assertEquals("Rattan Pendant Light", items.getJSONObject(0).getString("item_name"))
        assertEquals(2, items.length())
    }
}
