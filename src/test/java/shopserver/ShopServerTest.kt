/*
 * Runs the app's client code end to end against the local shop server under Robolectric. It goes
 * through REST envelopes from LitbService, vela methods from LitbVelaService, request classes with
 * RequestResultListener callbacks, presenters, and gRPC blocking stubs wrapped in GrpcRequest.
 * Every call answers asynchronously. Each helper therefore stores the answer in a local variable
 * and waits in idleUntil until it is set. Each test gets a random session id put into
 * AppInfoManager before it runs, which also makes its email and phone number unique, so what one
 * test adds under its session is not found by another.
 */
package shopserver

import com.google.gson.JsonElement
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.velsatia.protoapi.order.OrderGrpc
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.listing.request.ProductListRequest
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.model.User
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.address.request.AddressAddRequest
import com.zalleren.android.business.address.request.AddressUpdateRequest
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.favorite.FavoritesSearchRequest
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.util.AppUtil
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.flash.FlashDealPresenter
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.FlashProductParam
import com.velsatia.protoapi.common.VipStatusEnum
import com.velsatia.protoapi.address.OrderAddressModifyPreview
import com.zalleren.android.business.address.v2.ModifyOrderAddressListener
import com.zalleren.android.business.order.v2.presenter.OrderModifyPreviewListener
import com.zalleren.android.business.order.v2.presenter.LogisticsPresenter
import com.zalleren.android.business.order.v2.presenter.OrderIdLookupListener
import com.zalleren.android.business.order.bean.LogisticsItem
import com.velsatia.protoapi.order.CancelOrderReq
import com.velsatia.protoapi.order.GetAllOrderListFakeReq
import com.velsatia.protoapi.order.GetOrderBasicReq
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.model.VelaOnlineCategoryMenu
import com.zalleren.android.request.category.CategoryTemplateOneFiveSevenZeusRequest
import com.zalleren.android.request.v2.CartRecommendRequest
import com.zalleren.grpc.GrpcRequest
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.address.request.AddressCountryCitiesGet
import com.zalleren.android.business.address.request.CheckoutPostcodeRequest
import com.zalleren.android.business.address.v2.FetchBillingAddressTask
import com.zalleren.android.business.flash.service.HomeFlashDealBaseInfoRequest
import com.zalleren.android.business.order.request.RecommendationRequest
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.model.CityPostcode
import com.zalleren.android.model.CountryCitiesBean
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.request.RequestListener
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import com.zalleren.android.ui.view.coupon.CouponAdapter
import com.zalleren.android.ui.view.coupon.HomeCouponView
import org.robolectric.RuntimeEnvironment
import com.zalleren.android.model.CategoryTreeItem
import com.zalleren.android.model.ShortLinkItem
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.request.ShortLinkCreateRequest
import com.zalleren.android.match.MatchInterfaceFactory
import java.net.HttpURLConnection
import java.net.URL
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zalleren.android.network.user.UserFeedbackRequest
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Each job reaches the local shop server (started by StartShopServer) through the app's own
 * request layer: its request classes and LitbService wrappers over HttpManager, TRpc and Volley,
 * the presenters that use them, and GrpcRequest on the protoapi stubs over the app's gRPC channel,
 * at the addresses the app's settings give.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ShopServerTest {
    /**
     * JUnit builds a new instance per test, so every test has its own id; it also seeds the
     * account email and phone digits.
     */
    private val sid = UUID.randomUUID().toString()

    @Before
    fun start() {
        // Set before any request, so every request layer sends this test's session.
        AppInfoManager.getInstance().initSid(sid)
    }

    /** Sends the wrapper as the app's repositories do (asyncIO) and gives the envelope it parsed. */
    private fun send(wrapper: LitbRequestWrapper, method: LitbServiceMethod = LitbServiceMethod.GET): BaseResultEntity<JsonElement> {
        var result: BaseResultEntity<JsonElement>? = null
        // asyncIO is a suspending call, so it runs in a coroutine on the IO dispatcher. The result
        // is written from there, and the test thread keeps polling until it appears.
        GlobalScope.launch(Dispatchers.IO) { result = wrapper.asyncIO<BaseResultEntity<JsonElement>>(method) }
        idleUntil { result != null }
        // Not null here, because idleUntil only returns once result is set.
        return result!!
    }

    /**
     * Each pair is a query parameter name with its value, and values may be null.
     */
    private fun rest(path: String, vararg params: Pair<String, Any?>) = send(LitbService.with().path(path).parameters(params.toList()))

    /**
     * Sends the body with POST, for endpoints that read a body rather than parameters.
     */
    private fun post(path: String, body: Any) = send(LitbService.with().path(path).parametersBody(body), LitbServiceMethod.POST)

    /**
     * The vela method name goes where a REST path would.
     */
    private fun rpc(method: String, vararg params: Pair<String, Any?>) = send(LitbVelaService.with().path(method).parameters(params.toList()))

    /** Runs a request class to its listener and gives what the listener got. */
    private fun listen(send: (RequestResultListener) -> Unit): Any? {
        var answer: Any? = null
        send(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A success carrying null becomes "none", so the wait still ends and an empty
                // success stays distinct from no callback at all.
                answer = result ?: "none"
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                // A failure comes back as a string, so a caller that casts the answer to its
                // expected type fails with a ClassCastException whose message shows the failure.
                answer = "failed: $result"
            }
        })
        idleUntil { answer != null }
        return answer
    }

    private fun <T> grpc(call: () -> T): T {
        var answer: Any? = null
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<T> {
            // Runs on GrpcRequest's worker thread, where a blocking stub is allowed to block.
            override fun request(): T = call()
            override fun onResponse(resp: T?) {
                // A null response, which is what a failed call gives, becomes "no answer" so the
                // wait ends; the unchecked cast on return then fails on that string.
                answer = resp ?: "no answer"
            }
        })
        idleUntil { answer != null }
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    /**
     * Takes the last cartTotals entry of type "cart-total" and throws if there is none.
     */
    private fun total(cart: JsonElement): Double =
        cart.asJsonObject.getAsJsonArray("cartTotals").map { it.asJsonObject }.last { it.get("type").asString == "cart-total" }.get("price").asDouble

    @Test
    fun productDetailAndSearchComeFromTheCatalogue() {
        // The item's fields come nested under "item" in the envelope's info.
        val item = rpc("vela.item.get", "item_id" to "1001").info!!.asJsonObject.getAsJsonObject("item")
        assertEquals(29.99, item.get("sale_price").asDouble, 0.001)
        // The first SKU group is the colour option.
        val color = item.getAsJsonArray("skus")[0].asJsonObject
        assertEquals("Color", color.get("name").asString)
        // each value carries its title, the word that the option boxes show
        assertEquals("Red", color.getAsJsonArray("values")[0].asJsonObject.get("title").asString)
        // its pictures, the first its cover, are on the server, which answers them with a picture
        val pictures = (1..2).map { "http://${MatchInterfaceFactory.getMatchInterface().jupiterHost}/images/1001_$it.png" }
        assertEquals(pictures, item.getAsJsonArray("item_imgs").map { it.asJsonObject.get("img_url").asString })
        assertEquals(pictures[0], item.get("main_img_url").asString)
        // Fetching the second picture proves the server answers picture URLs itself, with a PNG
        // content type.
        assertEquals("image/png", (URL(pictures[1]).openConnection() as HttpURLConnection).contentType)

        // Value id 12 is selected under attribute id 1, narrowing the dress search to the value
        // named blue here.
        val blue = FilterValue().apply { valueId = "12" }
        val req = SearchReq(keyword = "dress", sortedBy = "price_asc", pageSize = 2, selectedAttributes = hashMapOf("1" to hashSetOf(blue)))
        var page: SearchResp? = null
        // The error callback fails the test with the exception's message.
        ProductListRequest.getProductList(req, null, { page = it }, { fail(it?.exception?.message) })
        idleUntil { page != null }
        assertEquals(2, page!!.total)
        // Ascending price with a page size of 2: both hits fit on the page, 1004 first.
        assertEquals(listOf("1004", "1001"), page!!.productDtoList.map { it.productId })
    }

    @Test
    fun anAccountIsRegisteredAndSignedIn() {
        val email = "$sid@example.com"
        val account = AccountPresenter()
        var registered: Boolean? = null
        // The password "short" is refused, so the failure callback runs.
        account.emailRegister(RegisterReq().apply { this.email = email; password = "short" }, { registered = true }, { registered = false })
        idleUntil { registered != null }
        assertEquals(false, registered)
        registered = null
        account.emailRegister(RegisterReq().apply { this.email = email; password = "secret123" }, { registered = true }, { registered = false })
        idleUntil { registered != null }
        assertEquals(true, registered)
        // signed out again, a guest fills a cart, then signs in
        AppUtil.handleSessionKey(1, "")

        // Added while signed out, so the item lands in a guest cart that the sign-in later takes
        // over.
        rpc("vela.shoppingcart.add", "item_id" to "2003", "qty" to "1")
        var error: String? = null
        // A wrong password reports its message through the error callback; success does nothing
        // here.
        account.login(LoginReq().apply { this.email = email; password = "secret124" }, {}, { error = it })
        idleUntil { error != null }
        assertEquals("Invalid email or password", error)
        var signedIn = false
        account.login(LoginReq().apply { this.email = email; password = "secret123" }, { signedIn = true }, {})
        idleUntil { signedIn }
        var user: User? = null
        account.loadUserProfileData({ user = it }, {})
        idleUntil { user != null }
        assertEquals(email, user!!.email)
        // the guest's cart went with the sign-in
        assertEquals(1, rest("/cartstore/get").info!!.asJsonObject.get("totalResults").asInt)
        // a phone account is known under the number as the sign-in sends it
        val digits = sid.filter { it.isDigit() }.take(10)
        var exists = false
        // The success callback is what ends this wait.
        account.phoneRegister(RegisterReq().apply { mobilephone = digits; countryPhoneCode = "+1"; password = "secret123" }, { exists = true }, {})
        idleUntil { exists }
        exists = false
        // The number is looked up with its "+1" prefix, as the sign-in sends it.
        account.userExits(phone = "+1$digits") { exists = it }
        idleUntil { exists }
        assertTrue(exists)
    }

    @Test
    fun theCartHoldsWhatWasAdded() {
        // skus is JSON that maps each option name to a value id.
        rpc("vela.shoppingcart.add", "item_id" to "1001", "skus" to """{"Color":"12","Size":"23"}""", "qty" to "2")
        rpc("vela.shoppingcart.add", "item_id" to "2002", "skus" to """{"Color":"11","Plug":"31"}""", "qty" to "1")
        val cart = rest("/cartstore/get").info!!.asJsonObject
        // Two of the first product plus one of the second make 3 units.
        assertEquals(3, cart.get("totalResults").asInt)
        // (29.99 + 2.00 for size L) x 2 + 12.50, shipping free from 49
        assertEquals(76.48, total(cart), 0.001)
        // unchecking the lights leaves them in the cart, out of the total
        val lights = cart.getAsJsonArray("cartItems")[1].asJsonObject.get("cartItemId").asString
        // activeStatus 0 applies to the item ids in the body, unchecking the lights. Worked
        // through, 76.48 - 12.50 gives 63.98, and that is still above 49, so shipping stays free.
        val active = send(LitbService.with().path("/cartstore/active").parameters(listOf("activeStatus" to 0))
            .parametersBody(listOf(lights to 1)), LitbServiceMethod.POST).info!!
        assertEquals(63.98, total(active), 0.001)
        // Adding product 1103 with this colour and size is answered with a failed envelope.
        assertFalse(rpc("vela.shoppingcart.add", "item_id" to "1103", "skus" to """{"Color":"11","Size":"21"}""", "qty" to "1").isSuccess)
    }

    @Test
    fun checkoutPricesTheCartAndPlacesAnOrder() {
        val address = Address.newBuilder().setFirstName("Ada").setAddressLine1("1 Main St")
            .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
        // An address is saved first, since placing an order needs one.
        assertTrue(grpc { AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(address).build()) }.result.result)
        rpc("vela.shoppingcart.add", "item_id" to "1102", "skus" to """{"Color":"13","Size":"22"}""", "qty" to "1")

        // SAVE10 takes 10% off: 79.90 x 0.9 = 71.91.
        val checkout = grpc { CheckoutGrpc.newBlockingStub(grpcClient).getCheckoutInfo(GetCheckoutInfoReq.newBuilder().setCouponCode("SAVE10").build()) }
        // 79.90 less 10%, free shipping from 49
        assertEquals(71.91, checkout.data.paymentAmount.amount, 0.001)
        // Placing the order charges the same amount the checkout quoted.
        val placed = grpc { CheckoutGrpc.newBlockingStub(grpcClient).makeCheckout(MakeCheckoutInfoReq.newBuilder().setCouponCode("SAVE10").build()) }
        assertEquals(71.91, placed.data.payAmount.amount, 0.001)

        val orders = grpc { OrderGrpc.newBlockingStub(grpcClient).getAllOrderList(GetAllOrderListReq.newBuilder().setLimit(10).build()) }
        val summary = orders.data.getOrderSummary(0)
        assertEquals(placed.data.orderId, summary.orderId)
        // A new order lists with status "2" and the "Awaiting payment" description checked below.
        assertEquals("2", summary.orderStatus)
        assertEquals("1102", summary.getPackageList(0).getItems(0).productId)
        assertEquals(listOf("Cancel", "CustomerService", "TO_PAY"), summary.getPackageList(0).actionListList.map { it.actionCode })
        assertEquals("Awaiting payment", summary.getPackageList(0).statusDesc)
        // The ordered line has left the cart.
        assertEquals(0, rest("/cartstore/get").info!!.asJsonObject.get("totalResults").asInt)
    }

    @Test
    fun addressesAreAddedEditedAndListed() {
        // On success AddressAddRequest hands back the new address id, which the update then
        // targets.
        val id = listen { AddressAddRequest(it).get("Ada", "L", "ship", "1 Main St", "", "Springfield", "IL", "223", "", "", "", "12345", "1", "5550100") }
        listen { AddressUpdateRequest(it).get(id as String, "Ada", "L", "ship", "2 High St", "", "Springfield", "IL", "223", "", "", "", "12345", "1", "5550100") }
        // Still one address after the update, so the edit replaced it rather than adding a second.
        val list = rpc("vela.user.addresses.get", "address_type" to "ship").info!!.asJsonObject.getAsJsonArray("shipping_addresses")
        assertEquals(1, list.size())
        assertEquals("2 High St", list[0].asJsonObject.get("full_address").asString)
    }

    @Test
    fun favouritesAndBrowsedProductsAreStored() {
        // Several product ids go in one comma-separated string.
        listen { FavoriteAddRequest(it).addItems("2001,1002") }
        assertTrue(rpc("vela.user.favorite.isMy", "item_id" to "2001").info!!.asBoolean)
        listen { FavoriteRemoveRequest(it).removeItems("2001") }
        assertFalse(rpc("vela.user.favorite.isMy", "item_id" to "2001").info!!.asBoolean)
        val favourites = rpc("vela.user.favorites.get").info!!.asJsonObject.getAsJsonArray("items")
        assertEquals(listOf("1002"), favourites.map { it.asJsonObject.get("item_id").asString })
        // FavoritesSearchRequest answers with those of the given ids that are favourites, as a
        // set.
        assertEquals(hashSetOf("1002"), listen { FavoritesSearchRequest(it).get("1002,2001") })
        // recommendations put the favourites' category first
        val recommended = rest("/homepages/personalRecommend/items", "pageNo" to 1, "pageSize" to 1).info!!.asJsonObject.getAsJsonArray("items")
        assertEquals("1004", recommended[0].asJsonObject.get("productId").asString)

        // the app posts the browse history it keeps
        val viewed = listOf(mapOf("item_id" to 2003, "times" to 1), mapOf("item_id" to 1101, "times" to 2))
        // The answer names the posted products in the order they were posted.
        val items = post("/boughttogethers/recentlyview/get", viewed).info!!.asJsonObject.getAsJsonArray("items")
        assertEquals(listOf("Rattan Pendant Light", "Canvas Sneakers"), items.map { it.asJsonObject.get("item_name").asString })
    }

    /** Registers and signs in a new account through the app's presenter. */
    private fun signIn() {
        var done = false
        // Registering also signs the new account in, which is all the callers need.
        AccountPresenter().emailRegister(RegisterReq().apply { email = "$sid@example.com"; password = "secret123" }, { done = true }, {})
        idleUntil { done }
    }

    /**
     * Saves an address, adds one unit of the product and checks out with no coupon, returning the
     * new order's id; the order is left unpaid.
     */
    private fun placeOrder(productId: String, skus: String): Long {
        val address = Address.newBuilder().setFirstName("Ada").setAddressLine1("1 Main St").setCountry(Country.newBuilder().setId(223)).build()
        grpc { AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(address).build()) }
        rpc("vela.shoppingcart.add", "item_id" to productId, "skus" to skus, "qty" to "1")
        return grpc { CheckoutGrpc.newBlockingStub(grpcClient).makeCheckout(MakeCheckoutInfoReq.getDefaultInstance()) }.data.orderId
    }

    @Test
    fun anOrderEndsTheNewUsersCouponsAndCancellingOffersOne() {
        signIn()
        // The new user's offer before any order is placed.
        val offer = rest("/coupons/queryHomePageNewUserCouponForApp").info!!.asJsonObject
        assertTrue(offer.get("hasCoupon").asBoolean)
        assertEquals(2, offer.getAsJsonArray("couponList").size())
        val orderId = placeOrder("1102", """{"Color":"13","Size":"22"}""")
        // Once the account has an order, the offer is gone.
        assertFalse(rest("/coupons/queryHomePageNewUserCouponForApp").info!!.asJsonObject.get("hasCoupon").asBoolean)
        val messages = rest("/users/getPersonalCenterMessageList").info!!.asJsonObject.getAsJsonArray("contentList")
        // The newest personal-centre message is about the order just placed.
        assertEquals(orderId, messages[0].asJsonObject.get("id").asLong)
        // 79.90 meets WELCOME20's 60, the best coupon; a wrong address goes to the service team
        val keep = rest("/ticket/cancelOrder/tips", "orderId" to orderId, "reasonId" to 1).info!!.asJsonObject
        // The answer depends on the reason chosen: reason 1 gets event 8005 with a coupon link,
        // and reason 4 gets 8008.
        assertEquals(8005, keep.get("eventId").asInt)
        assertEquals("coupon?key=WELCOME20", keep.getAsJsonObject("action").get("link").asString)
        assertEquals(8008, rest("/ticket/cancelOrder/tips", "orderId" to orderId, "reasonId" to 4).info!!.asJsonObject.get("eventId").asInt)
    }

    @Test
    fun theFlashDealHoldsTheDiscountedProductsAndReminders() {
        val presenter = FlashDealPresenter().apply { flashProductsParam = FlashProductParam("1", "201", 10, 0, "2003") }
        var items: List<FlashDealProductInfoItem>? = null
        presenter.fetchFlashProducts({ items = it.filterIsInstance<FlashDealProductInfoItem>() }, { fail() })
        idleUntil { items != null }
        assertEquals(listOf(2003, 2001, 2002), items!!.map { it.productId })
        var reminded: Boolean? = null
        // Turning on the reminder for the first product is answered with true.
        presenter.fetchRemind(items!![0], { reminded = it }, { fail() })
        idleUntil { reminded != null }
        assertTrue(reminded!!)
        items = null
        // A fresh presenter reads the list again and sees the reminder, so it was stored on the
        // server, not in the presenter.
        FlashDealPresenter().apply { flashProductsParam = FlashProductParam("1", "201", 1, 0, "2003") }
            .fetchFlashProducts({ items = it.filterIsInstance<FlashDealProductInfoItem>() }, { fail() })
        idleUntil { items != null }
        assertTrue(items!![0].remindStatus)
    }

    @Test
    fun communityAndTopSearchWordsComeFromTheShop() {
        val floor = rest("/community/discover/floors").info!!.asJsonArray[0].asJsonObject.getAsJsonArray("blocks")
        assertEquals("2002", floor[0].asJsonObject.get("productId").asString)
        // Three searches for "Lamp" make "lamp", in lower case, the default top word for category
        // 200.
        repeat(3) { rest("/frontSearch/itemList", "keyword" to "Lamp") }
        val words = rest("/topKeywords/recommendV2", "categoryId" to "200").info!!.asJsonObject
        assertEquals("lamp", words.getAsJsonObject("defaultItem").get("keyword").asString)
    }

    @Test
    fun noOneIsAVipMember() {
        var failed = false
        // Signed out, the VIP request fails.
        VipPresenter().getVipInfo(null, { fail() }, { failed = true })
        idleUntil { failed }
        signIn()
        var status: VipStatusEnum? = null
        VipPresenter().getVipInfo(null, { status = it.statusEnum }, { fail() })
        idleUntil { status != null }
        // Once signed in, the status is INVITE_STATUS.
        assertEquals(VipStatusEnum.INVITE_STATUS, status)
    }

    @Test
    fun theProductPageShowsItsBuyersStockAndRecommendationTabs() {
        // Asks the server again on each call, so before and after can be compared.
        val stock = { rest("/items/getOverseaSku", "itemId" to "2003").info!!.asJsonObject.getAsJsonObject("overseaSku").get("stockQuantityMax").asInt }
        val before = stock()
        placeOrder("2003", "{}")
        val flip = rest("/items/scroll/list", "productId" to "2003").info!!.asJsonObject
        // The order was placed while signed out, so its buyer shows as "Guest".
        assertEquals("Guest", flip.getAsJsonArray("buyCustomers")[0].asString)
        // Stock drops by one when the order is placed, before any payment.
        assertEquals(before - 1, stock())
        val tab = rest("/bi/recommend/productDetail/tabs", "productId" to "1001").info!!.asJsonObject.getAsJsonArray("tabs")[0].asJsonObject
        assertEquals("Women", tab.get("tabName").asString)
        // The recommendation call uses the tab id the tabs answer gave.
        val women = rpc("vela.cate.top.recommend.get", "item_id" to "1001", "tabId" to tab.get("tabId").asString).info!!.asJsonObject
        assertTrue(women.getAsJsonArray("items").any { it.asJsonObject.get("productId").asString == "1101" })
    }

    @Test
    fun anUnshippedOrdersAddressChanges() {
        val orderId = placeOrder("2002", """{"Color":"12","Plug":"32"}""")
        var status: Int? = null
        val moved = Address.newBuilder().setFirstName("Ada").setAddressLine1("9 New St").setCountry(Country.newBuilder().setId(223)).build()
        // The address change goes through the listener the app uses; its callback must get status
        // 3 before the preview is checked.
        GrpcRequest.executeProtocol(ModifyOrderAddressListener(orderId, moved) { status = it })
        idleUntil { status != null }
        assertEquals(3, status)
        var preview: OrderAddressModifyPreview? = null
        GrpcRequest.executeProtocol(OrderModifyPreviewListener(orderId) { preview = it })
        idleUntil { preview != null }
        // The unshipped order can still be changed, and its preview already shows the new first
        // line.
        assertTrue(preview!!.modifyEnable)
        assertEquals("9 New St", preview!!.viewAddress.addressLine1)
        // the billing address is the newest order's
        var billing: GetBillingAddressDetailFakeResp? = null
        GrpcRequest.executeProtocol(FetchBillingAddressTask { billing = it })
        idleUntil { billing != null }
        assertEquals("9 New St", billing!!.data.addressLine1)
    }

    private fun stages(orderId: Long): List<LogisticsItem> {
        var items: List<LogisticsItem>? = null
        // The package id is the order id followed by "-1".
        LogisticsPresenter().getLogisticsInfo(orderId, "$orderId-1", { items = LogisticsItem.map(it) }, { fail(it) })
        idleUntil { items != null }
        return items!!
    }

    @Test
    fun anOrdersPackageIsTrackedAndCancelled() {
        val orderId = placeOrder("1004", """{"Color":"12","Size":"21"}""")
        var own: Boolean? = null
        GrpcRequest.executeProtocol(OrderIdLookupListener(orderId, { fail() }) { own = it })
        idleUntil { own != null }
        assertTrue(own!!)
        // placed; still to come: paid, shipped and delivered
        assertEquals(listOf(1L, 2L, 2L, 2L), stages(orderId).map { it.event!!.eventStatus })
        // The first cancel succeeds.
        assertTrue(grpc { OrderGrpc.newBlockingStub(grpcClient).cancelOrder(CancelOrderReq.newBuilder().setOrderId(orderId).build()) }.result.result)
        // The second cancel of the same order is refused.
        assertFalse(grpc { OrderGrpc.newBlockingStub(grpcClient).cancelOrder(CancelOrderReq.newBuilder().setOrderId(orderId).build()) }.result.result)
        // After the cancel, the trail is two finished stages.
        assertEquals(listOf("Order placed" to 1L, "Cancelled" to 1L), stages(orderId).map { it.event!!.title to it.event!!.eventStatus })
    }

    @Test
    fun theCartRecommendsWhatReachesItsPromotion() {
        rpc("vela.shoppingcart.add", "item_id" to "1101", "skus" to """{"Color":"12","Size":"22"}""", "qty" to "1")
        var items: List<ProductRecommendEntity.RecommendItem>? = null
        // 35.00 checked, 49.00 needed: the cheapest product of at least 14.00 first, the ones below it last
        CartRecommendRequest().fetchCartRecommendList(1, "49", { items = it }, { fail() })
        idleUntil { items != null }
        assertEquals(1004L, items!!.first().itemId)
        assertEquals(2002L, items!!.last().itemId)
    }

    @Test
    fun aCategoryMenuListsItsSubCategories() {
        // The menu for category 100 titled Women; each sub-category's count comes back as a
        // string.
        val menu = listen { CategoryTemplateOneFiveSevenZeusRequest(it).get("100", "Women") } as VelaOnlineCategoryMenu
        assertEquals(listOf("Dresses" to "4", "Shoes" to "3"), menu.categoryList.map { it.category_name to it.count })
    }

    @Test
    fun anOrdersDetailAndTabShowWhatWasPlaced() {
        val orderId = placeOrder("1002", """{"Color":"13","Size":"21"}""")
        val detail = grpc { OrderGrpc.newBlockingStub(grpcClient).getOrderDetailV3(GetOrderBasicReq.newBuilder().setOrderId(orderId).build()) }.data
        assertEquals("2", detail.orderStatus)
        // 39.50 and 4.99 shipping, below the free-shipping threshold
        assertEquals(44.49, detail.totalAmount.amount, 0.001)
        // The display value is the currency code, a space and the amount.
        assertEquals("USD 44.49", detail.totalAmount.value)
        assertEquals(listOf("1 Main St", "1 Main St"), listOf(detail.address, detail.billAddress).map { it.singleLineAddress })
        assertEquals(listOf("Cancel", "CustomerService", "TO_PAY"), detail.actionListList.map { it.actionCode })
        // Filtering by status 2 lists only the unpaid order just placed.
        val unpaid = grpc { OrderGrpc.newBlockingStub(grpcClient).getOrderListV2(GetAllOrderListFakeReq.newBuilder().setOrderStatus(2).setCount(5).build()) }
        assertEquals(listOf(orderId), unpaid.data.orderSummaryList.map { it.orderId })
        // the package's word follows the order as the shop moves it on
        moveOrder(orderId, SHIPPED)
        // After the move, filtering by status 4 finds it, with the package word changed to
        // "Shipped".
        val shipped = grpc { OrderGrpc.newBlockingStub(grpcClient).getOrderListV2(GetAllOrderListFakeReq.newBuilder().setOrderStatus(4).setCount(5).build()) }
        assertEquals(listOf("Shipped"), shipped.data.orderSummaryList.map { it.getPackageList(0).statusDesc })
    }

    @Test
    fun theHomePageShowsTheNewUsersCouponsAndTheCartItsCount() {
        // Built on the application context, with no activity needed.
        val view = HomeCouponView(RuntimeEnvironment.getApplication())
        var loaded = false
        view.fetchCouponData(true, { loaded = true }, { fail() })
        idleUntil { loaded }
        // The coupon list is the first child of the coupons panel.
        val coupons = view.findViewById<ViewGroup>(R.id.ll_coupons_panel).getChildAt(0) as RecyclerView
        // The two new-user coupons, 10 and 20 off.
        assertEquals(listOf(10, 20), (coupons.adapter as CouponAdapter).dataList!!.map { it.off })
        rpc("vela.shoppingcart.add", "item_id" to "2003", "qty" to "2")
        // The cart's total_results counts units: two of one product gives 2.
        assertEquals(2, (listen { ZeusCartstoreGetRequest(it).get(0, "", false) } as PartialCheckoutShoppingCartListBean).total_results)
    }

    @Test
    fun todaysFlashDealIsTheNearestSession() {
        // Exactly one session is expected; single throws otherwise.
        val session = (listen { HomeFlashDealBaseInfoRequest(it).get("1", null) } as List<*>).single() as FlashDealItemEntity
        assertTrue(session.nearest)
        // 86 400 is 24 x 60 x 60, one day if the times are in seconds.
        assertEquals(86_400L, session.endTime!! - session.startTime)
    }

    @Test
    fun anOrdersRecommendationsFollowItsProducts() {
        var items: List<ProductItemEntity>? = null
        RecommendationRequest(object : RequestListener<List<ProductItemEntity>>() {
            override fun onRequestSuccess(result: List<ProductItemEntity>, foot: String?, response: String?, fromDb: Boolean) {
                items = result
            }

            // Any error fails the test.
            override fun onRequestError(error: LitbError?, webServiceName: String?) = fail()
        }).get("1102", 0)
        // Waits until the success callback stores the list.
        idleUntil { items != null }
        // the other shoes ahead of the best seller, the boots themselves left out
        assertEquals("1101", items!![0].productId)
        assertFalse(items!!.any { it.productId == "1102" })
    }

    @Test
    fun theAddressFormOffersACountrysStatesCitiesAndPostcodes() {
        val cities = listen { AddressCountryCitiesGet(it).get("223") } as CountryCitiesBean
        // Illinois' cities come back in alphabetical order.
        assertEquals(listOf("Chicago", "Springfield"), cities.mZones.first { it.mName == "Illinois" }.mCities.map { it.mName })
        @Suppress("UNCHECKED_CAST")
        val postcodes = listen { CheckoutPostcodeRequest(it).get("US") } as List<CityPostcode>
        // Four postcodes for the US.
        assertEquals(4, postcodes.size)
        // The lower-case prefix "spr" still finds Springfield's postcode, so the match ignores
        // case.
        val typed = rest("/checkout/postcode", "country_code" to "US", "city_prefix" to "spr").info!!.asJsonArray
        assertEquals(listOf("62701"), typed.map { it.asJsonObject.get("postcode").asString })
    }

    @Test
    fun aRatingOfTheAppGetsAnIdThatItsReasonJoins() {
        // A bare owner whose registry stays in its initial state, enough to pass as requestV2's
        // owner.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        var id: Int? = null
        // A rating of 7 with a blank reason and no id yet is given a new id.
        UserFeedbackRequest.requestV2(7, " ", null, owner, null, { id = it }, { fail() })
        idleUntil { id != null }
        var added: Int? = null
        // Sending the same id back with a reason joins the first rating and answers with the same
        // id.
        UserFeedbackRequest.requestV2(7, "Faster delivery", id, owner, 2, { added = it }, { fail() })
        idleUntil { added != null }
        assertEquals(id, added)
        var refused = false
        // A rating of 11 is refused through the error callback.
        UserFeedbackRequest.requestV2(11, " ", null, owner, null, { fail() }, { refused = true })
        idleUntil { refused }
        assertTrue(refused)
    }

    @Test
    fun theHomeCategoryTreeHoldsTheCataloguesCategories() {
        @Suppress("UNCHECKED_CAST")
        val tree = listen { RequestUtil.getHomeCatCache(it) } as List<CategoryTreeItem>
        // Top categories in order, each with its second-level names; Deals has none.
        assertEquals(listOf("Women" to listOf("Dresses", "Shoes"), "Home" to listOf("Lighting"), "Deals" to emptyList()),
            tree.map { it.category_name to it.mSecondMenuList.map { c -> c.category_name } })
    }

    @Test
    fun aSharedLinkIsShortenedAndLeadsBack() {
        val link = "https://m.shop.example/p/1001.html"
        val short = listen { ShortLinkCreateRequest(it).get(link, 3) } as ShortLinkItem
        // The same link gives the same short URL whatever the second argument is.
        assertEquals(short.shortUrl, (listen { ShortLinkCreateRequest(it).get(link, 4) } as ShortLinkItem).shortUrl)
        val followed = URL(short.shortUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header the server sends can be read as it
        // is.
        followed.instanceFollowRedirects = false
        assertEquals(link, followed.getHeaderField("Location"))
    }
}
