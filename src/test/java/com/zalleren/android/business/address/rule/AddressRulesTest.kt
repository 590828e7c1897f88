/*
 * Checks the per-country address rules that AddressRuleEnum.getRule hands out by country id. It
 * covers postcode patterns, the input filter that reshapes typed postcode text, the fallback for
 * an unknown id, and per-field flags for names and house numbers. The @Before method runs before
 * each test.
 */
package com.zalleren.android.business.address.rule

import android.app.Activity
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressRulesTest {

    @Before
    fun activityInFront() {
        // The rules read their texts through the activity in front.
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun postcodeRulesFollowTheCountry() {
        val dutch = AddressRuleEnum.getRule("150").getPostalCodeModel()
        assertTrue(dutch.checkRegexes("1234AB"))
        assertFalse(dutch.checkRegexes("1234 AB"))
        // Typing "a" at offset 4 after "1234" returns " A", a space plus the upper-cased letter,
        // even though the pattern above rejects the spaced form.
        assertEquals(" A", dutch.inputFilter!!.filter("a", 0, 1, SpannedString("1234"), 4, 4).toString())

        val french = AddressRuleEnum.getRule("73").getPostalCodeModel()
        assertTrue(french.checkRegexes("7500"))
        assertFalse(french.checkRegexes("75001"))

        val australian = AddressRuleEnum.getRule("13").getPostalCodeModel()
        assertTrue(australian.checkRegexes("2a00"))
        assertFalse(australian.checkRegexes("2000"))

        // An id with no rule of its own gets the one shared CommonAddressRule object, checked by
        // identity rather than equality.
        assertSame(CommonAddressRule.getInstance(), AddressRuleEnum.getRule("999"))
    }

    @Test
    fun usNamesMayNotBeNumbersAndSwedishHouseNumberIsOptional() {
        assertTrue(AddressRuleEnum.getRule("223").getFirstNameModel().isCheckPureNumber)
        // Ids 203 and 81 differ in whether a house number is required; isMust is false for 203.
        assertFalse(AddressRuleEnum.getRule("203").getHouseNumberModel().isMust)
        assertTrue(AddressRuleEnum.getRule("81").getHouseNumberModel().isMust)
    }
}
