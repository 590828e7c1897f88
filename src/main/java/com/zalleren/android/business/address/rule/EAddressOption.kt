/*
 * Tells whether a field is picked from a list or typed in.
 */
package com.zalleren.android.business.address.rule

enum class EAddressOption {
    Select, Input,
}
