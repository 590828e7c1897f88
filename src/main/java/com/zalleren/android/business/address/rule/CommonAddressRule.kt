/*
 * Supplies the default address fields for countries without their own enum entry, and serves as
 * the base that the DE, NLD, SE and UK rules override field by field. Unlike AbstractAddressRule,
 * it offers a middle name and a second phone, both optional, and models the state as an optional
 * free-text InputModel. The companion keeps one lazily created instance for the fallback, separate
 * from the subclass objects.
 */
package com.zalleren.android.business.address.rule

import com.zalleren.android.R

open class CommonAddressRule : AbstractAddressRule<IAddressModel>() {

    companion object {
        private var instance: CommonAddressRule? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): CommonAddressRule {
            if (instance == null) {
                instance = CommonAddressRule()
            }
            return instance ?: CommonAddressRule()
        }
    }

    override fun getStreetModel(): InputModel {
        return InputModel(
            hint = getResourceString(R.string.addresshintline1),
            title = getResourceString(R.string.street),
            emptyMsg = getResourceString(R.string.please_enter_street),
        ).apply {
            // The street must be 1 to 35 characters and also carries a hint.
            minLength = 1
            maxLength = 35
            limitLength = 35
        }
    }

    override fun getHouseNumberModel(): InputModel {
        return InputModel(
            hint = getResourceString(R.string.house_number_hint),
            title = getResourceString(R.string.house_number),
            isMust = false,
        ).apply {
            maxLength = 32
            limitLength = 32
        }
    }

    override fun getCountry(): SelectModel {
        return SelectModel(getResourceString(R.string.Country))
    }

    override fun getFirstNameModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.FirstName),
            emptyMsg = getResourceString(R.string.Pleaseinputyourfirstname),
        ).apply {
            maxLength = 32
            limitLength = 32

        }
    }

    override fun getMiddlenameModel(): InputModel? {
        // The middle name is optional, so it carries no empty message.
        return InputModel(
            title = getResourceString(R.string.middle_name),
            isMust = false,
        )
    }

    override fun getLastNameModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.LastName),
            emptyMsg = getResourceString(R.string.Pleaseinputyourlastname),
        ).apply {
            maxLength = 32
            limitLength = 32
        }
    }

    override fun getCityModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.City),
            emptyMsg = getResourceString(R.string.please_enter_your_city),
        ).apply {
            // The city must be 2 to 30 characters.
            minLength = 2
            maxLength = 30
            limitLength = 30
            canShowWeakMsg = true
        }
    }

    override fun getStateModel(): IAddressModel {
        // The state is optional free text of at most 32 characters; emptyMsg is set even though
        // isMust is false.
        return InputModel(
            title = getResourceString(R.string.StateProvinceRegion),
            isMust = false,
            emptyMsg = getResourceString(R.string.please_enter_your_statecounty),
        ).apply {
            maxLength = 32
        }
    }

    override fun getPostalCodeModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.ZIPPostalCode),
            emptyMsg = getResourceString(R.string.please_enter_your_zippostal_code),
        ).apply {
            // Besides the required-field message, a softer weakMsg asks the user to double-check
            // the code, and canShowWeakMsg enables it.
            weakMsg = getResourceString(R.string.to_ensure_that_your_items_are_delivered_in_a_timely_manner__please_double_check_the_provided_zippostal_code)
            canShowWeakMsg = true
            // The length bounds are 3 to 10, so "SW1A 1AA" (8 characters) is within them and "12"
            // (2 characters) is below them.
            minLength = 3
            maxLength = 10
            limitLength = 10
            // Text that fully matches a stored postcode line is rejected with postcode_error.
            regexMap[NamespacePostcodeRegex.regex] = getResourceString(R.string.postcode_error)
        }
    }

    override fun getPhoneNumberModel(): InputModel {
        return InputModel(
            title = getResourceString(R.string.mobile_phone_number),
            isMust = true,
            emptyMsg = getResourceString(R.string.please_enter_your_phone_number),
        )
    }

    override fun getPhoneNumber2Model(): InputModel? {
        // This second number is optional, and its title appends " 2" to the phone title, for
        // example "Mobile phone number 2".
        return InputModel(
            hint = getResourceString(R.string.mobile_phone_number),
            title = getResourceString(R.string.mobile_phone_number) + " 2",
            isMust = false,
            emptyMsg = getResourceString(R.string.please_enter_your_phone_number),
        )
    }
}
