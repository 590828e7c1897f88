/*
 * Exercises CheckoutPresenter directly, without a screen, against the local shop server. Each test
 * starts as a new customer and may fill the cart through the vela shopping cart API. It then calls
 * presenter methods and waits on their success or failure callbacks with idleUntil. The presenter
 * is bound to a hand-made LifecycleOwner and carries a CheckoutReq. Tests edit that request (the
 * coupon code) before pricing and read it back (the pre-order id) after ordering.
 */
package com.zalleren.android.business.checkout

import shopserver.idleUntil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.config.grpcClient
import com.google.gson.JsonElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.payment.GetPayNameResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The checkout's pricing and order, through CheckoutPresenter, from the local shop server (started for the tests). */
@RunWith(RobolectricTestRunner::class)
class CheckoutPresenterTest {
    /**
     * A bare owner whose registry is never moved to another state here; the presenter is only
     * handed its Lifecycle.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }
    /**
     * JUnit builds a new test instance for each test, so each test gets its own presenter and
     * CheckoutReq.
     */
    private val presenter = CheckoutPresenter(owner.lifecycle, CheckoutReq())

    @Before
    fun newCustomer() {
        // A fresh random session id for each test makes the server see a new customer with an
        // empty cart, which the empty-cart test relies on.
        AppInfoManager.getInstance().initSid(UUID.randomUUID().toString())
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun addToCart(itemId: String, skus: String) {
        var added: BaseResultEntity<JsonElement>? = null
        // The cart call runs on IO while the test thread polls with idleUntil until the launched
        // block has stored a response.
        GlobalScope.launch(Dispatchers.IO) {
            added = LitbVelaService.with().path("vela.shoppingcart.add")
                .parameters(listOf("item_id" to itemId, "skus" to skus, "qty" to "1")).asyncIO<BaseResultEntity<JsonElement>>()
        }
        idleUntil { added != null }
    }

    private fun price(): Pair<GetCheckoutFakeResp?, String?> {
        var priced: GetCheckoutFakeResp? = null
        var error: String? = null
        // One of the two callbacks is expected to fire; the other side of the returned pair stays
        // null.
        presenter.getCheckoutInfo({ priced = it }, { error = it })
        idleUntil { priced != null || error != null }
        return priced to error
    }

    @Test
    fun pricesTheCheckedItemsWithTheCouponAndPlacesTheOrder() {
        val address = Address.newBuilder().setFirstName("Ada").setAddressLine1("1 Main St")
            .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
        AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(address).build())
        addToCart("1102", """{"Color":"13","Size":"22"}""")

        var addressesLoaded = false
        // The address list must be loaded so the presenter holds the default address before
        // pricing.
        presenter.getAddressInfoList({ addressesLoaded = true }, {})
        idleUntil { addressesLoaded }
        assertEquals("Ada", presenter.addressInfo?.firstName)

        // The coupon rides on the request, so it must be set before getCheckoutInfo is called.
        presenter.req.couponCode = "SAVE10"
        val priced = price().first!!.data
        // 79.90 less 10%, shipping free from 49
        assertEquals(listOf(79.90, 0.0, -7.99), priced.orderSummaryDetailsList.map { it.amount })
        // 79.90 − 7.99 = 71.91.
        assertEquals(71.91, priced.paymentAmount.amount, 0.001)

        var placed: Long? = null
        presenter.makeCheckoutInfo({ placed = it.first }, {})
        idleUntil { placed != null }
        assertTrue(placed!! > 0)
        // Placing the order also stores the returned id on the presenter's request.
        assertEquals(placed, presenter.req.uniquePreOrderId)
    }

    @Test
    fun anEmptyCartIsNotPricedAndTheShopSaysWhy() {
        // With nothing in the new customer's cart, the server's message comes back through the
        // failure callback.
        assertEquals("No items are checked for checkout", price().second)
    }

    @Test
    fun aDutyInsuranceChoiceTheShopDidNotPriceIsTakenBack() {
        var error: String? = null
        // The server rejects selecting duty insurance for package 0 here, and the presenter must
        // then undo its local selection.
        presenter.modifyDutyInsurance(0, true, {}) { error = it }
        idleUntil { error != null }
        assertEquals(false, presenter.isDutyInsuranceSelect(0))
    }

    @Test
    fun offersTheShopsPayMethodsForTheCheckedItemsAndNoCashOnDeliveryAboveItsMost() {
        // Three adds, two of them the same sku, make up the 241.70 order amount asserted below.
        addToCart("1102", """{"Color":"13","Size":"22"}""")
        addToCart("1102", """{"Color":"13","Size":"23"}""")
        addToCart("1102", """{"Color":"13","Size":"22"}""")
        var methods: GetPayNameResp? = null
        presenter.getFrontPayMethods({ methods = it }, {})
        idleUntil { methods != null }
        assertEquals(listOf(PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME, PayNameEnum.PAYPAL, PayNameEnum.COD, PayNameEnum.KLARNA_PAY_LATER),
            methods!!.payNameListList.map { it.payNameCode })
        assertEquals("USD 241.70", methods!!.orderInfo.realAmount)
        assertEquals(3, methods!!.cardListCount)
        val cod = methods!!.payNameListList[2]
        // 241.70 is above the 200.00 COD prompt amount, so COD is listed but disabled, while the
        // card method stays enabled.
        assertTrue(cod.disabled)
        assertEquals("USD 200.00", cod.codInfo.promptAmount)
        assertFalse(methods!!.payNameListList.first().disabled)
    }

    @Test
    fun theMembershipRulesTextOrWhyNot() {
        var text: String? = null
        var error: String? = null
        // Both requests run at once, and the wait ends only after each has answered: "1" with text
        // and "9" with an error.
        presenter.getDescInfo("1", { text = it }, {})
        presenter.getDescInfo("9", {}, { error = it })
        idleUntil { text != null && error != null }
        assertEquals("Members ship free on every order.", text)
        assertEquals("No such rule", error)
    }
}
