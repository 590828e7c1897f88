package com.zalleren.android.business.address.rule

import com.zalleren.android.R
import com.zalleren.android.business.address.v2.FrStreetInputFilter

/**
 * France: the street takes no Chinese characters (FrStreetInputFilter), and the postcode is five
 * digits.
 */
object FranceAddressRule : CommonAddressRule() {

    override fun getStreetModel(): InputModel {
        return super.getStreetModel().apply {
            inputFilter = FrStreetInputFilter()
        }
    }

    override fun getPostalCodeModel(): InputModel {
        return super.getPostalCodeModel().apply {
            minLength = 5
            maxLength = 5
            limitLength = 5
            // Anything but five digits shows the tips message.
            regexMap[Regex("(?![0-9]{5}\$).*")] = getResourceString(R.string.zip_code_error_tips)
        }
    }
}
