package com.zalleren.android.business.product

import com.zalleren.android.entity.product.CombinationsInfo

/** A product of the bought-together list: loads it and opens its SKU sheet. */
class CombineSaleItemClickListener(private val activity: ProductActivity) :
    (Int, String, CombinationsInfo.CombineProduct) -> Unit {
    override fun invoke(position: Int, tab: String, product: CombinationsInfo.CombineProduct) =
        activity.combineItemClick(position, tab, product)
}
