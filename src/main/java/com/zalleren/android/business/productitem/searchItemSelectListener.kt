package com.zalleren.android.business.productitem

/** Hears which colour swatch of a list row was chosen: its SKU's and value's names, value id and image. */
interface searchItemSelectListener {
    fun itemSelect(selectSkuName: String, selectSkuValueName: String, skuValueId: String, skuImg: String)
}
