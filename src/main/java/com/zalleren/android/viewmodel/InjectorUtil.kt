package com.zalleren.android.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartViewModelFactory
import com.zalleren.android.business.product.services.ProductDetailViewModelFactory

/** The factories of the view models that screens share (cart, product detail, payment). */
object InjectorUtil {

    @JvmStatic
    fun getCartViewModelFactory(): ViewModelProvider.Factory = CartViewModelFactory(CartDataSource())

    @JvmStatic
    fun getProductDetailViewModelFactory(): ViewModelProvider.Factory = ProductDetailViewModelFactory(CartDataSource())

    @get:JvmName("productDetailViewModelFactory")
    val productDetailViewModelFactory: ViewModelProvider.Factory
        get() = getProductDetailViewModelFactory()

    /** The payment view model takes nothing to be made. */
    @JvmStatic
    fun getPaymentViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
