/*
 * Drives the address editor through Robolectric against the shop server's address service. The
 * list activity starts the editor, fillAndSave types values into the editor's titled fields and
 * saves, and the editor's result is handed back to the list by hand. The server's book, read
 * through a blocking gRPC stub, is then compared with what was typed. The picker views are fed
 * proto rows directly and counted after a forced layout.
 */
package com.zalleren.android.business.address.v2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.uikit.LoadingButton
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.GetAddressListForAddressBookReq
import com.velsatia.protoapi.address.StateProvinceRegion
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.address.v2.selectFragment.SelectAreaView
import com.zalleren.android.business.address.v2.selectFragment.SelectCityView
import com.zalleren.android.business.address.v2.selectFragment.SelectStateView
import com.zalleren.android.config.grpcClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** The address editor as the address book opens it: a new address lands on the shop server, and an edit changes it there;
 *  its country sheet's pickers list their rows. */
@RunWith(RobolectricTestRunner::class)
class AddressActivityTest {

    /**
     * Flattens a view tree depth-first, parent before children; a leaf yields a one-element list,
     * so the root itself is always included.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * Reads the signed-in account's address book straight from the server through the shared
     * grpcClient, bypassing the presenter, and keeps only each entry's Address.
     */
    private fun book() = AddressInfoGrpc.newBlockingStub(grpcClient)
        .getAddressListForAddressBook(GetAddressListForAddressBookReq.getDefaultInstance()).data.addressInfoListList.map { it.address }

    /** Types the values into the editor's fields whose titles name them, saves, and hands the result back to the list. */
    private fun fillAndSave(list: AddressListActivity, values: Map<String, String>) {
        // The editor is built from the intent the list last started, so it receives the same
        // extras the app passes.
        val editor = Robolectric.buildActivity(AddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val root = editor.window.decorView
        // Either a shown field titled City or the tv_more row means the form has been laid out for
        // its country.
        idleUntil { views(root).any { it is TitleEditTextView && it.isShown && it.binding.tvTitle.text.contains("City") } || root.findViewById<View>(R.id.tv_more) != null }
        // The click goes to tv_more's parent, which expands the remaining rows; without it fields
        // such as State or Zip stay hidden and the isShown filter below skips them.
        root.findViewById<View>(R.id.tv_more)?.let { (it.parent as View).performClick() } // the rest of the address rows
        // Each shown field takes the first value whose key occurs in its title, ignoring case; a
        // field that matches no key keeps its text.
        views(root).filterIsInstance<TitleEditTextView>().filter { it.isShown }.forEach { field ->
            values.entries.firstOrNull { field.binding.tvTitle.text.contains(it.key, true) }?.let { field.setEditTextText(it.value) }
        }
        // The form is expected to hold exactly one LoadingButton, the save button; single() fails
        // otherwise.
        views(root).filterIsInstance<LoadingButton>().single().binding.button.performClick()
        idleUntil { editor.isFinishing }
        // Activities built separately exchange no results, so the editor's result code and intent
        // are passed to the list by hand. The request intent comes from the list's for-result
        // start when there is one, else from the editor's own intent.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult?.intent ?: editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun anAddressIsAddedAndEditedOnTheShopServer() {
        signUp("e")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // openActivity only records a start; the list is built from the caller's recorded intent,
        // with MINE as its source.
        AddressListActivity.openActivity(caller, AddressSource.MINE)
        val list = Robolectric.buildActivity(AddressListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
        // btnAction on the list opens an empty editor for a new address.
        list.findViewById<LoadingButton>(R.id.btnAction).binding.button.performClick()
        fillAndSave(list, mapOf("First" to "Ada", "Last" to "Lovelace", "Phone" to "2175550100", "Street" to "12 Oak St",
            "City" to "Springfield", "State" to "Illinois", "Zip" to "62701"))
        // The new account's book must hold exactly this one address.
        val added = book().single()
        assertEquals(listOf("Ada", "12 Oak St", "Springfield", "62701"), listOf(added.firstName, added.addressLine1, added.city.cityName, added.postCode))

        // the list shows it, its phone with the country's code; a tap on it opens the editor with it
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { rows.adapter!!.itemCount == 1 }
        // A RecyclerView creates no child views until measured and laid out, so it is sized to
        // 1080 by 1920 by hand before row 0 is read.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // The description's last line is the phone shown as "+1 2175550100"; the server keeps it
        // as "1-2175550100", as the check after the edit reads.
        assertEquals("+1 2175550100", (rows.getChildAt(0) as AddressInfoLayout).binding.tvDesc.text.lines().last())
        (rows.getChildAt(0) as AddressInfoLayout).binding.tvDesc.performClick()
        // Only Street is retyped; the other fields keep what the editor loaded.
        fillAndSave(list, mapOf("Street" to "14 Elm St"))
        val edited = book().single()
        // An unchanged id shows the edit updated the stored address rather than adding a second
        // one.
        assertEquals(listOf(added.id, "Ada", "14 Elm St", "62701", "1-2175550100"), listOf(edited.id, edited.firstName, edited.addressLine1, edited.postCode, edited.areaCodePhoneNumber))
    }

    @Test
    fun theCountrySheetsPickersListTheirRows() {
        val presenter = AddressPresenter()
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Counts the rows a picker lays out after the same forced measure and layout.
        val rows = { picker: View -> picker.findViewById<RecyclerView>(R.id.recyclerView).run { measure(0, 0); layout(0, 0, 1080, 1920); childCount } }
        val cities = SelectCityView(context, presenter).apply { setListData(listOf("Lyon", "Paris").map { City.newBuilder().setCityName(it).build() }) }
        assertEquals(2, rows(cities))
        val areas = SelectAreaView(context, presenter).apply { setAreaData(listOf(Area.newBuilder().setAreaName("Centre").build())) }
        assertEquals(1, rows(areas))
        val states = SelectStateView(context, presenter).apply { setListData(listOf(StateProvinceRegion.newBuilder().setStateName("Rhone").build())) }
        assertEquals(1, rows(states))
    }
}
