/*
 * Produces the cart ViewModel factory from InjectorUtil each time it is invoked, for lazy
 * ViewModel creation.
 */
package com.zalleren.android.business.listing.main

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

class CartViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = InjectorUtil.getCartViewModelFactory()
}
