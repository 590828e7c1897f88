/*
 * Runs the presenter's add, list and delete calls against the shop server for a freshly registered
 * account. Each callback is turned into a flag or list, and the test waits on it with idleUntil.
 * The book helper wraps getAddressBookList so the list can be read in line after each change.
 */
package com.zalleren.android.business.address.v2

import shopserver.idleUntil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.entity.login.RegisterReq
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The address book on the shop server: an address added, listed, then deleted. */
@RunWith(RobolectricTestRunner::class)
class AddressPresenterTest {

    private fun book(presenter: AddressPresenter): List<Address> {
        var list: List<Address>? = null
        // The error callback throws AssertionError, so a failed request fails the test.
        presenter.getAddressBookList({ list = it }, { throw AssertionError(it) })
        idleUntil { list != null }
        return list!!
    }

    @Test
    fun anAddressIsAddedListedAndDeleted() {
        // A random eight-character name gives each run its own session id and email, so addresses
        // from earlier runs don't show up in this account's book.
        val name = UUID.randomUUID().toString().take(8)
        AppInfoManager.getInstance().initSid(name)
        val account = AccountPresenter()
        var signedIn = false
        account.emailRegister(RegisterReq().apply { email = "$name@example.com"; password = "secret123" }, { signedIn = true }, {})
        idleUntil { signedIn }
        var loaded = false
        // The address calls start only after both registration and the profile load have called
        // back.
        account.loadUserProfileData({ loaded = true }, {})
        idleUntil { loaded }

        val presenter = AddressPresenter()
        val address = Address.newBuilder().setFirstName("Ada").setLastName("Lovelace").setAddressLine1("1 Main St")
            .setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223))
        var added = false
        presenter.addAddressInfo(info = address, success = { added = true }, error = { throw AssertionError(it) })
        idleUntil { added }
        val saved = book(presenter)
        assertEquals(listOf("Ada Lovelace, 1 Main St"), saved.map { "${it.firstName} ${it.lastName}, ${it.addressLine1}" })

        var deleted = false
        presenter.deleteAddress(saved[0].id, { deleted = true }, { throw AssertionError(it) })
        idleUntil { deleted }
        // After the delete, the book is read again and must be empty.
        assertEquals(emptyList<Address>(), book(presenter))
    }
}
