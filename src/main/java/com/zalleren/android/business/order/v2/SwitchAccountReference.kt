/*
 * Function value that passes each call on to the fragment's switchAccount.
 */
package com.zalleren.android.business.order.v2

class SwitchAccountReference(private val fragment: AllOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.switchAccount()
    }
}
