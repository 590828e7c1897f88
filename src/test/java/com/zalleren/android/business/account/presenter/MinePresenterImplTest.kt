/*
 * The first test uses the app's real REST and gRPC clients against the shop server. It refreshes
 * the presenter as a guest, then registers a fresh account, loads its profile, places one order
 * and refreshes again. The second test feeds two canned JSON responses straight to the
 * recommendation callbacks and records the list view's calls. Both tests record view calls as
 * short strings in lists, so one assertEquals checks both what was shown and the order.
 */
package com.zalleren.android.business.account.presenter

import shopserver.addToCart
import shopserver.idleUntil
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.model.Advertisement
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The account tab: the signed-in user and their order counts from the shop server; a guest's view; its product lists page on until the total has come. */
@RunWith(RobolectricTestRunner::class)
class MinePresenterImplTest {

    /**
     * Each view call the tests check is appended as a string; the remaining view methods do
     * nothing.
     */
    private val shown = mutableListOf<String>()

    private val view = object : MineContract.MineView {
        override fun showAdvertiseBanner(advertisement: Advertisement?) {}
        override fun showCountOfOrders(unpaid: Int, preparing: Int, shipped: Int, reviewPoints: Int) {
            shown += "orders $unpaid $preparing $shipped $reviewPoints"
        }
        override fun showCouponCount(couponCount: Int) {}
        override fun showErrorToast() {}
        override fun showHasNewMessage(hasNewMsg: Boolean) {}
        override fun showLoginView() { shown += "signed in" }
        override fun showNewUserCoupon(coupon: String?) {}
        override fun showNotification(info: PersonalNotification?) {}
        override fun showUserName(userName: String?) { shown += "Hi $userName" }
        override fun showUnLoginView() { shown += "signed out" }
        override fun showPendingOrderInfo(order: OrderItemInfo?) {}
        override fun showPost(isShowPost: Boolean) {}
        override fun showFavoriteCount(favoriteCount: Int?) {}
        override fun showViewedCount(count: Int) {}
        override fun loading(isShow: Boolean) {}
    }

    @Test
    fun theTabShowsTheSignedInUserAndTheirOrders() {
        // A random name, so that registration does not collide with an existing account on the
        // server.
        val name = "u" + UUID.randomUUID().toString().take(8)
        AppInfoManager.getInstance().initSid(name)
        // With an empty session key the first refresh is expected to show the signed-out view, as
        // the next assertion checks.
        AppUtil.handleSessionKey(1, "")
        MinePresenterImpl(view).refresh()
        // A guest refresh reports only the signed-out view, with no name or order counts.
        assertEquals(listOf("signed out"), shown)

        val account = AccountPresenter()
        var signedIn = false
        account.emailRegister(RegisterReq().apply { email = "$name@example.com"; password = "secret123" }, { signedIn = true }, {})
        // Registration completes asynchronously; idleUntil keeps running the looper until the
        // success callback has set the flag.
        idleUntil { signedIn }
        var loaded = false
        // The profile load is awaited the same way before anything else is sent.
        account.loadUserProfileData({ loaded = true }, {})
        idleUntil { loaded }
        // one order placed and waiting for payment
        addToCart("2003")
        val address = Address.newBuilder().setFirstName("Ada").setAddressLine1("1 Main St")
            .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
        // Blocking gRPC calls on the shared client add an address and then make the checkout, so
        // the order exists before the second refresh.
        AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(address).build())
        CheckoutGrpc.newBlockingStub(grpcClient).makeCheckout(MakeCheckoutInfoReq.getDefaultInstance())

        // Drops the guest entries so that only the second refresh's calls are compared.
        shown.clear()
        MinePresenterImpl(view).refresh()
        // The refresh answers asynchronously; the three entries are the signed-in view, the name,
        // and the order counts.
        idleUntil { shown.size == 3 }
        // The counts are unpaid, preparing, shipped and review points, and the one new order is
        // counted as unpaid.
        assertEquals(listOf("signed in", "Hi $name", "orders 1 0 0 0"), shown)
    }

    @Test
    fun aProductListPagesOnWhileFewerThanTheTotalHaveCome() {
        // Records each list view call together with the item count it received.
        val pages = mutableListOf<String>()
        val list = object : MineContract.RecommendView {
            override fun initData(items: List<HomeProductEntity>?) { pages += "first ${items?.size}" }
            override fun loadMoreData(items: List<HomeProductEntity>?) { pages += "more ${items?.size}" }
            override fun loadMoreEnd() { pages += "end" }
            override fun loadMoreComplete() { pages += "complete" }
        }
        val presenter = MineRecommendPresenterImpl(list, "viewed")
        // the server's answers for a total of 3: two products on the first page, one on the second
        MineRecommendPresenterGetRecommendDataCallback(LitbService.with(), presenter)
            .onResponse(JSONObject("""{"result":"success","info":{"total":3,"items":[{},{}]}}"""))
        // After this page, 3 of the total of 3 have come; the expected calls show
        // loadMoreComplete, not loadMoreEnd, following the second page.
        MineRecommendPresenterLoadMoreCallback(LitbService.with(), presenter)
            .onResponse(JSONObject("""{"result":"success","info":{"total":3,"items":[{}]}}"""))
        // The items are empty JSON objects, so only the counts per page matter here.
        assertEquals(listOf("first 2", "more 1", "complete"), pages)
    }
}
