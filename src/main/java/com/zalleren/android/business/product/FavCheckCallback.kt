package com.zalleren.android.business.product

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.business.product.services.ProductDetailRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The favourite box of a recommended product: checked adds it to the favourites, unchecked removes
 * it; the change reaches every screen through the favourite events.
 */
@OptIn(DelicateCoroutinesApi::class)
class FavCheckCallback(private val owner: LifecycleOwner? = null) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, productId: String) {
        (owner?.lifecycleScope ?: GlobalScope).launch {
            ProductDetailRepository().fetchFavorite(!isChecked to productId)
        }
    }
}
