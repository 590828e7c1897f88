/*
 * Supplies the United States settings for the address form by overriding CommonAddressRule's model
 * getters. State becomes a selection field, and the street, apartment and phone models are built
 * fresh. Postcode, names and city take the parent's model and change a few properties before
 * returning it.
 */
package com.zalleren.android.business.address.rule

import com.zalleren.android.R
import com.zalleren.android.business.address.v2.UsaPostCodeFilter

object UsAddressRule : CommonAddressRule() {

    /**
     * State is a selection field here, built from a label and a prompt, not typed text.
     */
    override fun getStateModel(): SelectModel {
        return SelectModel(
            getResourceString(R.string.state),
            getResourceString(R.string.please_select_your_state)
        )
    }

    override fun getPostalCodeModel(): InputModel {
        val postalCodeModel = super.getPostalCodeModel()
        // Ten characters fit a code such as 12345-6789: five digits, the hyphen UsaPostCodeFilter
        // inserts, and four more digits.
        postalCodeModel.maxLength = 10
        postalCodeModel.inputFilter = UsaPostCodeFilter()
        return postalCodeModel
    }

    /**
     * Built with its own constructor call rather than from super, as are the apartment and phone
     * models, so nothing the parent sets on those models carries over.
     */
    override fun getStreetModel(): InputModel {
        return InputModel(
            getResourceString(R.string.street_name_and_street_no_house_no),
            getResourceString(R.string.street_address),
            false,
            getResourceString(R.string.please_enter_your_street_address)
        ).apply {
            maxLength = 35
            limitLength = 35
        }
    }

    override fun getFirstNameModel(): InputModel {
        val firstNameModel = super.getFirstNameModel()
        // Only this flag differs from the parent's model; the last-name and city models get the
        // same change.
        firstNameModel.isCheckPureNumber = true
        return firstNameModel
    }

    override fun getLastNameModel(): InputModel {
        val lastNameModel = super.getLastNameModel()
        lastNameModel.isCheckPureNumber = true
        return lastNameModel
    }

    override fun getHouseNumberModel(): InputModel {
        return InputModel(
            getResourceString(R.string.apt_suite_unit_floor_etc),
            getResourceString(R.string.apt_suite_or_unit_etc),
            false
        ).apply {
            maxLength = 100
        }
    }

    override fun getCityModel(): InputModel {
        val cityModel = super.getCityModel()
        cityModel.isCheckPureNumber = true
        return cityModel
    }

    override fun getPhoneNumberModel(): InputModel {
        return InputModel(
            "",
            getResourceString(R.string.phone_number),
            false,
            getResourceString(R.string.please_enter_your_phone_number)
        )
    }
}
