package com.zalleren.android.business.product.services

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The products bought together with a product page's product: loads one with its SKUs for its SKU
 * sheet, and adds the SKU chosen there to the cart.
 */
class ProductCombineSaleVM : ViewModel() {
    private val repository = ProductDetailRepository()

    private val productInfoFlow = MutableSharedFlow<Resource<ProductEntity>>(replay = 1, extraBufferCapacity = 2)

    /** The product last asked for: loading, then the product with its SKU model, or the error. */
    val productInfo: SharedFlow<Resource<ProductEntity>> = productInfoFlow

    /** What a combined product's SKU sheet asks to add to the cart. */
    val addCartEvent = MutableLiveData<ProductAddCartParams>()

    private val addToCartFlow = MutableStateFlow<Resource<ProductAddCartEntity>?>(null)

    /** The cart's answer to the last add, null before the first. */
    val addToCart: StateFlow<Resource<ProductAddCartEntity>?> = addToCartFlow

    fun fetchProductItemInfo(productId: String, edmKey: String) {
        productInfoFlow.tryEmit(Resource.loading(null))
        val fail: (String) -> Unit = { productInfoFlow.tryEmit(Resource.error(Throwable(it), null)) }
        // The JSON-RPC request that productItemGet builds (LitbVelaService), as its callback takes it.
        (repository.productItemGet(productId, edmKey) as LitbVelaRequestWrapper).apply {
            setRequestResultListener(
                onSuccess(),
                FastAddCartCallback(this, repository, productId, { productInfoFlow.tryEmit(Resource.success(it)) }, fail)
            )
            onFailure { productInfoFlow.tryEmit(Resource.error(it, null)) }
            HttpManager.getInstance().get(this)
        }
    }

    /** Sends params through the cart request; its answer comes to addToCart. */
    fun fetchAddFavoriteProduct(params: ProductAddCartParams) {
        val answer = repository.fetchProductAddToCart(params)
        answer.observeForever(object : Observer<Resource<ProductAddCartEntity>> {
            override fun onChanged(value: Resource<ProductAddCartEntity>) {
                answer.removeObserver(this)
                addToCartFlow.value = value
            }
        })
    }
}
