package com.zalleren.android.business.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalleren.android.business.product.services.ProductAddCartParams

/**
 * Adds to the cart from any screen (QuickAddCartWrapper): a fragment without a view that loads
 * the product, opens its SKU dialog and sends the add.
 */
class InvisibleAddCartFragment : AbsAddToCartFragment() {

    override fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewAndData()
    }

    override fun initView() {}

    override fun handleAddToCart(params: ProductAddCartParams) {
        productViewModel.productAddToCartEvent.value = params
    }
}
