/*
 * Holds namespace attribute data and derives attrValue by looking up attrName in value, yielding
 * empty text when absent.
 */
package com.zalleren.android.request

data class NameSpaceEntity(
    val attrName: String? = null,
    val namespace: String? = null,
    val nsLanguageCode: String? = null,
    val nsCountryCode: String? = null,
    val value: Map<String, String>? = null,
    val skipCache: String? = null,

){
    val attrValue: String
        get() {
            return value?.get(attrName).orEmpty()
        }
}
