package com.zalleren.android.business.order.v2.returnorexchange

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shopserver.forgetLastClick
import shopserver.ShopServer
import shopserver.idleUntil
import shopserver.pickPhotoFromGallery
import java.net.ServerSocket
import java.time.Duration

/**
 * The parcel of a return, as the order detail opens its form: empty fields are named, a filled form is sent to the shop with
 * its photo uploaded (native graphics: the photo grid decodes the file's URI), also after a send that failed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReturnRelatedInfoFillActivityTest {

    @After
    fun pointBack() = pointBackAtTheAppsServer()

    /** Taps submit, a second after any earlier tap (the button takes one tap a second). */
    private fun submit(activity: ReturnRelatedInfoFillActivity) {
        forgetLastClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tvSubmit).performClick()
    }

    @Test
    fun aFilledFormSendsTheParcelOfTheReturn() {
        val (owner, orderId) = placeGuestOrder(paid = true)
        val ticket = ShopServer.start().shop.requestReturn(owner, orderId, mapOf("2003" to 1), "Too small")
        val intent = Intent().putExtra("orderId", orderId.toString()).putExtra("requestId", ticket.id.toInt())
        val activity = Robolectric.buildActivity(ReturnRelatedInfoFillActivity::class.java, intent).setup().get()

        submit(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvWaybillNumberError).visibility)

        activity.findViewById<EditText>(R.id.etLogisticsSide).setText("DHL")
        activity.findViewById<EditText>(R.id.etWaybillNumber).setText("JD 0147 22")
        activity.findViewById<TextView>(R.id.tvReturnDate).text = "2026/12/14"
        // a send that fails (the shop out of reach) may be tried again
        val shop = MatchInterfaceFactory.getMatchInterface().zeusHost
        MatchInterfaceFactory.getMatchInterface().zeusHost = "127.0.0.1:" + ServerSocket(0).use { it.localPort }
        HttpManager.getInstance().recycle()
        submit(activity)
        idleUntil { !activity.loadingDialog.isShowing }
        MatchInterfaceFactory.getMatchInterface().zeusHost = shop
        HttpManager.getInstance().recycle()
        pickPhotoFromGallery(activity, activity.findViewById(R.id.photoGridLayout))
        submit(activity)
        idleUntil { activity.isFinishing }

        assertEquals("DHL JD014722", ShopServer.start().shop.returns(owner, orderId).single().waybill)
        // the photo's compressed copy went up first, and the parcel names it as the upload host kept it
        assertTrue(ticket.logistics!!.getAsJsonArray("pictures").single().asString.endsWith(".jpg"))
    }
}
