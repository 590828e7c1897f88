/*
 * Declares the address form fields a country rule must supply, each as a model. S is the type of
 * the state field: a SelectModel where states are picked from a list.
 */
package com.zalleren.android.business.address.rule

import androidx.annotation.StringRes

import com.zalleren.android.application.BoxApplication

abstract class AbstractAddressRule<S : IAddressModel> {

    abstract fun getStreetModel(): InputModel

    abstract fun getHouseNumberModel(): InputModel

    abstract fun getCountry(): SelectModel

    abstract fun getFirstNameModel(): InputModel

    open fun getMiddlenameModel(): InputModel? {
        return null
    }

    abstract fun getLastNameModel(): InputModel

    abstract fun getStateModel(): S

    abstract fun getCityModel(): InputModel

    abstract fun getPostalCodeModel(): InputModel

    abstract fun getPhoneNumberModel(): InputModel

    open fun getPhoneNumber2Model(): InputModel? {
        return null
    }

    /**
     * Looks the text up through the activity that getTopActivity() returns, so each model getter
     * that uses it relies on that activity when it is called.
     */
    fun getResourceString(@StringRes strId: Int): String {
        return BoxApplication.getInstance().getTopActivity().getString(strId)
    }
}
