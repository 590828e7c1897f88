/*
 * Keeps the common defaults for Sweden, except for an optional house number of up to 100
 * characters.
 */
package com.zalleren.android.business.address.rule

import com.zalleren.android.R

object SEAddressRule : CommonAddressRule() {
    override fun getStreetModel(): InputModel {
        return super.getStreetModel().apply {
            maxLength = 35
        }
    }

    override fun getHouseNumberModel(): InputModel {
        // The positional arguments map to hint, title, isMust and emptyMsg, so isMust is false
        // here.
        return InputModel("", getResourceString(R.string.house_number),false,getResourceString(R.string.please_enter_your_house_number)).apply {
            maxLength=100
        }
    }
}
