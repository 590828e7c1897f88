package com.zalleren.android.business.product.v1

import android.os.Bundle
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.util.ToastUtil

/**
 * Picks the SKUs of the product in "productId" and adds it to the cart, for the history, favourite
 * and new-user lists; closes once the product is in the cart.
 */
class SkuContentActivity : BaseActivityV2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = intent.getStringExtra("productId").orEmpty()
        QuickAddCartWrapper(this).openQuickAddCartFragment(
            ProductDetailGetParams(productId, from = SkuBottomFrom.QuickCart),
            callback = { entity ->
                ProductAddCartEntity.toastMessage(entity) { ToastUtil.showToast(getString(R.string.added_successfully)) }
                finish()
            }
        )
    }

    companion object {
        /** The list that opened the SKU page, named in the add-to-cart tracking. */
        var trackSection: String = ""
            private set

        @JvmStatic
        fun setTrackSection(section: String) {
            trackSection = section
        }
    }
}
