/*
 * Extension functions on Address that check a billing address and turn it into display text.
 * checkBillingValidate runs a chain of PayAddressRegex checks and uses only the Boolean in each
 * returned pair. getFullAddress builds on getFullAddressNoPhone and getAllPhone, and both of these
 * return null or empty text when id is 0. getAddressBookDesc builds its own multi-line form
 * instead of reusing the one-line builders.
 */
package com.zalleren.android.entity.address

import android.content.Context
import android.text.TextUtils

import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.pay.config.AddressEmptyEnum
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.velsatia.protoapi.address.Address

/**
 * The && chain stops at the first field that fails, so the checks after it don't run.
 */
fun Address.checkBillingValidate(context: Context): Boolean =
    PayAddressRegex.regexName(context, true, firstName).first &&
            PayAddressRegex.regexName(context, false, lastName).first &&
            PayAddressRegex.regexEmail(context, addressExt.email).first &&
            PayAddressRegex.regexAddressLine1(context, addressLine1).first &&
            PayAddressRegex.regexEmpty(context, city.cityName, AddressEmptyEnum.CITY).first &&
            PayAddressRegex.regexPostCode(context, postCode, id.toString()).first &&
            PayAddressRegex.regexPhoneNumber(context, phoneNumber).first

fun Address.email(): String =
    addressExt.email.let {
        // An empty address email falls back to the signed-in user's email, then to an empty
        // string.
        if (it.isNullOrEmpty()) UserInfoManager.instance.userInfo?.email ?: "" else it
    }

/**
 * Builds a comma-separated one-line address, or null when id is 0. For example, line1 "1 Main",
 * city "Lyon", postCode "69001" and country "France", with no optional parts, give "1
 * Main,Lyon,69001,France".
 */
fun Address.getFullAddressNoPhone(): StringBuffer? =
    if (id == 0) null
    else
        StringBuffer().apply {
            append(addressLine1)
            append(",")
            if (!addressLine2.isNullOrEmpty()) {
                append(addressLine2)
                append(",")
            }
            // An area name that is empty or the literal text "null" adds nothing to the address.
            addressExt?.area?.areaName?.let { area ->
                this.append(area.takeIf { arae ->
                    arae.isNotEmpty() && arae != "null"
                }?.plus(",") ?: "")
            }
            append(city.cityName)
            append(",")
            if (!stateProvinceRegion.stateName.isNullOrEmpty()) {
                append(stateProvinceRegion.stateName)
                append(",")
            }
            append(postCode)
            append(",")
            append(country.name)
            // Here the comma goes before the tax code, not after it as for the earlier parts.
            if (!taxCodeOrIdCard.isNullOrEmpty()) {
                append(",")
                append(taxCodeOrIdCard)
            }
        }

fun Address.getFullAddress(): String =
    getFullAddressNoPhone().let {
        val allPhone = getAllPhone()
        if (!TextUtils.isEmpty(allPhone))
            it?.run {
                // A comma is added only if the address doesn't already end with one. When id is 0
                // the buffer is null, so the result is "".
                if (!it.endsWith(","))
                    it.append(",").append(allPhone)
                else
                    it.append(allPhone)
            }
        (it ?: "").toString()
    }

fun Address.getAllPhone(): String =
    if (id == 0) ""
    else {
        val phone = StringBuffer()
        // Dashes become spaces and a plus sign is added in front, so "86-123" becomes "+86 123".
        phone.append("+${areaCodePhoneNumber.replace("-", " ")}")
        if (!areaCodePhoneNumber2.isNullOrEmpty()) {
            phone.append(",")
            phone.append("+${areaCodePhoneNumber2.replace("-", " ")}")
        }
        phone.toString()
    }


fun Address.getFullName(): CharSequence {
    // When there is no middle name, two spaces are left between the first and last names.
    return "$firstName ${addressExt.middleName ?: ""} $lastName"
}

fun Address.getAddressBookDesc(): CharSequence? {
    val sb = StringBuffer()
    val area = if (addressExt.area?.areaName.isNullOrEmpty() || addressExt.area?.areaName == "null") "" else "${addressExt.area.areaName},"
    // addressLine2 is written even when it is empty, which leaves a bare comma at the end of the
    // first line.
    sb.append("${addressLine1},${addressLine2}\n")
    sb.append("${area}${city.cityName},")
    if (!stateProvinceRegion.stateName.isNullOrEmpty()) {
        sb.append("${stateProvinceRegion.stateName},")
    }
    sb.append("${postCode}\n")
    sb.append("${country.name}\n")
    if (!taxCodeOrIdCard.isNullOrEmpty() && !billAddress) {
        sb.append("${taxCodeOrIdCard}\n")
    }
    // As in getAllPhone, the second number is added only when areaCodePhoneNumber2 is set.
    sb.append("+${areaCodePhoneNumber.replace("-", " ")}")
    if (!areaCodePhoneNumber2.isNullOrEmpty()) {
        sb.append(",")
        sb.append("+${areaCodePhoneNumber2.replace("-", " ")}")
    }

    return sb.toString()
}
