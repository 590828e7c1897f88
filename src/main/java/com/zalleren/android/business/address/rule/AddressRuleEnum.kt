/*
 * Maps a country code string to its address rule.
 */
package com.zalleren.android.business.address.rule

enum class AddressRuleEnum(val code: String, val rule: AbstractAddressRule<*>) {
    FR("73", FranceAddressRule),
    AU("13", AuAddressRule),
    NLD("150", NldAddressRule),
    USA("223", UsAddressRule),
    DE("81", DEAddressRule),
    SE("203", SEAddressRule),
    UK("222",UkAddressRule),;

    companion object {
        fun getRule(id:String): AbstractAddressRule<*> {
            // Searches the entries by code; an unknown id such as "999" falls back to the shared
            // CommonAddressRule instance.
            return values().find { it.code==id }?.rule?: CommonAddressRule.getInstance()
        }
    }
}
