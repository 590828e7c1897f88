package com.zalleren.android.business.product

/** Told whether the recommendations under the product came back empty; the page keeps its layout either way. */
class RecommendDataEmptyCallback : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
    }
}
