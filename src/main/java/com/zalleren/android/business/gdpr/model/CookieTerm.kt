/*
 * Holds one cookie category's term text and its nullable list of sub-options.
 */
package com.zalleren.android.business.gdpr.model

class CookieTerm {
    var term: String? = null
    var subOptions: List<Option>? = null
}
