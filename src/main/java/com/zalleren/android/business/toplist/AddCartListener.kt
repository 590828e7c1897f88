/*
 * Handles taps on a product's add-to-cart icon by opening a quick add-to-cart sheet for the
 * product id tagged on the tapped view, then passes the cart total from a successful add to
 * successBlock.
 */
package com.zalleren.android.business.toplist

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.R
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.util.FileUtil

class AddCartListener(val activity: FragmentActivity?, var successBlock: ((Int) -> Unit)? = null) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads the product id stored under R.id.pid, then loads the string saved for that id
        // under the pref_edm_key_ prefix.
        val id = (v?.getTag(R.id.pid) ?: "") as String
        val emd = FileUtil.loadString("pref_edm_key_$id")
        isAddCart = true
        activity?.let {
            QuickAddCartWrapper(it)
                .openQuickAddCartFragment(ProductDetailGetParams(id, emd, from = SkuBottomFrom.QuickCart), onAddCartSuccessBlock = {
                    onAddCartSuccessCallBack = {
                        ProductAddCartEntity.toastMessage(it) {
                            // Only a present totalResults is converted to Int and reported, so a
                            // missing total leaves successBlock uncalled.
                            it?.totalResults?.let {
                                successBlock?.invoke(it.toInt())
                            }
                        }
                    }
                })
        }

    }


}
