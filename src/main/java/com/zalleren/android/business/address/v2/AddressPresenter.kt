package com.zalleren.android.business.address.v2

import com.velsatia.protoapi.address.Address

/**
 * Builds a one-line summary of the builder's contact, location and tax fields for logging; city
 * and state show names only.
 */
internal fun Address.Builder.toLogString(): String {
    return "firstName  = $firstName," +
            "middleName = ${addressExt.middleName}" +
            "lastName  = $lastName," +
            "phoneNumber  = $phoneNumber," +
            "phoneNumber2  = $phoneNumber2," +
            "postCode  = $postCode," +
            "cityName  = ${city.cityName}," +
            "stateName  = ${stateProvinceRegion.stateName}," +
            "taxCodeOrIdCard  = $taxCodeOrIdCard," +
            "taxCodeOrIdCardTypeEnum  = $taxCodeOrIdCardTypeEnum" + ","

}
