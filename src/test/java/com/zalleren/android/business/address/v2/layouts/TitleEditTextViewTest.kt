package com.zalleren.android.business.address.v2.layouts

import android.text.SpannableStringBuilder
import android.widget.Filterable
import com.zalleren.android.model.CityPostcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shopserver.idleUntil

/** The address form's field checks: phone numbers by country, names that are only digits, lengths; its suggestions. */
@RunWith(RobolectricTestRunner::class)
class TitleEditTextViewTest {

    private val field = TitleEditTextView(RuntimeEnvironment.getApplication())

    private fun passes(text: String, check: TitleEditTextView.() -> Boolean): Boolean {
        field.setEditTextText(text)
        return field.check()
    }

    @Test
    fun phoneNumbersFollowTheCountry() {
        // Spain (195): nine characters; Italy (105): ten, unless the number starts with 0
        assertTrue(passes("612345678") { checkInputPhoneNumber("195") })
        assertFalse(passes("61234567") { checkInputPhoneNumber("195") })
        assertTrue(passes("3123456789") { checkInputPhoneNumber("105") })
        assertFalse(passes("312345678") { checkInputPhoneNumber("105") })
        assertTrue(passes("0612345") { checkInputPhoneNumber("105") })
        // elsewhere the field's own length rule decides
        field.setMinLength(7)
        assertFalse(passes("12345") { checkInputPhoneNumber("223") })
        assertTrue(passes("1234567") { checkInputPhoneNumber("223") })
    }

    @Test
    fun requiredNamesAreCheckedForDigitsAndLength() {
        field.isCheckPureNumber = true
        field.setMinLength(2)
        field.limitLength = 5
        assertFalse(passes("") { checkInput() })
        assertFalse(passes("1234") { checkInput() })
        assertFalse(passes("A") { checkInput() })
        assertFalse(passes("Annabel") { checkInput() })
        assertTrue(passes("Ada") { checkInput() })
        field.must = false
        assertTrue(passes("") { checkInput() })
    }

    @Test
    fun aPickedSuggestionFillsTheFieldWhichStillTakesTyping() {
        // a city from the postcode list: the field had no length limit, and keeps none
        field.initPopupArray("city", listOf(CityPostcode().apply { cityName = "Lyon"; postcode = "69001" }), null)
        field.binding.editText.onItemClickListener.onItemClick(null, null, 0, 0)
        field.binding.editText.append("s")
        assertEquals("Lyons", field.getEditTextText())

        // a street suggestion tapped after typing narrowed the list gives its own key
        val keys = mutableListOf<String>()
        field.setAutoCompleteItemClickListener(object : TitleEditTextView.AutoCompleteItemClickListener {
            override fun onAutoCompleteItemClick(text: String) { keys += text }
        })
        field.notifyAutoCompleteText(listOf("k1" to SpannableStringBuilder("Apple Rd"), "k2" to SpannableStringBuilder("Baker St")))
        (field.binding.editText.adapter as Filterable).filter.filter("Ba")
        idleUntil { field.binding.editText.adapter.count == 1 }
        field.binding.editText.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals(listOf("k2"), keys)
    }
}
