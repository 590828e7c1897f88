/*
 * Checks CancelOrderViewModel.checkCancelOrder against the shop server. The reasons helper waits
 * for the callback and returns whether it came together with what it carried, so a null answer is
 * told apart from no answer at all.
 */
package com.zalleren.android.business.order.v2.cancelorder

import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cancelling an order: one awaiting payment offers the shop's reasons; an order the shop doesn't have answers nothing. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderViewModelTest {

    private fun reasons(viewModel: CancelOrderViewModel, orderId: Long): Pair<Boolean, CancelReasonEntity?> {
        var answered = false
        var answer: CancelReasonEntity? = null
        viewModel.checkCancelOrder(orderId) { answer = it; answered = true }
        idleUntil { answered }
        return answered to answer
    }

    @Test
    fun anOrderAwaitingPaymentOffersReasonsAndAnUnknownOneNone() {
        val orderId = signUpAndPlaceOrder("c")

        val viewModel = CancelOrderViewModel(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val (answered, offered) = reasons(viewModel, orderId)
        assertTrue(answered)
        assertTrue(offered!!.items!!.isNotEmpty())

        // An id 100,000 above the new order's is taken as unknown to the shop; the callback still
        // fires, with null.
        val (unknownAnswered, unknown) = reasons(viewModel, orderId + 100_000)
        assertTrue(unknownAnswered)
        assertNull(unknown)
    }
}
