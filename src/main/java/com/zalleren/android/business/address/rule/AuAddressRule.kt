/*
 * Builds the Australian address fields directly on AbstractAddressRule, so the middle name and
 * second phone stay null and the state is a required list selection. Each getter returns a new
 * model, so a caller can change one without affecting later calls.
 */
package com.zalleren.android.business.address.rule

import com.zalleren.android.R

object AuAddressRule : AbstractAddressRule<SelectModel>() {
    override fun getStreetModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.address_line_1),
            emptyMsg = getResourceString(R.string.please_enter_your_address_line_1),
        ).apply {
            minLength = 1
            maxLength = 35
            limitLength = 35
        }
    }

    override fun getHouseNumberModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.AddressExtra),
            isMust = false,
        ).apply {
            // This field is optional: isMust is false and no emptyMsg is set.
            maxLength = 32
        }
    }

    override fun getCountry(): SelectModel {
        return SelectModel(getResourceString(R.string.country_region))
    }

    override fun getFirstNameModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.first_name),
            emptyMsg = getResourceString(R.string.please_enter_your_fist_name),
        ).apply {
            maxLength = 32
            limitLength = 32
        }
    }

    override fun getLastNameModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.last_name),
            emptyMsg = getResourceString(R.string.please_enter_your_last_name),
        ).apply {
            maxLength = 32
            limitLength = 32

        }
    }

    override fun getCityModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.suburb),
            emptyMsg = getResourceString(R.string.please_enter_your_suburb),
        ).apply {
            // The suburb must be 2 to 30 characters, and weakMsg holds a softer warning text that
            // canShowWeakMsg enables.
            minLength = 2
            maxLength = 30
            limitLength = 30
            weakMsg = getResourceString(R.string.please_check_the_suburb_field_carefully)
            canShowWeakMsg = true
        }
    }

    override fun getStateModel(): SelectModel {
        // The field is required by default, because SelectModel's isMust defaults to true, and its
        // empty message is a prompt to select a state.
        return SelectModel(
            getResourceString(R.string.state),
            getResourceString(R.string.please_select_your_state),
        )
    }

    override fun getPostalCodeModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.postcode),
            emptyMsg = getResourceString(R.string.postcode_should_be_4_digits),
        ).apply {
            // The postcode must be exactly four characters, since the min, max and limit are all
            // 4.
            minLength = 4
            maxLength = 4
            limitLength = 4
            // Keys are rejection patterns matched against the whole text; any text containing a
            // non-digit, such as "ab" or "2a00", gets the four-digit message.
            regexMap[Regex(".*\\D.*")] =
                getResourceString(R.string.postcode_should_be_4_digits)
            // Also rejects any text that fully matches a line of the stored postcode list; the
            // pattern is rebuilt from that list each time regex is read.
            regexMap[NamespacePostcodeRegex.regex] = getResourceString(R.string.postcode_error)
        }
    }

    override fun getPhoneNumberModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.phone_number).removeSuffix(":"),
            emptyMsg = getResourceString(R.string.please_enter_your_phone_number),
        )
    }
}
