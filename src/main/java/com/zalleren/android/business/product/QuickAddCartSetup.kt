/*
 * Runs on the InvisibleAddCartFragment after it opens. It compares fromType with the string forms
 * of three FastAddToCartType values and attaches a CTRLogBean built for that source. It then
 * installs AddToCartCallback for every from type.
 */
package com.zalleren.android.business.product

import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.business.cart.InvisibleAddCartFragment
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.enumtype.FastAddToCartType

/**
 * Configures the opened InvisibleAddCartFragment: sets a CTR log bean
 * depending on the quick-add source type and the add-to-cart success callback.
 */
class QuickAddCartSetup(
    private val fromType: String,
    private val index: String,
    private val adapter: ProductAdapter,
    private val pid: String,
    private val activity: ProductActivity,
) : (InvisibleAddCartFragment) -> Unit {
    override fun invoke(addCartFragment: InvisibleAddCartFragment) {
        // An unmatched fromType sets no ctrLogBean, which leaves whatever value the fragment
        // already holds.
        when (fromType) {
            FastAddToCartType.YOUMAYALSOLIKE.toString() -> {
                val ctrLogBean = CTRLogBean("product_info", "cartpopup_addtocart", "you_might_also_like")
                // pid is the product page's own id, taken from the adapter; pids and cpid are the
                // quick-added product.
                ctrLogBean.pid = adapter.productId
                ctrLogBean.pids = pid
                ctrLogBean.cpid = pid
                addCartFragment.ctrLogBean = ctrLogBean
            }
            FastAddToCartType.RECOMMEND.toString() -> {
                // index is appended as is, so index "2" gives the label recommends_down_tab2.
                val ctrLogBean = CTRLogBean("product_info", "cartpopup_addtocart", "recommends_down_tab$index")
                ctrLogBean.pid = adapter.productId
                ctrLogBean.pids = pid
                ctrLogBean.cpid = pid
                addCartFragment.ctrLogBean = ctrLogBean
            }
            FastAddToCartType.WHATISHOT.toString() -> {
                val ctrLogBean = CTRLogBean("product_info", "cartpopup_addtocart", "whats_hot")
                ctrLogBean.pid = adapter.productId
                ctrLogBean.pids = pid
                ctrLogBean.cpid = pid
                addCartFragment.ctrLogBean = ctrLogBean
            }
        }
        // This is set after the when, so successful adds from every source are tracked and
        // forwarded to activity.onAddCartSuccess.
        addCartFragment.onAddCartSuccessCallBack = AddToCartCallback(activity, pid)
    }
}
