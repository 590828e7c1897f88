/*
 * Shows a checkout shipping address and uses the Address.checkAddressRegex extension to decide
 * whether a tap opens an edit dialog or is passed on. bindAddressLayout fills the three texts and
 * installs its own click handler. That handler reads, at tap time, the listener stored by the
 * overridden setOnClickListener and the callback from setShowEditDialog. checkAddressRegex runs
 * length and format checks in order and stops at the first failure, with extra per-country checks
 * from AppInfoManager and AddressRuleEnum.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.rule.AddressRuleEnum
import com.zalleren.android.business.address.rule.InputModel
import com.zalleren.android.extensions.needsMiddleNameCountry
import com.zalleren.android.entity.address.getAllPhone
import com.zalleren.android.entity.address.getFullAddressNoPhone
import com.zalleren.android.entity.address.getFullName
import com.velsatia.protoapi.address.Address

/**
 * The checkout's shipping address: the name, phone and address, and the choice of delivery news
 * by SMS. An address the shop cannot ship to, or one that fails the country's rules, asks to be
 * edited when tapped.
 */
class CheckoutAddressInfoLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet) {

    /**
     * Receives the tapped view and a copy of the invalid field list; the default does nothing, so
     * an address needing edits ignores taps until setShowEditDialog is called.
     */
    private var showEditDialog: (View, MutableList<String?>?) -> Unit = { _, _ -> }
    private var onClick: OnClickListener? = null

    init {
        inflate(context, R.layout.item_checkout_address, this)
    }

    fun setShowEditDialog(callback: (View, MutableList<String?>?) -> Unit) {
        showEditDialog = callback
    }

