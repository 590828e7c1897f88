/*
 * Callback that starts the fragment's login flow, used here after logout.
 */
package com.zalleren.android.business.order.v2

class DoLoginCallback(private val fragment: AllOrderFragment) : () -> Unit {

    override fun invoke() {
        fragment.doLogin()
    }
}
