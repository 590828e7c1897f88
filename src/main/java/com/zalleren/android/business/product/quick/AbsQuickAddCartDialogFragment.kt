package com.zalleren.android.business.product.quick

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.SkuCustomSelectInfo

/**
 * A bottom sheet that picks a product's SKUs and adds it to the cart; its host refreshes it as the
 * product, price and stock answers come in.
 */
abstract class AbsQuickAddCartDialogFragment : BottomSheetDialogFragment() {
    abstract fun setSkuAttrClickListener(listener: SkuDialogSkuClick)

    abstract fun skuFastToCartListener(listener: (ProductAddCartParams) -> Unit)

    abstract fun refreshData(data: ProductSkuModel? = null)

    abstract fun refreshSkuPrice(currency: String?, salePrice: Double?, originPrice: Double?)

    abstract fun changeSubmitViewStatus(disable: Boolean)

    abstract fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo)

    /** Redraws the SKU rows for a product that the host has just switched to. */
    open fun changeSkuView() {
        refreshData()
    }

    fun showDialog(manager: FragmentManager) {
        if (!isAdded) show(manager, javaClass.simpleName)
    }
}
