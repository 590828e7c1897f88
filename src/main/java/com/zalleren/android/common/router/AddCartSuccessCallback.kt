/*
 * Forwards an add-to-cart result to the host screen only when that screen is a
 * LitbWebViewActivity; for any other activity the call does nothing.
 */
package com.zalleren.android.common.router

import androidx.fragment.app.FragmentActivity
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.entity.product.ProductAddCartEntity

internal class AddCartSuccessCallback(private val context: FragmentActivity) :
    (ProductAddCartEntity?) -> Unit {
    override fun invoke(entity: ProductAddCartEntity?) {
        (context as? LitbWebViewActivity)?.onAddCartSuccess(entity)
    }
}
