package com.zalleren.android.business.checkout.layouts

import android.app.Activity
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The checkout's check of the shipping address: names are refused only as AddAddressLayout refuses them (none are). */
@RunWith(RobolectricTestRunner::class)
class CheckoutAddressInfoLayoutTest {
    @Test
    fun aNameLikeTestIsAcceptedAndAShortPhoneIsNot() {
        // The rules read their texts through the activity in front.
        Robolectric.buildActivity(Activity::class.java).setup()
        val address = Address.newBuilder().setFirstName("Test").setLastName("None").setAddressLine1("1 Main St").setPostCode("62701")
            .setPhoneNumber("2175550100").setCity(City.newBuilder().setCityName("Springfield")).setCountry(Country.newBuilder().setId(223)).build()
        assertTrue(address.checkAddressRegex())
        assertFalse(address.toBuilder().setPhoneNumber("55501").build().checkAddressRegex())
    }
}
