package com.zalleren.android.business.checkout

/** The accuracy types of an address check (CheckoutPresenter.checkAddressInfo). */
object AddressConst {
    /** The address can't be shipped to as written: an order needs a saved address instead. */
    const val BLOCKED_ADDRESS_TYPE = 1
}
