/*
 * Prepares an InvisibleAddCartFragment from a link URI by setting its click log and attaching
 * add-cart and favourite callbacks that share the same page value.
 */
package com.zalleren.android.common.router

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.business.cart.InvisibleAddCartFragment

internal class InvisibleAddCartConfigurer(
    private val uri: Uri?,
    private val productId: String?,
    private val context: FragmentActivity
) : Function1<InvisibleAddCartFragment, Unit> {

    override fun invoke(p1: InvisibleAddCartFragment) {
        // A missing URI or page parameter falls back to "tights", and FavClickCallback receives
        // the same value.
        val from = uri?.getQueryParameter("page") ?: "tights"
        val ctrLog = CTRLogBean(
            from,
            "cartpopup_addtocart",
            "product_list"
        )
        ctrLog.pid = productId
        val poolId = uri?.getQueryParameter("poolId")
        val activityId = uri?.getQueryParameter("activityId")
        // cid is set only when both ids are present; for example, activityId=12 and poolId=7 give
        // "12_7". Otherwise cid is left unset.
        if (poolId.isNullOrBlank() || activityId.isNullOrBlank()) {
            // do nothing
        } else {
            ctrLog.cid = "${activityId}_$poolId"
        }
        p1.ctrLogBean = ctrLog
        p1.onAddCartSuccessCallBack = AddCartSuccessCallback(context)
        p1.onFavClick = FavClickCallback(from, productId)
    }
}
