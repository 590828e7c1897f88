/*
 * Checks billing address validation with a plain Application context: checkBillingValidate on a
 * protobuf Address gives a pass or a fail, and PayAddressRegex's field checks give a pair of the
 * result and its message. The complete address is built once, and each failing case copies it
 * through toBuilder and breaks one field.
 */
package com.zalleren.android.business.pay.config

import android.app.Application
import com.zalleren.android.entity.address.checkBillingValidate
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressExt
import com.velsatia.protoapi.address.City
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The billing address check before payment: a complete address passes; a name of digits, a
 * malformed email or a missing field fails, with the message that asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayAddressRegexTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private val address = Address.newBuilder()
        .setFirstName("Ana").setLastName("Lima")
        .setAddressExt(AddressExt.newBuilder().setEmail("ana@example.com"))
        .setAddressLine1("1 Main Street").setCity(City.newBuilder().setCityName("Porto"))
        .setPostCode("4000-001").setPhoneNumber("912345678")
        .build()

    @Test
    fun aCompleteBillingAddressPassesAndABrokenFieldFails() {
        assertTrue(address.checkBillingValidate(context))
        assertFalse(address.toBuilder().setFirstName("1234").build().checkBillingValidate(context))
        assertFalse(address.toBuilder().setAddressExt(AddressExt.newBuilder().setEmail("ana@")).build().checkBillingValidate(context))
        // A default City has no city name, so the city counts as missing.
        assertFalse(address.toBuilder().setCity(City.getDefaultInstance()).build().checkBillingValidate(context))
    }

    @Test
    fun aFailedCheckTellsWhatIsMissing() {
        // A name of only a space fails as empty; with false as the second argument, the message
        // asks for the last name.
        assertEquals(false to "Please input your last name", PayAddressRegex.regexName(context, false, " "))
        assertEquals(false to "Please enter a valid email address", PayAddressRegex.regexEmail(context, "ana@"))
    }
}
