package com.zalleren.android.business.order.v2.presenter

import android.os.Looper
import com.google.gson.JsonElement
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.util.AppUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Tracking a package: the shop's stages of a placed order become the timeline's rows, the placed
 * stage done and the last row closing the timeline; a package the shop doesn't have gives its error.
 */
@RunWith(RobolectricTestRunner::class)
class LogisticsPresenterTest {

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aPlacedOrdersPackageShowsItsStagesAndAnUnknownPackageItsError() {
        val name = "l" + UUID.randomUUID().toString().take(8)
        AppInfoManager.getInstance().initSid(name)
        AppUtil.handleSessionKey(1, "")
        var signedIn = false
        AccountPresenter().emailRegister(RegisterReq().apply { email = "$name@example.com"; password = "secret123" }, { signedIn = true }, {})
        idleUntil { signedIn }
        runBlocking {
            LitbVelaService.with().path("vela.shoppingcart.add").parameters(listOf("item_id" to "2003", "qty" to "1"))
                .asyncIO<BaseResultEntity<JsonElement>>()
        }
        val address = Address.newBuilder().setFirstName("Ada").setAddressLine1("1 Main St")
            .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
        AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(address).build())
        val orderId = CheckoutGrpc.newBlockingStub(grpcClient).makeCheckout(MakeCheckoutInfoReq.getDefaultInstance()).data.orderId

        var tracked: GetLogisticsInfoFakeResp? = null
        LogisticsPresenter().getLogisticsInfo(orderId, "", { tracked = it }, {})
        idleUntil { tracked != null }
        val rows = LogisticsItem.map(tracked!!)
        assertTrue(rows.size > 1)
        assertEquals(1L, rows.first().event!!.eventStatus)
        assertEquals(listOf(true), rows.filter { it.lastItem }.map { it === rows.last() })

        var error: String? = null
        LogisticsPresenter().getLogisticsInfo(orderId, "no-such-package", { }, { error = it })
        idleUntil { error != null }
        assertTrue(error!!.isNotEmpty())
    }
}
