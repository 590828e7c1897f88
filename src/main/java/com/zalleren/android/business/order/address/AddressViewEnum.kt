/*
 * Adapter view-type keys; the ADDRESS and SECTION ordinals (0 and 1) serve as item types.
 */
package com.zalleren.android.business.order.address

enum class AddressViewEnum {
    ADDRESS,
    SECTION
}
