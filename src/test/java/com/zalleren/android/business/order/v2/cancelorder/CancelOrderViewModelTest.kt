package com.zalleren.android.business.order.v2.cancelorder

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonElement
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.util.AppUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Cancelling an order: one awaiting payment offers the shop's reasons; an order the shop doesn't have answers nothing. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderViewModelTest {

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun reasons(viewModel: CancelOrderViewModel, orderId: Long): Pair<Boolean, CancelReasonEntity?> {
        var answered = false
        var answer: CancelReasonEntity? = null
        viewModel.checkCancelOrder(orderId) { answer = it; answered = true }
        idleUntil { answered }
        return answered to answer
    }

    @Test
    fun anOrderAwaitingPaymentOffersReasonsAndAnUnknownOneNone() {
        val name = "c" + UUID.randomUUID().toString().take(8)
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

        val viewModel = CancelOrderViewModel(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val (answered, offered) = reasons(viewModel, orderId)
        assertTrue(answered)
        assertTrue(offered!!.items!!.isNotEmpty())

        val (unknownAnswered, unknown) = reasons(viewModel, orderId + 100_000)
        assertTrue(unknownAnswered)
        assertNull(unknown)
    }
}
