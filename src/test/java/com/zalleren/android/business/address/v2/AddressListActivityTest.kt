/*
 * Seeds two addresses for a new account through the blocking gRPC stub, then opens the address
 * list the way the checkout does, with the first address preselected. It taps the other row and
 * reads the Address the list returns. The choice comes back as proto bytes under ADDRESSINFO with
 * the ADDRESSLIST_RESULTCODE result code.
 */
package com.zalleren.android.business.address.v2

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.GetAddressListForAddressBookReq
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.config.grpcClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** The address list as the checkout opens it: the address tapped goes back to the checkout. */
@RunWith(RobolectricTestRunner::class)
class AddressListActivityTest {

    @Test
    fun theTappedAddressGoesBackToTheCheckout() {
        signUp("a")
        val stub = AddressInfoGrpc.newBlockingStub(grpcClient)
        // Both addresses share every field except addressLine1, which is what later tells them
        // apart.
        listOf("1 Main St", "2 Side St").forEach { line ->
            val address = Address.newBuilder().setFirstName("Ada").setLastName("Lovelace").setAddressLine1(line)
                .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
            stub.addAddress(AddAddressReq.newBuilder().setAddress(address).build())
        }
        val book = stub.getAddressListForAddressBook(GetAddressListForAddressBookReq.getDefaultInstance()).data.addressInfoListList.map { it.address }
        val first = book.single { it.addressLine1 == "1 Main St" }

        val checkout = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The checkout starts the list for a result, so the intent is taken from
        // nextStartedActivityForResult below.
        AddressListActivity.openActivity(checkout, first.id, book, 5, AddressSource.CHECKOUT)
        val opened = shadowOf(checkout).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(AddressListActivity::class.java, opened.intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount == 2 }
        // Measured and laid out by hand so the rows exist as child views.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The preselected address shows a checked box, so the single unchecked row is "2 Side St".
        val row = (0 until list.childCount).map { list.getChildAt(it) as AddressInfoLayout }
            .single { !it.binding.checkBox.isChecked }
        row.binding.tvDesc.performClick()

        // The list finishes during the tap itself, with no wait before this check.
        assertTrue(activity.isFinishing)
        assertEquals(AddressListActivity.ADDRESSLIST_RESULTCODE, shadowOf(activity).resultCode)
        // The Address travels as serialized proto bytes, so parseFrom rebuilds it.
        val chosen = Address.parseFrom(shadowOf(activity).resultIntent.getByteArrayExtra(AddressListActivity.ADDRESSINFO))
        assertEquals("2 Side St", chosen.addressLine1)
    }
}
