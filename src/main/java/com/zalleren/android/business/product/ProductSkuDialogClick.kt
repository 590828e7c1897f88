package com.zalleren.android.business.product

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * Sku click handler for the sku dialog. Forwards the click to
 * activity.skuClick and, when the clicked sku's pid is not in
 * activity.detailReportIds and the product has mix info, reports a
 * combine sku click event.
 */
class ProductSkuDialogClick(
    entity: ProductEntity?,
    private val activity: ProductActivity,
) : SkuDialogSkuClick(entity) {
    override fun onClick(sku: SkuInfoValue) {
        activity.skuClick(null, sku)
        // The pid string is checked against ids already in the detail report list, so a null pid
        // is checked as null rather than as an empty string.
        if (!activity.detailReportIds.contains(sku.pId?.toString())) {
            // No report is sent for products without mix info, but the sku click itself has
            // already been forwarded.
            activity.productInfo?.productItem?.mixInfo?.let {
                ReportUtils.sendReportEvent(
                    ReportUtils.createMixProductEvent("combine_LSIN_sku", sku.pId?.toString()
                        ?: ""), ECtrLogAction.CLICK)
            }
        }
    }
}
