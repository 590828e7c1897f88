/*
 * Handles an add-to-cart click on a favourite product. It reports a click event built from the
 * product id and position, then asks MyFavouriteFragment to fetch add-to-cart information for that
 * product.
 */
package com.zalleren.android.business.mine

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

internal class MyFavouriteAddToCartClick(private val fragment: MyFavouriteFragment) : (String, View?, String) -> Unit {
    override fun invoke(productId: String, view: View?, pos: String) {
        val eventEntity = ReportUtils.createMineFavAddCart("product_addtocart", pos, productId)
        ReportUtils.sendReportEvent(eventEntity, ECtrLogAction.CLICK)
        fragment.fetchAddToCartInfo(productId)
    }

}
