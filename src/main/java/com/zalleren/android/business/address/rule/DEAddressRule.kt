/*
 * Keeps the common defaults for Germany, except for a required house number of up to 100
 * characters and a required state chosen from a list.
 */
package com.zalleren.android.business.address.rule

import com.zalleren.android.R

object DEAddressRule : CommonAddressRule() {
    override fun getStreetModel(): InputModel {
        // Starts from the common street model, so it keeps that model's hint, messages and 1-to-35
        // length bounds.
        return super.getStreetModel().apply {
            maxLength = 35
        }
    }

    override fun getHouseNumberModel(): InputModel {
        return InputModel(title = getResourceString(R.string.house_number), emptyMsg = getResourceString(R.string.please_enter_your_house_number)).apply {
            maxLength=100
        }
    }

    override fun getStateModel(): SelectModel {
        return SelectModel(getResourceString(R.string.StateProvinceRegion), getResourceString(R.string.please_select_your_state))
    }
}
