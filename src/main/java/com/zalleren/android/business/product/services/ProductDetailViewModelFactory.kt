package com.zalleren.android.business.product.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.business.cart.vm.CartDataSource

/**
 * Makes the product detail view model for a screen that also shows the cart of this data source;
 * the view model takes no cart, so the data source is not handed on.
 */
class ProductDetailViewModelFactory(cartDataSource: CartDataSource) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductDetailViewModel(ProductDetailRepository()) as T
}