    /**
     * Only stores the listener; bindAddressLayout installs the real view listener, so taps before
     * the first bind reach neither callback.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClick = listener
    }

    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        findViewById<CheckBox>(R.id.checkBoxSMS).setOnCheckedChangeListener(listener)
    }

    fun bindAddressLayout(address: Address, invalidList: List<String>?) {
        findViewById<TextView>(R.id.tvName).text = address.getFullName()
        findViewById<TextView>(R.id.tvPhone).text = address.getAllPhone()
        findViewById<TextView>(R.id.tvAddress).text = address.getFullAddressNoPhone()
        // Decided once per bind: a non-empty invalid list or a failed local check both mean
        // editing, so a changed address needs a new bind.
        val needsEdit = !invalidList.isNullOrEmpty() || !address.checkAddressRegex()
        // The overridden setOnClickListener is bypassed so the wrapper reaches the view itself;
        // since onClick and showEditDialog are read when tapped, setting them before or after
        // binding both work.
        super.setOnClickListener { v ->
            if (needsEdit) showEditDialog(v, invalidList?.toMutableList()) else onClick?.onClick(v)
        }
    }
}

/** Names refused as a first or last name: none, as AddAddressLayout.checkNameList holds. */
fun initCheckNameList(): HashSet<String> = hashSetOf()

val checkNameList: HashSet<String> by lazy { initCheckNameList() }

/**
 * Returns true only if every check passes; each failure returns false at once and skips the rest.
 * Example, no middle-name country: a first name of 10 and last name of 23 characters total 33,
 * over 32, so the postcode is never examined.
 */
fun Address.checkAddressRegex(): Boolean {
    val name = firstName + lastName
    // Middle-name countries allow 34 characters for first, last and middle name together; others
    // allow 32 for first plus last.
    if (country.needsMiddleNameCountry()) {
        val maxWithMiddleFirstname = name + addressExt.middleName
        if (maxWithMiddleFirstname.length > 34) {
            return false
        }
    } else {
        if (name.length > 32) {
            return false
        }
    }

    for (item in checkNameList) {
        // Matching ignores case and tests the last name before the first name for each entry.
        if (lastName.equals(item, true)) {
            LogUtils.d("checkAddressRegex  lastname ==false")
            return false
        } else if (firstName.equals(item, true)) {
            LogUtils.d("checkAddressRegex  firstName ==false")
            return false
        }
    }
    val length = postCode.length
    // Middle-name countries skip this postcode length bound.
    if (!country.needsMiddleNameCountry()) {
        if (length < 3 || length > 10) {
            LogUtils.d("checkAddressRegex  firstName ==false")
            return false
        }
    }

    val phoneNumberLength = phoneNumber.length
    // Both bounds are inclusive: 7 and 15 characters pass, 6 and 16 fail.
    if (phoneNumberLength >= 7 && phoneNumberLength <= 15) {//phonenumber
    } else {
        LogUtils.d("checkAddressRegex  phoneNumber ==false")
        return false
    }

    if (city.cityName.length >= 2) {//cityName
    } else {
        LogUtils.d("checkAddressRegex  cityName ==false")
        return false
    }

    if (addressLine1.isNotEmpty()) {//street
    } else {
        LogUtils.d("checkAddressRegex  addressLine1  street  ==false")
        return false
    }

    val iso3 = country.isoCode3
    val appInfoManager = AppInfoManager.getInstance()
    // Length bounds for the tax or ID code come from AppInfoManager per ISO3 code; MEX is skipped
    // even when hasCPF reports true.
    if (appInfoManager.hasCPF(iso3) && iso3 != "MEX") {//CPF
        val maxCPFLength = appInfoManager.getMaxCPFLength(iso3)
        val minCPFLength = appInfoManager.getMinCPFLength(iso3)
        val cpfLength = taxCodeOrIdCard.length
        if (cpfLength in minCPFLength..maxCPFLength) {
        } else {
            LogUtils.d("checkAddressRegex  taxCodeOrIdCard    ==false")
            return false
        }
    }

    if (appInfoManager.isGermany(iso3)) {
        if (!addressLine2.isNullOrEmpty()) {//ADDRESSLINE2  德国需要填写
        } else {
            LogUtils.d("checkAddressRegex  addressLine2  house  ==false")
            return false
        }
    }

    if (appInfoManager.isSweden(iso3)) {
        if (postCode.isNullOrEmpty()) {
            LogUtils.d("checkAddressRegex  postcode   isSweden  ==false")
            return false
        } else {
            // A Swedish postcode must contain a space; a null or empty one fails first.
            if (!postCode.contains(" ")) {
                LogUtils.d("checkAddressRegex  postcode   isSweden  ==false")
                return false
            }
        }
    }

    // This lookup runs for every country, keyed by the numeric id as a string; a true result from
    // checkRegexes counts as a failure here and in every rule check below.
    val addressRule = AddressRuleEnum.getRule(country.id.toString())
    if (addressRule.getPostalCodeModel().checkRegexes(postCode)) {
        return false
    }

    // Country 73 shipping addresses are checked against that country's own field rules
    if (country.id == 73 && !billAddress) {

        // Limits come from this rule's models, plus a fixed 34-character cap on first plus last
        // name.
        val rule = AddressRuleEnum.getRule("73")
        if (firstName.isEmpty() || firstName.length > rule.getFirstNameModel().limitLength) {
            return false
        }
        if (rule.getFirstNameModel().checkRegexes(firstName)) {
            return false
        }
        if (lastName.isEmpty()) {
            return false
        }
        if (rule.getLastNameModel().checkRegexes(lastName)) {
            return false
        }

        if (lastName.length > rule.getLastNameModel().limitLength) {
            return false
        }
        if ((firstName + lastName).length > 34) {
            return false
        }
        if (addressLine1.isEmpty()) {
            return false
        }
        if (rule.getStreetModel().checkRegexes(addressLine1)) {
            return false
        }
        if (addressLine1.length > rule.getStreetModel().limitLength) {
            return false
        }
        if (addressLine2.length > rule.getHouseNumberModel().limitLength) {
            return false
        }

        if (postCode.length > rule.getPostalCodeModel().limitLength) {
            return false
        }
        if (postCode.isEmpty()) {
            return false
        }
        if (rule.getPostalCodeModel().checkRegexes(postCode)) {
            return false
        }

        if (city.cityName.isEmpty()) {
            return false
        }

        // State length is bounded only when the state model is an InputModel; other model types
        // add no check.
        if (rule.getStateModel() is InputModel) {
            if (stateProvinceRegion.stateName.length > (rule.getStateModel() as InputModel).limitLength) {
                return false
            }
        }

        // City and phone bounds are inclusive: a length equal to minLength or limitLength passes.
        if (city.cityName.length < rule.getCityModel().minLength) {
            return false
        }
        if (city.cityName.length > rule.getCityModel().limitLength) {
            return false
        }
        if (rule.getCityModel().checkRegexes(city.cityName)) {
            return false
        }

        if (phoneNumber.isEmpty()) {
            return false
        }

        if (phoneNumber.length < rule.getPhoneNumberModel().minLength) {
            return false
        }
        if (phoneNumber.length > rule.getPhoneNumberModel().limitLength) {
            return false
        }

        if (rule.getPhoneNumberModel().checkRegexes(phoneNumber)) {
            return false
        }
    }

    return true
}
