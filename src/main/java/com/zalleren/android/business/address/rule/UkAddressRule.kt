package com.zalleren.android.business.address.rule

import com.zalleren.android.R

object UkAddressRule : CommonAddressRule() {
    override fun getHouseNumberModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.AddressExtra),
            isMust = false,
        ).apply {
            maxLength = 32
            limitLength = 32
        }
    }
    override fun getPhoneNumberModel(): InputModel {
        return InputModel(hint = "",title = getResourceString(R.string.PhoneNumber), emptyMsg = getResourceString(R.string.phone_empty_warning))
    }
    override fun getPostalCodeModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.postcode),
            emptyMsg = getResourceString(R.string.please_enter_your_postcode),
        ).apply {
            // Uses the same postcode setup as the common rule, with 3 to 10 characters, a weak
            // warning and the stored-list check, but with a postcode-specific title and empty
            // message.
            weakMsg = getResourceString(R.string.to_ensure_that_your_items_are_delivered_in_a_timely_manner__please_double_check_the_provided_zippostal_code)
            canShowWeakMsg = true
            minLength = 3
            maxLength = 10
            limitLength = 10
            regexMap[NamespacePostcodeRegex.regex] = getResourceString(R.string.postcode_error)
        }
    }

    override fun getStateModel(): IAddressModel {
        // The county is optional, up to 32 characters long, and has no empty message.
        return InputModel(
            title = getResourceString(R.string.county),
            isMust = false,
        ).apply {
            maxLength = 32
        }
    }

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
}
