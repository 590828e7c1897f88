package com.zalleren.android.business.cart.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a CartViewModel that starts from the given cart. */
class CartViewModelFactory(private val cartDataSource: CartDataSource) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CartViewModel(cartDataSource) as T
}
