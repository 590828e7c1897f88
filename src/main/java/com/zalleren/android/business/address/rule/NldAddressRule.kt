/*
 * Overrides the street, house number, postcode and state fields for the Netherlands; the name,
 * phone and country fields come from the common rule.
 */
package com.zalleren.android.business.address.rule

import com.zalleren.android.R
import com.zalleren.android.business.address.v2.NldPostCodeFilter

object NldAddressRule : CommonAddressRule() {

    override fun getStreetModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.street),
            hint = getResourceString(R.string.street_hint),
            emptyMsg = getResourceString(R.string.please_enter_your_street_name),
        ).apply {
            maxLength = 35
            limitLength = 35
        }
    }

    override fun getHouseNumberModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.house_number),
            hint = "",
            emptyMsg = getResourceString(R.string.please_enter_your_house_number),
        ).apply {
            maxLength = 32
        }
    }

    override fun getPostalCodeModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.ZIPPostalCode),
            hint = "0000 AA",
            emptyMsg = getResourceString(R.string.please_enter_your_zippostal_code)
        ).apply {
            // The length bounds of 3 to 7 fit the hinted "0000 AA" format, which is 7 characters
            // long.
            minLength = 3
            maxLength = 7
            limitLength = 7
            inputFilter = NldPostCodeFilter()
            // This pattern matches the whole text only if no position ends four digits, a space
            // and two letters. So "1234 AB" escapes it, while "1234AB" or empty text matches it
            // and gets zip_code_error_tips.
            regexMap[Regex("(.(?<!([0-9]{4} [a-zA-Z]{2})))*")] = getResourceString(R.string.zip_code_error_tips)
            regexMap[NamespacePostcodeRegex.regex] = getResourceString(R.string.postcode_error)
        }
    }

    /**
     * The state is optional free text with no empty message.
     */
    override fun getStateModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.StateProvinceRegion),
            hint = "",
            isMust = false,
        ).apply {
            maxLength = 32
        }
    }
}
