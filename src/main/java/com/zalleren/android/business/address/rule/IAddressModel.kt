/*
 * Sets the shared contract for a form field: its title, required flag, empty-field message and
 * kind.
 */
package com.zalleren.android.business.address.rule

interface IAddressModel {
    val title: String
    val isMust: Boolean
    val emptyMsg: String
    val type: EAddressOption
}
