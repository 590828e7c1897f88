/*
 * Describes a field picked from a list; its parameter order is title, emptyMsg, isMust, and
 * errorMsg starts empty.
 */
package com.zalleren.android.business.address.rule

class SelectModel(
    override val title:String = "",
    override val emptyMsg:String = "",
    override val isMust:Boolean = true
):IAddressModel {
    override val type: EAddressOption
        get() = EAddressOption.Select
    var errorMsg = ""
}
